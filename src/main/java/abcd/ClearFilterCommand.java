/*
 * Defines the command that clears the LogCat filter of the main activity, so that it can be run
 * from a menu item and from a keystroke. getName, getMenuItemId and getKeyStroke return fixed
 * values. isEnabled asks the LogCat whether a filter is active, isVisible decides by app id, and
 * run calls clearFilter. Every method has the same wrapper: when parametersEnabled is set, the
 * call is passed to Raldavio.printlnParameters with a fixed id and its arguments. When
 * exceptionEnabled is set, a throwable is passed to Raldavio.printlnException, and it is always
 * rethrown unchanged.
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

@TypeMark(clazz = -2617458321604875216L, container = -2617458321604875216L, user = true)
public class ClearFilterCommand implements MenuCommand, KeyStrokeCommand
{
  /**
   * Every method reads these flags to decide whether to make its Raldavio calls. Nothing in this
   * class assigns them, so they hold the Java default of false unless something else sets them.
   */
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;

  /**
   * Runs once, at class initialization, before any method of the class can run.
   */
  static
  {
    Raldavio.onClass(ClearFilterCommand.class);
  }

  @MethodMark(method = -2672415627036241581L)
  public ClearFilterCommand()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-460474796801084535L, null);
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -460474796801084535L, null);
      // The caught Throwable is rethrown as is. This compiles without a throws clause because the
      // try block throws no checked exceptions.
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = 3241589751953525505L)
  public KeyStroke getKeyStroke()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-6667495459720058763L, this);
      // A new KeyStroke with the same fixed arguments is built on every call.
      return new KeyStroke(0x23, false, true, false);
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -6667495459720058763L, this);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = -2311943101882613752L)
  public int getMenuItemId()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-2567530291767848248L, this);
      return 2131230947; // R.id.menu_logcat_clear.
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -2567530291767848248L, this);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = 3104859659135065428L)
  public String getName()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-398127257651957700L, this);
      return "LogCat - Clear Filter";
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -398127257651957700L, this);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = -2008285787725220192L)
  public boolean isEnabled()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-1564417540248698880L, this);
      // The command is enabled only while the LogCat reports an active filter. If getMainActivity
      // or getLogCat returns null, this throws NullPointerException, which the catch rethrows.
      return ServiceContainer.getMainActivity().getLogCat().isFiltering();
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -1564417540248698880L, this);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = 1148519532505371956L)
  public boolean isVisible(boolean flag)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-1512961560537132548L, this, flag);
      // The flag is ignored. The command is hidden exactly when appId equals "com.bravirex.web", and a
      // null appId throws NullPointerException here.
      return !ServiceContainer.appId.equals("com.bravirex.web");
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -1512961560537132548L, this, flag);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = 1996454262773173544L)
  public boolean run()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-347219446373773336L, this);
      // The method returns true only after clearFilter returns normally. An exception from
      // clearFilter leaves the method through the catch instead.
      ServiceContainer.getMainActivity().getLogCat().clearFilter();

      return true;
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -347219446373773336L, this);
      throw exception0;
    }
  }
}
