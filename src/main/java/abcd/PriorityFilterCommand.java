/*
 * Defines the command that opens the LogCat priority dialog, so that it can be run from a menu
 * item and from a keystroke. Its name, menu item id and KeyStroke are returned as constants.
 * Visibility depends on the app id, enablement follows visibility, and run asks the main
 * activity's LogCat to show the dialog. Each method is wrapped so that its call and any throwable
 * can be passed to Raldavio under the two static flags, with the throwable always rethrown
 * unchanged.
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

@TypeMark(clazz = -1731045703583694120L, container = -1731045703583694120L, user = true)
public class PriorityFilterCommand implements MenuCommand, KeyStrokeCommand
{
  /**
   * These flags gate the Raldavio calls in each method. No code in this class assigns them, so
   * they hold the Java default of false unless something else sets them.
   */
  @ExceptionEnabled
  private static boolean exceptionEnabled;
  @ParametersEnabled
  private static boolean parametersEnabled;

  @MethodMark(method = -1463632481323048383L)
  public PriorityFilterCommand()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(1718673264230117328L, null);
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, 1718673264230117328L, null);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = -4730235196182361173L)
  public KeyStroke getKeyStroke()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(5319139224818067428L, this);
      // A new KeyStroke with the same fixed arguments is built on every call.
      return new KeyStroke(0x2c, false, true, false);
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, 5319139224818067428L, this);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = 4591861799509326832L)
  public int getMenuItemId()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(38158322321765727L, this);
      return 2131230949; //R.id.menu_logcat_priority
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, 38158322321765727L, this);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = 1347733128013702920L)
  public String getName()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-564364448397371631L, this);
      return "LogCat - Filter by Priority";
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -564364448397371631L, this);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = -2091846225754143840L)
  public boolean isEnabled()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-3366034832185236995L, this);
      // The command is enabled exactly when it is visible, so it is enabled in every app except
      // the one isVisible hides it for. The argument passed has no effect on the result.
      return this.isVisible(false);
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -3366034832185236995L, this);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = -1975254958937312344L)
  public boolean isVisible(boolean flag)
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(556923110184581019L, this, flag);
      // The flag is ignored. The command is hidden exactly when appId equals "com.bravirex.web", and a
      // null appId throws NullPointerException here.
      return !ServiceContainer.appId.equals("com.bravirex.web");
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, 556923110184581019L, this, flag);
      throw exception0;
    }
  }

  @Override
  @MethodMark(method = -1268898523619866880L)
  public boolean run()
  {
    try
    {
      if (parametersEnabled)
        Raldavio.printlnParameters(-654892213879300941L, this);
      // Any exception from this lookup chain or from showPriorityDialog goes through the catch and
      // is rethrown. That includes NullPointerException when getMainActivity or getLogCat returns
      // null.
      ServiceContainer.getMainActivity().getLogCat().showPriorityDialog();
    }
    catch (Throwable exception0)
    {
      if (exceptionEnabled)
        Raldavio.printlnException(exception0, -654892213879300941L, this);
      throw exception0;
    }
    // This return sits after the try-catch, so it is reached only when showPriorityDialog returns
    // normally. The catch always rethrows and never falls through to it.
    return true;
  }

  /**
   * Passes the class to Raldavio.onClass once, at class initialization.
   */
  static
  {
    Raldavio.onClass(PriorityFilterCommand.class);
  }
}
