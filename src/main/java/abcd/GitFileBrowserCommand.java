package abcd;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.FileBrowserCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/**
 * File-browser entry for git actions, with the same report-and-rethrow wrapper.
 */
@TypeMark(clazz = -406703487907979968L, container = -406703487907979968L, user = true)
public class GitFileBrowserCommand implements FileBrowserCommand {

	@MethodMark(method = 2055338177388081135L)
	public GitFileBrowserCommand() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(650921307424364160L, null);
			}
			return;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 650921307424364160L, null);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -2629603308329099424L)
	public int getIconId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2906520870597403329L, this);
			}
			return 2131165203;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2906520870597403329L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 1847208921093773021L)
	public int getNameId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-1745211607835346900L, this);
			}
			return 2131558444;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -1745211607835346900L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -2071422179501202900L)
	public boolean isVisible(boolean byKeyboard) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(415421968755960573L, this, byKeyboard);
			}
			// Visible only when the current folder is a repository folder. Unlike
			// ProbesDialogCommand, the selection is not checked.
			return ServiceContainer.getGitService().isRepositoryFolder(ServiceContainer.getFileBrowserService().getCurrentFolder());
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 415421968755960573L, this, new Boolean(byKeyboard));
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 113835991863109360L)
	public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(300668380369660485L, this);
			}
			// Always returns true after asking the file browser to open its git actions.
			ServiceContainer.getMainActivity().getFileBrowser().openGitActions();
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 300668380369660485L, this);
			}
			throw e;
		}
	}

	@ExceptionEnabled
	private static boolean exceptionEnabled = false;

	@ParametersEnabled
	private static boolean parametersEnabled = false;

	static {
		Raldavio.onClass(GitFileBrowserCommand.class);
	}
}
