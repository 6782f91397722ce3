/*
 * Adds a menu command that asks the user to confirm and then has the engine service learn the code
 * style of the visible file. isEnabled asks the open-file service, run shows a confirmation dialog
 * whose accept action is the local LearnTask, and LearnTask checks a premium-feature gate before
 * it passes the visible file and the editor pager's tab size to the engine. Each method except
 * LearnTask's constructor wraps its body the same way: on entry it passes its identifier and
 * receiver to Raldavio when one static flag is set, and on failure it passes the exception when
 * the other is set, then rethrows it.
 */
package abcd;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.MenuItemCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -3096042151719793395L, container = -3096042151719793395L, user = true)
public class LearnCodeStyleCommand implements MenuItemCommand {
@ExceptionEnabled
private static boolean exceptionEnabled;
@ParametersEnabled
private static boolean parametersEnabled;
	static {
  // Registers the class with Raldavio when the class is first initialized; nothing in this class
  // assigns the two flags, so they stay false unless changed from outside.
  Raldavio.onClass(LearnCodeStyleCommand.class);
  }

@MethodMark(method = -2294977981977359289L)
 public LearnCodeStyleCommand() {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(-4779444381087987688L, null);
   }
  } catch (Throwable e) {
   if (exceptionEnabled) {
    Raldavio.printlnException(e, -4779444381087987688L, null);
   }
   // Rethrows the same throwable after the optional report, so callers see the failure unchanged.
   throw e;
  }
 }
@Override
@MethodMark(method = 3700598313311151144L)
public int getMenuItemId() {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(-4702552837091906336L, this);
   }
  return 2131230859;
  } catch (Throwable e) {
   if (exceptionEnabled) {
    Raldavio.printlnException(e, -4702552837091906336L, this);
   }
   throw e;
  }
 }
@Override
@MethodMark(method = 2866798539302860800L)
public boolean isEnabled() {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(1599937511350268116L, this);
   }
  // The open-file service alone decides whether the menu item is enabled.
  return ServiceContainer.getOpenFileService().isCodeStyleLearnable();
  } catch (Throwable e) {
   if (exceptionEnabled) {
    Raldavio.printlnException(e, 1599937511350268116L, this);
   }
   throw e;
  }
 }
@Override
@MethodMark(method = 1229151393418387080L)
public boolean run() {
  try {
   if (parametersEnabled) {
    Raldavio.printlnParameters(2396930022608496392L, this);
   }
  // Runs once the user confirms the dialog below.
  @TypeMark(clazz = 3303715462261183200L, container = -3096042151719793395L, user = true)
  class LearnTask implements Runnable {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    static {
    Raldavio.onClass(LearnTask.class);
    }

  @MethodMark(method = 35025980290134288L)
   public LearnTask() {
   }
  @Override
  @MethodMark(method = -1969364958955204672L)
  public void run() {
    try {
     if (parametersEnabled) {
      Raldavio.printlnParameters(1773365321265752539L, this);
     }
    // Learning goes ahead only when the license check returns true for the "learn_code_style"
    // feature; otherwise this task does nothing more.
    if (ServiceContainer.getLicenseService().showFeaturePremium(ServiceContainer.getMainActivity(), "learn_code_style"))
    {
      // The visible file and tab size are read when the task runs, not when the command was
      // chosen.
      ServiceContainer.getEngineService().learnCodeStyle(ServiceContainer.getOpenFileService().getVisibleFile(),ServiceContainer.getMainActivity().getAIDEEditorPager().getTabSize());
    }
    } catch (Throwable e) {
     if (exceptionEnabled) {
      Raldavio.printlnException(e, 1773365321265752539L, this);
     }
     throw e;
    }
   }
   }
// LearnTask is passed as the action for confirming, and null is passed for the last argument.
MessageBox.showConfirmation(
	ServiceContainer.getMainActivity(),
	"Learn Code Style",
	"AIDE will learn the code style from this file and update the settings to match the formatting of the code in this file. Continue?",
	new LearnTask(),
	null);
// Returns true as soon as the dialog is shown, before the user answers; the learning itself
// happens later in LearnTask.run.
return true;
  } catch (Throwable e) {
   if (exceptionEnabled) {
    Raldavio.printlnException(e, 2396930022608496392L, this);
   }
   throw e;
  }
 }
}
