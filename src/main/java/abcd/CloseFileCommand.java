/*
 * Menu command that closes the file currently shown by the open-file service. If that file has
 * modifications, it first asks the user to confirm. isVisible reuses isEnabled, so the item
 * appears only while a visible file exists, never in a context menu and never in trainer mode.
 * Each method wraps its body in a try. Depending on two static flags, it passes its arguments or
 * any thrown error to Raldavio under a per-method key, then rethrows the error unchanged.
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

@TypeMark(container = 86708045681377899L, clazz = 86708045681377899L, user = true) public class CloseFileCommand implements MenuCommand {

	static {
		Raldavio.onClass(CloseFileCommand.class);
	}
	/**
	 * Both flags are static and start out false. Nothing in this class assigns them, so no
	 * printing happens unless something outside sets them.
	 */
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	@ParametersEnabled
	private static boolean parametersEnabled;

  @MethodMark(method = -916581491354567880L) public CloseFileCommand() {
        try {
		if (parametersEnabled) {
			Raldavio.printlnParameters(1376884223088937673L, null);
		}
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, 1376884223088937673L, null);
			}
			// The same Throwable is rethrown. This compiles because the try body throws no checked
			// exceptions, so callers still see the original failure.
			throw exception;
		}
	}

    @Override
  @MethodMark(method = -1244672243985340035L) public int getMenuItemId() {
        try {
		if (parametersEnabled) {
			Raldavio.printlnParameters(2377579153998010299L, this);
		}
		
	
		
	
		{
		return 2131230832;
		}
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, 2377579153998010299L, this);
			}
			throw exception;
		}
	}

    @Override
  @MethodMark(method = 2138998518187795287L) public boolean isEnabled() {
        try {
		if (parametersEnabled) {
			Raldavio.printlnParameters(-610495631830798875L, this);
		}
		
	
		
	
	
	
		{
		return ServiceContainer.getOpenFileService().hasVisibleFile();
		}
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, -610495631830798875L, this);
			}
			throw exception;
		}
	}

    @Override
  @MethodMark(method = -1753991153725538283L) public boolean isVisible(boolean isContextMenu) {
        try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(349285953593365035L, this, isContextMenu ? true : false);
			}
		
		
		
	
	
	
		{
		// Example: called with false, while a file is visible and trainer mode is off, this gives
		// true. If any one of the three tests fails, the item is hidden.
		return !isContextMenu && this.isEnabled() && !ServiceContainer.isTrainerMode();
		}
		
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, 349285953593365035L, this, isContextMenu ? true : false);
			}
			throw exception;
		}
		
	}

    @Override
  @MethodMark(method = 1976056353873077049L) public boolean run() {
        try {
		if (parametersEnabled) {
			Raldavio.printlnParameters(723512440035809655L, this);
		}
		
	
		
	
		{
		// The path is read once and captured by the task below, so a confirmed close acts on the
		// file that was checked here, not on whatever is visible later.
		final String visibleFile = ServiceContainer.getOpenFileService().getVisibleFile();
		// The model returned for the visible path is dereferenced directly, so it must be non-null
		// whenever hasVisibleFile is true.
		if (ServiceContainer.getOpenFileService().getOpenFileModel(visibleFile).isModified()) {
				// Runs only if the user confirms; it keeps its own Raldavio flags, separate
				// from those of the enclosing class.
				@TypeMark(container = 86708045681377899L, clazz = -1189220646211328416L, user = true) class CloseFileTask implements Runnable {

					static {
						Raldavio.onClass(CloseFileTask.class);
					}
					@ExceptionEnabled
					private static boolean exceptionEnabled;
					@ParametersEnabled
					private static boolean parametersEnabled;

					@MethodMark(method = -7472540496870064088L) public CloseFileTask() {
					}

					@Override
				  @MethodMark(method = -527660456972033104L) public void run() {
				try {
					if (parametersEnabled) {
						Raldavio.printlnParameters(2669563068590898432L, this);
					}
				
	
				
	
					{
					// This closes the captured path. It runs only through the confirmation and
					// never on the unmodified branch.
					ServiceContainer.getOpenFileService().closeFile(visibleFile);
					}
				} catch (Throwable exception) {
					if (exceptionEnabled) {
						Raldavio.printlnException(exception, 2669563068590898432L, this);
					}
					throw exception;
				}
			}
				}

				// Ask for confirmation before closing a file with pending changes
				MessageBox.showConfirmation(ServiceContainer.getMainActivity(), 2131559872, 2131559871, new CloseFileTask(), null);
		} else {
			// An unmodified file is closed at once, with no prompt.
			ServiceContainer.getOpenFileService().closeFile(visibleFile);
		}

		// True is returned on both branches, so it does not tell the caller whether the user later
		// confirmed the close.
		return true;
		}
        } catch (Throwable exception) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exception, 723512440035809655L, this);
			}
			throw exception;
		}
	}
}
