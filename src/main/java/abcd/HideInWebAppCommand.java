/*
 * Menu command that asks the main activity's web app controller to hide in the web app. Its
 * availability depends on the container's appId. isEnabled compares that id against a fixed
 * string, and run delegates to the controller and returns true. Each method logs and rethrows
 * through Raldavio when its static flag is set.
 */
package abcd;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.MenuItemCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 529689759120075996L, container = 529689759120075996L, user = true)
public class HideInWebAppCommand implements MenuItemCommand
{
  static
  {
    Raldavio.onClass(HideInWebAppCommand.class);
  }
  
  @MethodMark(method = 901530408733378872L)
  public HideInWebAppCommand()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(1212671781126320389L, null);
    }
    catch (Throwable e)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(e, 1212671781126320389L, null);
      throw e;
    }
  }
  
  @Override
  @MethodMark(method = 3261020594749795305L)
  public int getMenuItemId()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(200569225568229380L, this);
      return 2131230948;
    }
    catch (Throwable e)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(e, 200569225568229380L, this);
      throw e;
    }
  }
  
  @Override
  @MethodMark(method = 3316061782657157423L)
  public boolean isEnabled()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(2387618958744099344L, this);
      // The command is enabled in every app except the one whose id is exactly "com.bravirex.web". A
      // null appId throws here, and the catch below rethrows it.
      boolean isWebApp = ServiceContainer.appId.equals("com.bravirex.web");
      return !isWebApp;
    }
    catch (Throwable e)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(e, 2387618958744099344L, this);
      throw e;
    }
  }
  
  @Override
  @MethodMark(method = -251614557662913523L)
  public boolean run()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-1782494481166040356L, this);
      // The controller is fetched from the main activity on each run, so the call goes to
      // whichever controller that activity holds at that moment. A failure is logged and rethrown,
      // never reported as false.
      ServiceContainer.getMainActivity().getWebAppController().hideInWebApp();
      return true;
    }
    catch (Throwable e)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(e, -1782494481166040356L, this);
      throw e;
    }
  }
  
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  /**
   * Like exceptionEnabled above, read by every method here to decide whether Raldavio sees the
   * call.
   */
  @ParametersEnabled
  private static boolean parametersEnabled;
}
