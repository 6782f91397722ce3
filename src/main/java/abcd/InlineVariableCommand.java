/*
 * Defines the Inline Variable refactoring as a menu item and a keyboard shortcut. It is enabled
 * only when a file is visible, nothing is selected and the file supports refactoring. run then
 * reads the caret position from the editor pager, requests a delayed analyzing progress dialog and
 * hands the file and start position to the engine service's inlineVariable. Every method prints
 * its receiver through Raldavio when parametersEnabled is set. Any throwable it catches is traced
 * when exceptionEnabled is set and then rethrown.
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

@TypeMark(clazz=-1434288903426854760L,container=-1434288903426854760L,user=true)
public class InlineVariableCommand implements MenuItemCommand, KeyStrokeCommand {

  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;

  static {
    // Runs once when the class is initialized, handing it to Raldavio before any method can log.
    Raldavio.onClass(InlineVariableCommand.class);
  }

  @MethodMark(method=504215823174350352L)
public InlineVariableCommand() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-6231637067481734931L, null);
      }
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -6231637067481734931L, null);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=3709022698495438688L)
public KeyStroke getKeyStroke() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-7251554887775532963L, this);
      }
      // Key code 37 with only the third flag true; a new KeyStroke is built on each call.
      return new KeyStroke(37, false, true, false);
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -7251554887775532963L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-3360640903741083633L)
public int getMenuItemId() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-1013633331515124000L, this);
      }
      return R.id.command_file_edit_inline_variable;
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -1013633331515124000L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=526815343038134269L)
public String getName() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(1904698104159257856L, this);
      }
      return "Inline Variable";
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 1904698104159257856L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=3250077761056637889L)
public boolean isEnabled() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(2070903977368702740L, this);
      }
      // Enabled only for a bare caret: a visible file, an empty current span and refactoring
      // support, checked in that order with short-circuit, so the span is read only once a file is
      // visible.
      return ServiceContainer.getOpenFileService().hasVisibleFile() && ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan().isEmpty() && ServiceContainer.getOpenFileService().isRefactoringSupported();
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 2070903977368702740L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=401666042959255675L)
public boolean run() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-589203122574573944L, this);
      }
      FileSpan currentFileSpan = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
      // The progress dialog is requested before the engine call, as in the other refactoring
      // commands.
      ServiceContainer.getMainActivity().delayedShowAnalyzingProgressDialog();
      // Only the start position is sent; when isEnabled held, the span is empty, so start and end
      // coincide.
      ServiceContainer.getEngineService().inlineVariable(currentFileSpan.file, currentFileSpan.startLine, currentFileSpan.startColumn);
      return true;
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -589203122574573944L, this);
      }
      throw e;
    }
  }
  
}
