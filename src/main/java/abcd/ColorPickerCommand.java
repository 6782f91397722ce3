/*
 * Offers a menu command that works on a syntax error found at the start of the current editor
 * span. It opens a color dialog seeded with that error's color and writes the chosen hex string
 * over the error's text range. isEnabled and isVisible share one test, and run depends on it
 * having passed, since run reads the error's color directly. Each method of the outer class prints
 * its receiver through the Raldavio hooks when parametersEnabled is set. In its catch, each traces
 * the throwable when exceptionEnabled is set, then rethrows it unchanged.
 */
package abcd;

import com.bravirex.common.ColorPickerDialog;
import com.bravirex.common.MessageBox;
import com.bravirex.engine.SyntaxError;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.MenuCommand;
import com.bravirex.ui.util.FileSpan;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz=948594454268153085L,container=948594454268153085L,user=true)
public class ColorPickerCommand implements MenuCommand {

  /**
   * Gates only the exception trace; the catch blocks rethrow whether or not this is set.
   */
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;

  static {
    // Runs once at class initialization, so the class is handed to Raldavio before any method here
    // can log.
    Raldavio.onClass(ColorPickerCommand.class);
  }

  @MethodMark(method=-1180775790964099131L)
public ColorPickerCommand() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(1268629210669716981L, null);
      }
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 1268629210669716981L, null);
      }
      // Rethrowing a Throwable compiles without a throws clause because the try body throws only
      // unchecked exceptions.
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=1507974202177530080L)
public int getMenuItemId() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(-4766759747867978091L, this);
      }
      return R.id.command_file_edit_color_picker;
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, -4766759747867978091L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=-1240760403168845528L)
public boolean isEnabled() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(1915832745502106471L, this);
      }
      FileSpan currentFileSpan = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
      // The file check comes first, so with no file open the editor is never asked for an error
      // and the result is false.
      return currentFileSpan.file != null && ServiceContainer.getMainActivity().getAIDEEditorPager().getSyntaxErrorAt(currentFileSpan.startLine, currentFileSpan.startColumn) != null;
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 1915832745502106471L, this);
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=739606713118148200L)
public boolean isVisible(boolean hardwareKey) {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(797539222570667157L, this, hardwareKey);
      }
      // Visibility ignores hardwareKey and follows the enabled test, so the item appears only
      // where it can act.
      return isEnabled();
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 797539222570667157L, this, new Boolean(hardwareKey));
      }
      throw e;
    }
  }
  
  @Override
  @MethodMark(method=1346652926879671424L)
public boolean run() {
    try {
      if(parametersEnabled) {
        Raldavio.printlnParameters(145624849114677345L, this);
      }
      FileSpan currentFileSpan = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
      final SyntaxError syntaxError = ServiceContainer.getMainActivity().getAIDEEditorPager().getSyntaxErrorAt(currentFileSpan.startLine, currentFileSpan.startColumn);
      // Precondition: an error exists at the span start, as isEnabled checks; with none, this read
      // throws a NullPointerException that the catch below traces and rethrows.
      int initialColor = syntaxError.color;
      @TypeMark(clazz=-1831212165505249560L,container=948594454268153085L,user=true)
      class ColorSelectionListener implements ColorPickerDialog.OnColorSelectedListener
      {
        @ExceptionEnabled
        private static boolean exceptionEnabled;
        @ParametersEnabled
        private static boolean parametersEnabled;

        static {
          Raldavio.onClass(ColorSelectionListener.class);
        }

        @MethodMark(method=4097210704915764792L)
      public ColorSelectionListener(final ColorPickerCommand command) {}
        @Override
      @MethodMark(method=-2534217892578675477L)
    public void onColorSelected(int color, String hex) {
          try {
            if(parametersEnabled) {
              Raldavio.printlnParameters(1562936434249538061L, this, new Integer(color), hex);
            }
            // Uses the error range captured when run opened the dialog; it is not looked up again,
            // so hex replaces that range as it stood then, and color itself is not used here.
            ServiceContainer.getMainActivity().getAIDEEditorPager().replaceText(syntaxError.startLine, syntaxError.startColumn, syntaxError.endLine, syntaxError.endColumn, hex);
          } catch (Throwable e1) {
            if(exceptionEnabled) {
              Raldavio.printlnException(e1, 1562936434249538061L, this, new Integer(color), hex);
            }
            throw e1;
          }
        }
      }

      MessageBox.showDialog(ServiceContainer.getMainActivity(), new ColorPickerDialog("Choose Color", initialColor, new ColorSelectionListener(this)));
      // Returns as soon as the dialog is shown; the text replacement happens later, and only if a
      // color is chosen.
      return true;
    } catch (Throwable e) {
      if(exceptionEnabled) {
        Raldavio.printlnException(e, 145624849114677345L, this);
      }
      throw e;
    }
  }
  
}
