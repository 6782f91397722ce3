/*
 * Paste command that can be reached both from a menu item and from a key stroke. Its availability
 * follows the open file service's canPaste answer: isVisible builds on isEnabled, and run pastes
 * into the main activity's editor pager. Every method wraps its body in the same Raldavio
 * reporting try/catch. It reports the call on entry when parametersEnabled is set, and any
 * Throwable when exceptionEnabled is set, then rethrows the original exception.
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

@TypeMark(clazz = 5162497300632604368L, container = 5162497300632604368L, user=true)
public class PasteCommand implements MenuCommand, KeyStrokeCommand {
	static {
		// Registers the class with Raldavio once, before any instance is built.
		Raldavio.onClass(PasteCommand.class);
	}

	@MethodMark(method = 2407722908054815832L)
	public PasteCommand() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(108597299238281211L, null);
			}
			return;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 108597299238281211L, null);
			}
			throw e;
		}
	}

	@MethodMark(method = 6613686954087041136L)
	@Override
	public KeyStroke getKeyStroke() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1591244279807341137L, this);
			}
			// A new KeyStroke is built on each call, so callers never share one instance.
			return new KeyStroke(50, false, true, false);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1591244279807341137L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = -2031588791312429947L)
	@Override
	public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3228583808404134640L, this);
			}
			return 2131230863;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3228583808404134640L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 3412497361123379871L)
	@Override
	public String getName() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2128878873011474844L, this);
			}
			return "Paste";
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2128878873011474844L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 961756954726940543L)
	@Override
	public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2919481932950537280L, this);
			}
			// Recomputed on each call from the open file service, so it changes whenever that
			// service's canPaste answer changes.
			return ServiceContainer.getOpenFileService().canPaste();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2919481932950537280L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = -478429616449341155L)
	@Override
	public boolean isVisible(boolean hidden) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-223602969062244524L, this, hidden);
			}
			// Hidden wins: hidden=true gives false without calling isEnabled, while hidden=false
			// returns the canPaste result, e.g. true when pasting is possible.
			return !hidden && isEnabled();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				// The flag is boxed explicitly here, while the entry call above passes it as a
				// primitive.
				Raldavio.printlnException(e, -223602969062244524L, this, new Boolean(hidden));
			}
			throw e;
		}
	}

	@MethodMark(method = 152155100823741825L)
	@Override
	public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-1888786814577970560L, this);
			}
			// Pastes through the editor pager without checking isEnabled first, and run then
			// reports true regardless.
			ServiceContainer.getMainActivity().getAIDEEditorPager().paste();
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -1888786814577970560L, this);
			}
			throw e;
		}
	}

	@ExceptionEnabled
	private static boolean exceptionEnabled;

	@ParametersEnabled
	private static boolean parametersEnabled;
}
