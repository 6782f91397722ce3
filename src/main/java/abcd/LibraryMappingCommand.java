/*
 * Offers a file-browser command that opens a LibraryMappingDialog and is visible only when the
 * browser's current folder is a key in the project's library mapping. The icon and name are
 * resource ids, isVisible queries two services from ServiceContainer, and run hands the dialog to
 * MessageBox on the main activity. Every method, the constructor included, sits in the same
 * wrapper. When parametersEnabled is set, the wrapper reports the arguments to Raldavio. On any
 * Throwable it reports the error when exceptionEnabled is set, then rethrows it.
 */
package abcd;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.FileBrowserCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 8255048934892201032L, container = 8255048934892201032L, user = true)
public class LibraryMappingCommand implements FileBrowserCommand {
    /**
     * Static switches checked by every wrapper in this class; no line here assigns them, so the
     * wrappers report nothing while they stay false.
     */
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;

    static {
        // Registers the class with Raldavio once, during class initialization, before any instance
        // can run a wrapped method.
        Raldavio.onClass(LibraryMappingCommand.class);
    }

    @MethodMark(method = 1771138227944847075L)
    public LibraryMappingCommand() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(816779665584248033L, null);
            }
            return;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 816779665584248033L, null);
            }
            // Rethrowing a Throwable compiles because the try body can only throw unchecked
            // exceptions, so the caller still receives the original failure after it is reported.
            throw e;
        }
    }

    @Override
    @MethodMark(method = 4510592004168742800L)
    public int getIconId() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-1394311134982885056L, this);
            }
            return R.drawable.ic_menu_extension;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -1394311134982885056L, this);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 3592118231357854425L)
    public int getNameId() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(1457662569137593467L, this);
            }
            return R.string.lib_mapping_title;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1457662569137593467L, this);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 1253171579062683540L)
    public boolean isVisible(boolean visible) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(1071287583928863640L, this, visible);
            }
            // The result depends only on the current folder, never on the visible argument: for
            // example, if the mapping has a key for the current folder path the command shows, and
            // any other path hides it.
            String fileName = ServiceContainer.getFileBrowserService().getCurrentFolder();
            return ServiceContainer.getProjectService().getLibraryMapping().containsKey(fileName);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1071287583928863640L, this, new Boolean(visible));
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 525921333600820520L)
    public boolean run() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(641935659444842900L, this);
            }
            // The dialog is attached to the main activity rather than to the browser, and true is
            // returned as soon as showDialog returns.
            MessageBox.showDialog(ServiceContainer.getMainActivity(), new LibraryMappingDialog());
            return true;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 641935659444842900L, this);
            }
            throw e;
        }
    }
}
