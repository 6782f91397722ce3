/*
 * Implements a menu command that closes the open project, and asks first when there are unsaved
 * edits. run calls confirmClose. If no open file is modified, confirmClose closes the project at
 * once; otherwise it shows a yes/no message box and passes it two Runnables: one saves all files
 * and then closes, and the other only closes. Every path ends in closeProject, which closes the
 * project and then refreshes the file browser. Each method wraps its body in the same optional
 * Raldavio parameter and exception logging.
 */
package abcd;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.MenuItemCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 345764202926190576L, container = 345764202926190576L, user = true)
public class CloseProjectCommand implements MenuItemCommand {
    
    /**
     * Both flags gate the Raldavio logging calls below. They default to false, nothing in this
     * class writes them, and the class itself is passed to Raldavio.onClass when it is
     * initialized.
     */
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    
    static {
        Raldavio.onClass(CloseProjectCommand.class);
    }
    
    @MethodMark(method = -2983356929146175241L)
    public CloseProjectCommand() {
        // Every method uses the same wrapper: log parameters when enabled, run the body, and on
        // any Throwable log it when enabled and rethrow it unchanged. Precise rethrow lets throw e
        // compile without a throws clause, because the body throws only unchecked exceptions.
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-1422772237241851632L, null);
            }
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -1422772237241851632L, null);
            }
            throw e;
        }
    }
    
    @MethodMark(method = 695521536049082655L)
    private void closeProject() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-3739472669569955400L, this);
            }
            // Closing comes before the refresh so that the file browser is rebuilt against the
            // state after the close.
            ServiceContainer.getProjectService().closeProject();
            ServiceContainer.getFileBrowserService().refresh();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -3739472669569955400L, this);
            }
            throw e;
        }
    }
    
    @MethodMark(method = -422623229047143220L)
    private void confirmClose() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-1397127865004406171L, this);
            }
            // Only the presence of modified open files decides whether the user is asked; when
            // there are none, the project closes immediately with no dialog.
            if (ServiceContainer.getOpenFileService().hasModifiedFiles()) {
                
                // Runnable for the saving choice. Static members in a local class like this one
                // need Java 16 or later.
                @TypeMark(clazz = 2225921851922964629L, container = 345764202926190576L, user = true)
                class CloseFilesThenProjectTask
                        implements Runnable {
                    
                    @ExceptionEnabled
                    private static boolean exceptionEnabled;
                    @ParametersEnabled
                    private static boolean parametersEnabled;
                    
                    static {
                        Raldavio.onClass(CloseFilesThenProjectTask.class);
                    }
                    
                    @MethodMark(method = -2409291139817402201L)
                    public CloseFilesThenProjectTask() {}
                    
                    @Override
                    @MethodMark(method = 79995377932394961L)
                    public void run() {
                        try {
                            if (parametersEnabled) {
                                Raldavio.printlnParameters(1351678646815208195L, this);
                            }
                            // saveAll runs first so that modified files are written before the
                            // project is closed; its two false arguments are passed through as
                            // they stand.
                            ServiceContainer.getOpenFileService().saveAll(false, false);
                            // Goes through the static closeProjectFrom with the enclosing
                            // instance, so it ends in the same closeProject as the path with no
                            // modified files.
                            closeProjectFrom(CloseProjectCommand.this);
                        } catch (Throwable e) {
                            if (exceptionEnabled) {
                                Raldavio.printlnException(e, 1351678646815208195L, this);
                            }
                            throw e;
                        }
                    }
                }
                
                // Runnable for the other choice: it closes the project and saves nothing itself.
                @TypeMark(clazz = 2226010332680855552L, container = 345764202926190576L, user = true)
                class CloseProjectTask
                        implements Runnable {
                    
                    @ExceptionEnabled
                    private static boolean exceptionEnabled;
                    @ParametersEnabled
                    private static boolean parametersEnabled;
                    
                    static {
                        Raldavio.onClass(CloseProjectTask.class);
                    }
                    
                    @MethodMark(method = -7280160990754220271L)
                    public CloseProjectTask() {}
                    
                    @Override
                    @MethodMark(method = -1303438752489792121L)
                    public void run() {
                        try {
                            if (parametersEnabled) {
                                Raldavio.printlnParameters(1355215073354199288L, this);
                            }
                            closeProjectFrom(CloseProjectCommand.this);
                        } catch (Throwable e) {
                            if (exceptionEnabled) {
                                Raldavio.printlnException(e, 1355215073354199288L, this);
                            }
                            throw e;
                        }
                    }
                }
                // On this path the project is closed only by one of the two Runnables handed to
                // showYesNo, not by confirmClose itself.
                MessageBox.showYesNo(ServiceContainer.getMainActivity(), 2131559911, 2131559910, new CloseFilesThenProjectTask(), new CloseProjectTask());
            } else {
                closeProject();
            }
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -1397127865004406171L, this);
            }
            throw e;
        }
    }
    
    /**
     * Static bridge to the private closeProject; the local Runnables call it with
     * CloseProjectCommand.this as the argument.
     */
    @MethodMark(method = -865674592646782204L)
    public static void closeProjectFrom(
            CloseProjectCommand closeProjectCommand) {
        closeProjectCommand.closeProject();
    }
    
    @Override
    @MethodMark(method = -4952893026232799544L)
    public int getMenuItemId() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(237209124506780685L, this);
            }
            return 2131230966;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 237209124506780685L, this);
            }
            throw e;
        }
    }
    
    @Override
    @MethodMark(method = 1905662184987699072L)
    public boolean isEnabled() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(3271255988121347303L, this);
            }
            // The menu item is available only while a project is open.
            return ServiceContainer.getProjectService().isOpenProject();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 3271255988121347303L, this);
            }
            throw e;
        }
    }
    
    @Override
    @MethodMark(method = -868565617616165272L)
    public boolean run() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-1869928374972043575L, this);
            }
            // Returns true whenever confirmClose completes without throwing, whether it closed the
            // project directly or showed the dialog instead.
            confirmClose();
            return true;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -1869928374972043575L, this);
            }
            throw e;
        }
    }
}
