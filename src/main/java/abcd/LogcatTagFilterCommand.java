/*
 * Command reachable both from a menu and from a key stroke; running it asks the main activity's
 * LogCat to show its tag dialog. isEnabled delegates to isVisible(false), so both give the same
 * answer, which depends only on the app id. getName supplies fixed display text, and getKeyStroke
 * supplies a fixed binding. As in the other commands, every method wraps its body in
 * flag-controlled Raldavio printing of parameters and exceptions, and any error is rethrown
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

@TypeMark(container = 2203386268568904600L, clazz = 2203386268568904600L, user = true) public class LogcatTagFilterCommand implements MenuCommand, KeyStrokeCommand {

	static {
		Raldavio.onClass(LogcatTagFilterCommand.class);
	}
	/**
	 * These static flags start out false and are not assigned in this class. Without outside
	 * changes, the printing branches never run.
	 */
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

  @MethodMark(method = -2966251614502726297L) public LogcatTagFilterCommand() {
        try {
		if (parametersEnabled) {
			Raldavio.printlnParameters(-11234032124783260L, null);
		}
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, -11234032124783260L, null);
			}
			throw exception;
		}
	}

    @Override
  @MethodMark(method = -7303187445713611947L) public KeyStroke getKeyStroke() {
        try {
		if (parametersEnabled) {
			Raldavio.printlnParameters(4740134079794999620L, this);
		}
		
	
		
	
		{
		// Each call builds a new KeyStroke instance rather than returning a shared one.
		return new KeyStroke(48, false, true, false);
		}
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, 4740134079794999620L, this);
			}
			throw exception;
		}
	}

    @Override
  @MethodMark(method = -5420559189154575656L) public int getMenuItemId() {
        try {
		if (parametersEnabled) {
			Raldavio.printlnParameters(335344606411645743L, this);
		}
		
	
		
	
		{
		return 2131230951;
		}
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, 335344606411645743L, this);
			}
			throw exception;
		}
	}

    @Override
  @MethodMark(method = -2784176799794140128L) public String getName() {
        try {
		if (parametersEnabled) {
			Raldavio.printlnParameters(-2880007120564959271L, this);
		}
		
	
		
	
		{
		return "LogCat - Filter by Tag";
		}
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, -2880007120564959271L, this);
			}
			throw exception;
		}
	}

    @Override
  @MethodMark(method = -2740010286212555180L) public boolean isEnabled() {
        try {
		if (parametersEnabled) {
			Raldavio.printlnParameters(-2040454105179451131L, this);
		}
		
	
		
	
	
	
		{
		// The false argument does not change the outcome, because isVisible ignores its parameter.
		// Enabled and visible therefore always agree.
		return this.isVisible(false);
		}
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, -2040454105179451131L, this);
			}
			throw exception;
		}
	}

    @Override
  @MethodMark(method = 2065962038374859216L) public boolean isVisible(boolean isContextMenu) {
        try {
			if (parametersEnabled) {
				// isContextMenu is used only for printing here; the returned value never depends
				// on it.
				Raldavio.printlnParameters(-249535445193904605L, this, isContextMenu ? true : false);
			}
		
		
		
	
	
		{
		// Hidden only when the app id is exactly "com.bravirex.web"; equals is called on appId, so
		// appId must not be null here.
		return !ServiceContainer.appId.equals("com.bravirex.web");
		}
		
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, -249535445193904605L, this, isContextMenu ? true : false);
			}
			throw exception;
		}
		
	}

    @Override
  @MethodMark(method = -2227864185173936400L) public boolean run() {
        try {
		if (parametersEnabled) {
			Raldavio.printlnParameters(1506099147118862355L, this);
		}
		
	
		
	
		{
		// Both getMainActivity() and getLogCat() are dereferenced directly, so each must
		// return non-null when the command runs.
		ServiceContainer.getMainActivity().getLogCat().showTagDialog();
	
		// Reaching this line means showTagDialog returned normally. Any error it throws goes to
		// the catch below and is rethrown.
		return true;
		}
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, 1506099147118862355L, this);
			}
			throw exception;
		}
	}
}
