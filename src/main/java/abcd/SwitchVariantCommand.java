/*
 * Menu command that asks the project service to show its switch-variant dialog while a project is
 * open. isEnabled and run both go through ServiceContainer.getProjectService(). Each method prints
 * its arguments when parametersEnabled is set, and logs and rethrows any throwable when
 * exceptionEnabled is set.
 */
package abcd;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.MenuItemCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -4714901312091323052L, container = -4714901312091323052L, user = true)
public class SwitchVariantCommand implements MenuItemCommand {
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

	@MethodMark(method = 1381827482863228209L)
	public SwitchVariantCommand() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-1093710659259666480L, null);
			}
			return;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -1093710659259666480L, null);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -4787120934118278164L)
    public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-4939152180957907861L, this);
			}
			return 2131230996;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -4939152180957907861L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 2214862808287128184L)
    public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2487628880497653255L, this);
			}
			// Enabled exactly when a project is open; run does not check this again.
			return ServiceContainer.getProjectService().isOpenProject();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2487628880497653255L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 843952397118954116L)
    public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-518352898668950625L, this);
			}
			// run returns true right after asking for the dialog, so the dialog's outcome never
			// changes the result.
			ServiceContainer.getProjectService().showSwitchVariantDialog();
			return true;
		} catch (Throwable th) {
			if (exceptionEnabled) {
				Raldavio.printlnException(th, -518352898668950625L, this);
			}
			throw th;
		}
	}

	static {
		Raldavio.onClass(SwitchVariantCommand.class);
	}
}
