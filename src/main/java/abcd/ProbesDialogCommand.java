package abcd;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.FileBrowserCommand;
import com.bravirex.ui.command.MenuCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/**
 * Offered both as a menu command and as a file-browser command. Each method reports its call to
 * Raldavio when parametersEnabled is set, and reports any Throwable when exceptionEnabled is
 * set, then rethrows it unchanged.
 */
@TypeMark(clazz = 2630694363011710872L, container = 2630694363011710872L, user = true)
public class ProbesDialogCommand implements MenuCommand, FileBrowserCommand {

	@MethodMark(method = -1392015842765231251L)
	public ProbesDialogCommand() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(168284205488361021L, null);
			}
			return;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 168284205488361021L, null);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -3901087982080942380L)
	public int getIconId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(3118783328059726176L, this);
			}
			return 2131165203;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 3118783328059726176L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -4041065251684278208L)
	public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(4603131334955324952L, this);
			}
			return 2131230892;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 4603131334955324952L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -1263594025637390925L)
	public int getNameId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(3174000399138395657L, this);
			}
			return 2131558436;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 3174000399138395657L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -2970095240530407080L)
	public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2441415246104139236L, this);
			}
			// Enabled exactly when visible. The keyboard argument does not affect the visibility
			// test, so false is passed.
			return isVisible(false);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2441415246104139236L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 1435934508883714632L)
	public boolean isVisible(boolean byKeyboard) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1330872661737909808L, this, byKeyboard);
			}
			// Shown only when nothing is selected in the file browser and the git service supports
			// the current folder. Both services are looked up again on each call.
			return ServiceContainer.getFileBrowserService().getSelection() == null
					&& ServiceContainer.getGitService().supportsFolder(ServiceContainer.getFileBrowserService().getCurrentFolder());
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1330872661737909808L, this, new Boolean(byKeyboard));
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 614087930236330944L)
	public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2188123930104935920L, this);
			}
			// Uses the folder that is current when the command runs, not when it was built.
			MessageBox.showDialog(ServiceContainer.getMainActivity(), new ProbesInfoView(ServiceContainer.getFileBrowserService().getCurrentFolder()));
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2188123930104935920L, this);
			}
			throw e;
		}
	}

	/**
	 * Both flags start false, so by default the probe calls are skipped and only the rethrow path
	 * remains.
	 */
	@ExceptionEnabled
	private static boolean exceptionEnabled = false;

	@ParametersEnabled
	private static boolean parametersEnabled = false;

	static {
		// Registers the class with Raldavio once, during class initialisation.
		Raldavio.onClass(ProbesDialogCommand.class);
	}
}
