/*
 * Defines the Extract Method refactoring as a menu item and a keyboard shortcut. It is enabled
 * only while the open file has a selection and supports refactoring. run then reads the current
 * span from the editor pager, asks the main activity for a delayed analyzing progress dialog, and
 * passes the whole span to the engine service's extractMethod. Every method prints its receiver
 * through Raldavio when parametersEnabled is set. Any throwable it catches is printed when
 * exceptionEnabled is set and then rethrown.
 */
package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuItemCommand;
import com.bravirex.ui.util.FileSpan;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz=1383477999349039455L,container=1383477999349039455L,user=true)
public class ExtractMethodCommand implements MenuItemCommand, KeyStrokeCommand {

  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;

  static {
    // Registers the class with Raldavio once, at initialization, before any instance is built.
    Raldavio.onClass(ExtractMethodCommand.class);
  }

  @MethodMark(method=-1795447630989031824L)
public ExtractMethodCommand() {
    try {
      if(parametersEnabled) {
        // The constructor has no receiver yet to report, so it passes null.
        Raldavio.printlnParameters(-5257108180500863505L, null);
      }
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -5257108180500863505L, null);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=141760792487190240L)
public KeyStroke getKeyStroke() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-1833314099865848040L, this);
      }
      // Key code 41 with the second and third flags true; a new KeyStroke object is built on each
      // call.
      return new KeyStroke(41, true, true, false);
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -1833314099865848040L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-1708497352804577993L)
public int getMenuItemId() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-1919099203794918167L, this);
      }
      return R.id.command_file_edit_extract_method;
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -1919099203794918167L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-2535710727850381611L)
public String getName() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(1646496174255303267L, this);
      }
      return "Extract Method";
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 1646496174255303267L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-1853501618239333335L)
public boolean isEnabled() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-1886567579053952517L, this);
      }
      // Short-circuit order: refactoring support is only queried when a selection exists.
      return ServiceContainer.getOpenFileService().hasSelection() && ServiceContainer.getOpenFileService().isRefactoringSupported();
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -1886567579053952517L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=2314297309002214051L)
public boolean run() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-582816060370787339L, this);
      }
      FileSpan currentFileSpan = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
      // The progress dialog is requested before the engine call, so it is already pending when the
      // extraction below starts.
      ServiceContainer.getMainActivity().delayedShowAnalyzingProgressDialog();
      // All four span coordinates are passed, so the range from start to end is what the engine
      // extracts; the method returns true without inspecting any result.
      ServiceContainer.getEngineService().extractMethod(currentFileSpan.file, currentFileSpan.startLine, currentFileSpan.startColumn, currentFileSpan.endLine, currentFileSpan.endColumn);
      return true;
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -582816060370787339L, this);
      }
      throw e;
    }
  }
  
}
