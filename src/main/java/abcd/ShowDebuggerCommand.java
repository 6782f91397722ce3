/*
 * run asks the main activity to show the debugger and reports true. isEnabled and isVisible apply
 * the same app id test, so the command is either fully available or absent. Every method, the
 * constructor included, uses the same guard: it logs the call when parametersEnabled is set, logs
 * any throwable when exceptionEnabled is set, and rethrows it either way.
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

/**
 * Menu and key stroke command that shows the debugger. It is hidden and disabled when the app id
 * is "com.bravirex.web".
 */
@TypeMark(clazz = -910164129508867716L, container = -910164129508867716L, user = true)
public class ShowDebuggerCommand implements MenuCommand, KeyStrokeCommand {
	/**
	 * Neither flag is assigned in this class; unless written from outside, both stay false and all
	 * logging is skipped.
	 */
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

	static {
		Raldavio.onClass(ShowDebuggerCommand.class);
	}

    @MethodMark(method = 1341617740781292647L)
    public ShowDebuggerCommand() {
        super();
        try {
            if (parametersEnabled) {
                // The constructor passes null where the other methods pass this as the instance
                // argument.
                Raldavio.printlnParameters(-7164619847835594720L, null);
            }
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -7164619847835594720L, null);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -4698420183900054267L)
	public KeyStroke getKeyStroke() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2381651377620148840L, this);
			}
			return new KeyStroke(11, false, true, false);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2381651377620148840L, this);
			}
			throw e;
		}
	}

    @Override
    @MethodMark(method = 3138290477734845520L)
	public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(15370098516937801L, this);
			}
			return R.id.menu_show_debuger;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 15370098516937801L, this);
			}
			throw e;
		}
	}

    @Override
    @MethodMark(method = 3212195076795938400L)
	public String getName() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(3065083594782239251L, this);
			}
			return "Show Debugger";
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 3065083594782239251L, this);
			}
			throw e;
		}
	}

    @Override
    @MethodMark(method = -3207045428687814332L)
    public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(178094128426028811L, this);
			}
			// The comparison is exact and case-sensitive, so every other id, even one differing
			// only in case, enables the command.
			return !ServiceContainer.appId.equals("com.bravirex.web");
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 178094128426028811L, this);
			}
			throw e;
		}
	}

    @Override
    @MethodMark(method = -186454395974979520L)
    public boolean isVisible(boolean menuOrEverywhere) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(225446196100615305L, this, menuOrEverywhere);
			}
			// Ignores menuOrEverywhere and repeats the isEnabled test; the two must change
			// together or a visible item could be disabled.
			return !ServiceContainer.appId.equals("com.bravirex.web");
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 225446196100615305L, this, new Boolean(menuOrEverywhere));
			}
			throw e;
		}
	}

    @Override
    @MethodMark(method = 2363619521119356408L)
    public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2215637762285604085L, this);
			}
			ServiceContainer.getMainActivity().showDebugger();
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2215637762285604085L, this);
			}
			throw e;
		}
	}
}
