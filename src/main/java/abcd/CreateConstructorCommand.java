/*
 * Exposes constructor generation as both a menu item and a key stroke. isEnabled allows it only
 * when a file is visible and editable. run reads the current selection span from the editor pager,
 * requests the analyzing progress dialog, and hands the file and span coordinates to the engine
 * service. Each method logs through Raldavio when its static flag is set and rethrows anything it
 * catches.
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

@TypeMark(clazz = -1619458810673187915L, container = -1619458810673187915L, user = true)
public class CreateConstructorCommand implements MenuItemCommand, KeyStrokeCommand
{
  static
  {
    Raldavio.onClass(CreateConstructorCommand.class);
  }
  
  @MethodMark(method = 2554096285410772825L)
  public CreateConstructorCommand()
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(-331156989405986500L, null);
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, -331156989405986500L, null);
      throw e;
    }
  }

  @Override
  @MethodMark(method = -3737118372044755149L)
  public KeyStroke getKeyStroke()
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(557581486104066765L, this);
      // The shortcut is fixed, and a new KeyStroke with the same arguments is built on every call.
      return new KeyStroke(31, true, true, false);
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, 557581486104066765L, this);
      throw e;
    }
  }

  @Override
  @MethodMark(method = 3049159178138871760L)
  public int getMenuItemId()
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(3082277452532868832L, this);
      return 2131230837;
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, 3082277452532868832L, this);
      throw e;
    }
  }

  @Override
  @MethodMark(method = -1633229434873297800L)
  public String getName()
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(-1606067931205857876L, this);
      return "Create Constructor";
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, -1606067931205857876L, this);
      throw e;
    }
  }

  @Override
  @MethodMark(method = 2518271851346472576L)
  public boolean isEnabled()
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(2177633309727990992L, this);
      // Both conditions are checked on the open file service; because && short-circuits,
      // isEditable is not called when no file is visible.
      return ServiceContainer.getOpenFileService().hasVisibleFile() && ServiceContainer.getOpenFileService().isEditable();
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, 2177633309727990992L, this);
      throw e;
    }
  }

  @Override
  @MethodMark(method = -1214496699721063584L)
  public boolean run()
  {
    try
    {
      if(parametersEnabled)
        Raldavio.printlnParameters(1986205005873880976L, this);
      // The span supplies the file plus start and end line and column, which are passed on
      // unchanged. A null span from the pager would throw at the field reads below, and the
      // exception would be rethrown.
      FileSpan fileSpan = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
      // Requested before the engine call starts, so the request comes before the work it reports
      // on.
      ServiceContainer.getMainActivity().delayedShowAnalyzingProgressDialog();
      ServiceContainer.getEngineService().createConstructor(fileSpan.file, fileSpan.startLine, fileSpan.startColumn, fileSpan.endLine, fileSpan.endColumn);
      // Returns true once the request is handed to the engine; the outcome of the generation
      // itself is not reported here.
      return true;
    }
    catch (Throwable e)
    {
      if(exceptionEnabled)
        Raldavio.printlnException(e, 1986205005873880976L, this);
      throw e;
    }
  }
  

  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;
}
