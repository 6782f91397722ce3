/*
 * Menu command that stops an active debugging session and then refreshes the main activity's
 * views. The item is shown and enabled only while the debugger reports that it is debugging, so
 * isVisible defers to isEnabled. Each method is wrapped the same way. When the static
 * parametersEnabled flag is set, the method logs its call through Raldavio.printlnParameters. Any
 * Throwable is logged through printlnException when exceptionEnabled is set, then rethrown
 * unchanged.
 */
package abcd;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.MenuCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 1089654115760624015L, container = 1089654115760624015L, user = true)
public class DebugMenuCommand implements  MenuCommand {
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

	static {
		// Registers the class with Raldavio when it is loaded, before any instance method runs.
		Raldavio.onClass(DebugMenuCommand.class);
	}

	@MethodMark(method = 2011486657235489705L)
	public DebugMenuCommand() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1915486065682524588L, null);
			}
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1915486065682524588L, null);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 4675600367224675772L)
	public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3562132123617887852L, this);
			}
			return R.id.MENU_DEBUG;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3562132123617887852L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 412517500168123896L)
	public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3414523651501711752L, this);
			}
			return ServiceContainer.getDebugger().isDebugging();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3414523651501711752L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 1032437181624358576L)
	public boolean isVisible(boolean isKeyStroke) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1141720365849151400L, this, isKeyStroke);
			}
			// Visibility ignores isKeyStroke and follows isEnabled, so the item disappears when no
			// debugging session is active.
			return isEnabled();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1141720365849151400L, this, new Boolean(isKeyStroke));
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 450814287191362164L)
	public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1274319610700715836L, this);
			}
			ServiceContainer.getDebugger().stop();
			// Refreshes after stopping so the views reflect the ended session; the command always
			// reports true as handled.
			ServiceContainer.getMainActivity().refreshViews();
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1274319610700715836L, this);
			}
			throw e;
		}
	}
}
