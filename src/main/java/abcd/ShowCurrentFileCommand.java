/*
 * Menu and shortcut command that points the file browser at the folder holding the open-file
 * service's visible file. isEnabled and isVisible read the ServiceContainer services to decide
 * whether the item applies. run then opens that folder in the browser and shows the browser. Each
 * method prints its arguments when parametersEnabled is set, and logs and rethrows any throwable
 * when exceptionEnabled is set.
 */
package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuCommand;
import com.bravirex.ui.util.FileSystem;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 16858224954955104L, container = 16858224954955104L, user = true)
public class ShowCurrentFileCommand implements MenuCommand, KeyStrokeCommand {
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

	@MethodMark(method = -2373041398084826508L)
	public ShowCurrentFileCommand() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1970771859849813620L, null);
			}
			return;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1970771859849813620L, null);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -5659624019810556716L)
    public KeyStroke getKeyStroke() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-1347936357372841764L, this);
			}
			// Each call creates a fresh KeyStroke, so callers never share an instance.
			return new KeyStroke(40, true, true, false);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -1347936357372841764L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -1267570745651795865L)
    public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(3508173617166415659L, this);
			}
			return 2131230900;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 3508173617166415659L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -3508812184405995975L)
    public String getName() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(2646831432893531605L, this);
			}
			return "Show Current File";
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 2646831432893531605L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -482376078238315179L)
    public boolean isEnabled() {
		// All conditions must hold. The order matters too: getVisibleFile is asked only after
		// hasVisibleFile is true, and the browser's folder is compared last.
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3381864813153783L, this);
			}
			// Only useful when the browser is not already showing the visible file's folder
			return ServiceContainer.getFileBrowserService().getActiveFilter() == null
					&& ServiceContainer.getOpenFileService().hasVisibleFile()
					&& !FileSystem.getParent(ServiceContainer.getOpenFileService().getVisibleFile())
							.equals(ServiceContainer.getFileBrowserService().getCurrentFolder());
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3381864813153783L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -42716674919985485L)
    public boolean isVisible(boolean z) {
		// The argument z is only logged; the result does not depend on it.
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-329701303089707673L, this, z);
			}
			// Visibility needs everything isEnabled checks, and the item is also hidden in the
			// "com.bravirex.web" app.
			return isEnabled() && !ServiceContainer.appId.equals("com.bravirex.web");
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -329701303089707673L, this, new Boolean(z));
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -2374202062398235237L)
    public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1392507947551685055L, this);
			}
			// If no file is visible, nothing happens, but run still returns true.
			String visibleFile = ServiceContainer.getOpenFileService().getVisibleFile();
			if (visibleFile != null) {
				// The folder is opened before the browser is shown, so the browser appears already
				// on that folder.
				ServiceContainer.getFileBrowserService().openFolder(FileSystem.getParent(visibleFile));
				ServiceContainer.getMainActivity().showFileBrowser();
			}
			return true;
		} catch (Throwable th) {
			if (exceptionEnabled) {
				Raldavio.printlnException(th, 1392507947551685055L, this);
			}
			throw th;
		}
	}

	static {
		Raldavio.onClass(ShowCurrentFileCommand.class);
	}
}
