/*
 * Command, reachable from the menu and from a key stroke, that asks the user to confirm and then
 * rebuilds the current project through the project service. It is always visible but enabled only
 * when the project service reports that it can build. run shows a confirmation dialog that is
 * given a BuildProjectTask, which calls buildProject(true). Each method logs its call when
 * parametersEnabled is set, and logs then rethrows any Throwable when exceptionEnabled is set.
 */
package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 1478525518883894936L, container = 1478525518883894936L, user = true)
public class RefreshBuildCommand implements  MenuCommand, KeyStrokeCommand {
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

	static {
		// Registers the class with Raldavio on load; the local task class below registers itself
		// separately in its own static block.
		Raldavio.onClass(RefreshBuildCommand.class);
	}

	@MethodMark(method = -2077857059610532347L)
	public RefreshBuildCommand() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(5566572771117756480L, null);
			}
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 5566572771117756480L, null);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -6324690311347472065L)
	public KeyStroke getKeyStroke() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2993521335100583728L, this);
			}
			// Returns a new KeyStroke instance with fixed arguments on each call.
			return new KeyStroke(33, true, true, false);
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2993521335100583728L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 3906497280465498756L)
	public int getMenuItemId() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-2233887961686240557L, this);
			}
			return R.id.MENU_REFRESH_BUILD;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, -2233887961686240557L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -398190910331009872L)
	public String getName() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(3156408382519110033L, this);
			}
			// The name is a fixed English string, not taken from string resources, unlike the
			// dialog text in run.
			return "Refresh Build";
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 3156408382519110033L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -3205137516908039592L)
	public boolean isEnabled() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1818031904395696509L, this);
			}
			return ServiceContainer.getProjectService().canBuild();
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1818031904395696509L, this);
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = 152368378402405560L)
	public boolean isVisible(boolean isKeyStroke) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1170833250611144099L, this, isKeyStroke);
			}
			// Always visible on both the menu and key stroke paths; whether the command can run is
			// left to isEnabled.
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1170833250611144099L, this, new Boolean(isKeyStroke));
			}
			throw e;
		}
	}

	@Override
	@MethodMark(method = -1558056545312634676L)
	public boolean run() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(1758239089243411983L, this);
			}

			@TypeMark(clazz = -1951183240277728403L, container = 1478525518883894936L, user = true)
			class BuildProjectTask implements Runnable {
				@ExceptionEnabled
				private static boolean exceptionEnabled;
				@ParametersEnabled
				private static boolean parametersEnabled;

				static {
					Raldavio.onClass(BuildProjectTask.class);
				}

				@MethodMark(method = -15921295901854455L)
				public BuildProjectTask(RefreshBuildCommand refreshBuildCommand) {
				}

				@Override
				@MethodMark(method = -2395931054893062841L)
				public void run() {
					try {
						if (parametersEnabled) {
							Raldavio.printlnParameters(329751366624909504L, this);
						}
						// Starts the build only from this task, which is handed to the
						// confirmation dialog rather than run directly.
						ServiceContainer.getProjectService().buildProject(true);
					} catch (Throwable e) {
						if (exceptionEnabled) {
							Raldavio.printlnException(e, 329751366624909504L, this);
						}
						throw e;
					}
				}
			}

			// The title and message come from string resources by id. No second action is given,
			// and run returns true once the dialog has been requested.
			MessageBox.showConfirmation(ServiceContainer.getMainActivity(), R.string.newnotification_refreshinternals_title, R.string.newnotification_refreshinternals, new BuildProjectTask(this), null);
			return true;
		} catch (Throwable e) {
			if (exceptionEnabled) {
				Raldavio.printlnException(e, 1758239089243411983L, this);
			}
			throw e;
		}
	}
}
