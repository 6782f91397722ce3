/*
 * Menu command that opens the trainer course screen from the main activity. The menu framework
 * reads its menu item id and asks isEnabled and isVisible whether to offer it. isEnabled returns
 * true unconditionally, while isVisible depends on whether the trainer service reports a course as
 * available. run launches TrainerCourseActivity. Each method reports its call and any Throwable to
 * Raldavio when the matching static flag is set, then rethrows the failure unchanged.
 */
package abcd;

import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.activities.TrainerCourseActivity;
import com.bravirex.ui.command.MenuCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -7123458150197686377L, container = -7123458150197686377L, user = true)
public class TrainerCourseCommand implements MenuCommand {
    static {
        Raldavio.onClass(TrainerCourseCommand.class);
    }

    @MethodMark(method = 2492165808673598473L)
    public TrainerCourseCommand() {
        try {
            if (parametersEnabled) { 
                // null stands in for the receiver because the object is still being constructed,
                // and the empty array reflects that there are no arguments.
                Raldavio.printlnParameters(4428936755619537064L, null, new Object[] {});
            }
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 4428936755619537064L, null, new Object[] {});
            }
            throw e;
        }
    }
    @Override
    @MethodMark(method = -4881910380879618900L)
    public int getMenuItemId() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(3322353250765122280L, this, new Object[] {});
            }
            return R.id.menu_learn_app_planning;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 3322353250765122280L, this, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -2416802882105074960L)
    public boolean isEnabled() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(2328394127741299296L, this, new Object[] {});
            }
            // Because enabling never depends on state, visibility alone decides whether the course
            // is offered.
            return true;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 2328394127741299296L, this, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -1368079627753764728L)
    public boolean isVisible(boolean inMenu) {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(-213963124776481900L, this, inMenu);
            }
            // inMenu is ignored, so the answer depends only on the trainer service and is
            // recomputed on each call.
            return ServiceContainer.getTrainerService().isCourseAvailable();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                // The boolean is boxed into an array here, whereas the entry report at the top
                // passes it bare.
                Raldavio.printlnException(e, -213963124776481900L, this, new Object[] {new Boolean(inMenu)});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 73328679203710036L)
    public boolean run() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(1307096376982046024L, this, new Object[] {});
            }
            // run returns true once the launch has been requested; an exception from the launch
            // propagates after it has been reported.
            TrainerCourseActivity.show(ServiceContainer.getMainActivity());
            return true;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1307096376982046024L, this, new Object[] {});
            }
            throw e;
        }
    }
    

    /**
     * Static switches that gate the exception reports and the parameter reports for every method
     * of this class.
     */
    @ExceptionEnabled
    private static boolean exceptionEnabled;

    @ParametersEnabled
    private static boolean parametersEnabled;
    
}
