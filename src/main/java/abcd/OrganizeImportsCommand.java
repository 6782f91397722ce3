/*
 * Defines the organize-imports command, reachable both as a menu item and through a keyboard
 * shortcut. It is enabled only while a visible file exists and that file is supported. run asks
 * the main activity for a delayed progress dialog and then passes the visible file to the engine
 * service's organizeImports. Each method runs in the Raldavio wrapper: arguments are reported when
 * parametersEnabled is set, and any Throwable is reported when exceptionEnabled is set and then
 * rethrown.
 */
package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuItemCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.util.Hashtable;

@TypeMark(clazz = -2636757006992616960L, container = -2636757006992616960L, user = true)
public class OrganizeImportsCommand implements MenuItemCommand, KeyStrokeCommand {
    /**
     * Static switches read by each wrapper below; nothing in this class assigns them.
     */
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;

    static {
        // Runs once at class initialization, so the class is registered before any command
        // instance exists.
        Raldavio.onClass(OrganizeImportsCommand.class);
    }

    @MethodMark(method = 1737799759605337856L)
    public OrganizeImportsCommand() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-455097972512812629L, null);
            }
            return;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -455097972512812629L, null);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -7370324586624280160L)
    public KeyStroke getKeyStroke() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-539148444469165047L, this);
            }
            // The key code and the three flags go straight into KeyStroke; changing any of them
            // changes the shortcut this command reports.
            return new KeyStroke(43, false, true, false);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -539148444469165047L, this);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 4795792475376140679L)
    public int getMenuItemId() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(1966275430226869720L, this);
            }
            return R.id.menu_organize_imports;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1966275430226869720L, this);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -540995331099226179L)
    public String getName() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-3100185794547637020L, this);
            }
            // The display name is a literal string, unlike the menu id, which comes from
            // resources.
            return "Organize Imports";
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -3100185794547637020L, this);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 2861888996350133265L)
    public boolean isEnabled() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(1877506555689493824L, this);
            }
            // Both conditions must hold; when there is no visible file, the && short-circuit means
            // isVisibleFileSupported is not called.
            return ServiceContainer.getOpenFileService().hasVisibleFile() && ServiceContainer.getOpenFileService().isVisibleFileSupported();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1877506555689493824L, this);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 1988482231293159875L)
    public boolean run() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-1534878061815036200L, this);
            }
            // The progress dialog is requested before the engine call, so the request is already
            // made when the analysis starts.
            ServiceContainer.getMainActivity().delayedShowAnalyzingProgressDialog();

            // A new empty table is created on every run and passed along with the file; nothing in
            // this method reads it afterwards.
            Hashtable<String, String> hashtable = new Hashtable<>();
            ServiceContainer.getEngineService().organizeImports(ServiceContainer.getOpenFileService().getVisibleFile(), hashtable);
            // true is returned as soon as organizeImports returns, without any outcome being
            // checked.
            return true;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -1534878061815036200L, this);
            }
            throw e;
        }
    }
}
