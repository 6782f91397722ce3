/*
 * Adds a Search command that can be reached from a menu item and from a key stroke, and it asks
 * the main activity to start a search. The command is enabled only while the open-file service
 * reports a visible file. It is visible unless the main activity reports that it hides the search
 * command. Each method wraps its body the same way: on entry it passes its identifier, receiver
 * and arguments to Raldavio when one static flag is set, and on failure it passes the exception
 * when the other is set, then rethrows it.
 */
package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -3564350986955831475L, container = -3564350986955831475L, user = true)
public class SearchCommand implements MenuCommand, KeyStrokeCommand {
@ExceptionEnabled
private static boolean exceptionEnabled;
@ParametersEnabled
private static boolean parametersEnabled;
	static {
  // Registers the class with Raldavio when the class is first initialized; nothing in this class
  // assigns the two flags, so they are false unless changed from outside.
  Raldavio.onClass(SearchCommand.class);
  }

@MethodMark(method = 847005950542572960L)
 public SearchCommand() {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(5152622014504857664L, null);
   }
  } catch (Throwable e) {
   if (exceptionEnabled) {
    Raldavio.printlnException(e, 5152622014504857664L, null);
   }
   throw e;
  }
 }
@Override
@MethodMark(method = -3888332247404279808L)
public KeyStroke getKeyStroke() {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(6798978600493561233L, this);
   }
  // Builds a new KeyStroke on every call from the same fixed arguments, instead of caching one.
  return new KeyStroke(34, false, true, false);
  } catch (Throwable e) {
   if (exceptionEnabled) {
    Raldavio.printlnException(e, 6798978600493561233L, this);
   }
   throw e;
  }
 }
@Override
@MethodMark(method = 1361551041894906291L)
public int getMenuItemId() {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(556762516305291736L, this);
   }
  return 2131230993;
  } catch (Throwable e) {
   if (exceptionEnabled) {
    Raldavio.printlnException(e, 556762516305291736L, this);
   }
   throw e;
  }
 }
@Override
@MethodMark(method = 3428006717754141465L)
public String getName() {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(2426493303535552272L, this);
   }
  // The name is a fixed literal and does not depend on the menu item id above.
  return "Search";
  } catch (Throwable e) {
   if (exceptionEnabled) {
    Raldavio.printlnException(e, 2426493303535552272L, this);
   }
   throw e;
  }
 }
@Override
@MethodMark(method = 1537343003010711429L)
public boolean isEnabled() {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(2783498064244896972L, this);
   }
  // Enablement depends only on whether a file is visible, so the command reports disabled when no
  // file is visible.
  return ServiceContainer.getOpenFileService().hasVisibleFile();
  } catch (Throwable e) {
   if (exceptionEnabled) {
    Raldavio.printlnException(e, 2783498064244896972L, this);
   }
   throw e;
  }
 }
@Override
@MethodMark(method = 2216463269646786699L)
public boolean isVisible(boolean flag) {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(42713257541599040L, this, flag);
   }
  // The flag is only passed on for reporting and has no effect on the result, so visibility
  // depends on the main activity alone.
  return !ServiceContainer.getMainActivity().hidesSearchCommand();
  } catch (Throwable e) {
   if (exceptionEnabled) {
    // The flag is boxed here before it is reported, while the entry call above passes the
    // primitive directly.
    Raldavio.printlnException(e, 42713257541599040L, this, new Boolean(flag));
   }
   throw e;
  }
 }
@Override
@MethodMark(method = -2525239089128489825L)
public boolean run() {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(-1253465533311664192L, this);
   }
  ServiceContainer.getMainActivity().startSearch();
  // Returns true on every normal path once the search has been started.
  return true;
  } catch (Throwable e) {
   if (exceptionEnabled) {
    Raldavio.printlnException(e, -1253465533311664192L, this);
   }
   throw e;
  }
 }
}
