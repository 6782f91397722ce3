/*
 * Menu item command that merges a branch in the folder currently open in the file browser, but
 * only after the license service's premium-feature check passes. Each method wraps its body in a
 * try/catch that reports to Raldavio. When parametersEnabled is set, it reports the call on entry.
 * When exceptionEnabled is set, it reports any Throwable, then rethrows it unchanged.
 */
package abcd;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.MenuItemCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -158175183034963935L, container = -158175183034963935L, user=true)
public class GitMergeBranchCommand implements MenuItemCommand {
	static {
		// Runs once at class initialization, before the constructor or any method of this class
		// can run.
		Raldavio.onClass(GitMergeBranchCommand.class);
	}

	@MethodMark(method = 2516623989635724597L)
	public GitMergeBranchCommand() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(4013880388292156039L, null);
			}
			return;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 4013880388292156039L, null);
			}
			// Rethrowing the caught Throwable compiles without a throws clause because the try
			// body throws no checked exceptions.
			throw e;
		}
	}

	@MethodMark(method = 1763776692297499232L)
	@Override
	public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2546436628555977495L, this);
			}
			return 2131230910;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2546436628555977495L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 3548118089026219312L)
	@Override
	public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2322419363338130845L, this);
			}
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2322419363338130845L, this);
			}
			throw e;
		}
	}

	@MethodMark(method = 1020460320404304368L)
	@Override
	public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2173440777958003995L, this);
			}
			// The merge runs only when showFeaturePremium for "git_merge_branch" returns true; run
			// reports true either way.
			if (ServiceContainer.getLicenseService().showFeaturePremium(ServiceContainer.getCurrentActivity(), "git_merge_branch")) ServiceContainer.getGitService().mergeBranch(ServiceContainer.getFileBrowserService().getCurrentFolder());
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2173440777958003995L, this);
			}
			throw e;
		}
	}

	@ExceptionEnabled
	private static boolean exceptionEnabled;

	@ParametersEnabled
	private static boolean parametersEnabled;
}
