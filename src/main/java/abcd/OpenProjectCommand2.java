/*
 * Menu command that opens the folder currently shown in the file browser as a project, after the
 * user answers a question about closing the current one. It is visible and enabled only when that
 * folder is non-null and the project service recognises it as a project root; isEnabled simply
 * calls isVisible(false). run captures the folder path, then shows a question dialog that is given
 * an OpenProjectTask, which opens that path. Each method logs its call and logs then rethrows any
 * Throwable, depending on the static Raldavio flags.
 */
package abcd;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.MenuCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -644720002288844416L, container = -644720002288844416L, user = true)
public class OpenProjectCommand2 implements  MenuCommand {
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

	static {
		Raldavio.onClass(OpenProjectCommand2.class);
	}

	@MethodMark(method = 1528236692263999337L)
	public OpenProjectCommand2() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(999083261433617607L, null);
			}
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 999083261433617607L, null);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 2748984087991455340L)
	public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-4767724571421962724L, this);
			}
			return R.id.MENU_OPEN_PROJECT;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -4767724571421962724L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -1470597585788992896L)
	public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-3430996902607666480L, this);
			}
			return isVisible(false);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -3430996902607666480L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -2092210102383516136L)
	public boolean isVisible(boolean isKeyStroke) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(958475889253361976L, this, isKeyStroke);
			}
			String path = ServiceContainer.getFileBrowserService().getCurrentFolder();
			// A null folder is treated as not a project root without asking the project service.
			return path == null ? false : ServiceContainer.getProjectService().isProjectRoot(path);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 958475889253361976L, this, new Boolean(isKeyStroke));
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -2378235934256461708L)
	public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-609364104161512348L, this);
			}
			// The path is read once and captured as a final local, so the task opens this folder
			// even if the browser moves elsewhere before it runs.
			final String projectPath = ServiceContainer.getFileBrowserService().getCurrentFolder();

			@TypeMark(clazz = -628666250001396885L, container = -644720002288844416L, user = true)
			class OpenProjectTask implements Runnable {
				@ExceptionEnabled
				private static boolean exceptionEnabled;
				@ParametersEnabled
				private static boolean parametersEnabled;

				static {
					Raldavio.onClass(OpenProjectTask.class);
				}

				@MethodMark(method = -349370121283137256L)
				public OpenProjectTask(OpenProjectCommand2 openProjectCommand2) {
				}

				@Override
				@MethodMark(method = 137733090334772920L)
				public void run() {
					try {
						if (parametersEnabled) {
							Raldavio.printlnParameters(612187310360278653L, this);
						}
						// Opens the captured path; the task is handed to the question dialog below
						// rather than run here.
						ServiceContainer.getProjectService().openProject(projectPath);
					} catch (Throwable e) {
						if (exceptionEnabled) {
							Raldavio.printlnException(e, 612187310360278653L, this);
						}
						throw e;
					}
				}
			}

			// The dialog text receives the new project path and the current app home as format
			// arguments, and run returns true once showQuestion returns.
			MessageBox.showQuestion(ServiceContainer.getMainActivity(), ServiceContainer.getString(R.string.dialog_warning), ServiceContainer.getString(R.string.dialog_closecurrentandopennewproject, new Object[]{projectPath, ServiceContainer.getProjectService().getCurrentAppHome()}), new OpenProjectTask(this), null);

			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -609364104161512348L, this);
			}
			throw e;
		}
	}
}
