/*
 * Menu and keyboard command that opens the LogCat process-filter dialog on the main activity. The
 * menu framework reads its key stroke, menu item id and name, and asks isEnabled and isVisible
 * whether to offer it; run performs the action. isEnabled reuses the visibility test, so the
 * command is enabled exactly when it is visible. Every method wraps its body in the same pattern:
 * when the static parametersEnabled flag is set, it reports the call to Raldavio before doing its
 * work. When exceptionEnabled is set, it reports any Throwable and then rethrows it unchanged.
 */
package abcd;

import com.bravirex.common.KeyStroke;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.KeyStrokeCommand;
import com.bravirex.ui.command.MenuCommand;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 2397962029714200101L, container = 2397962029714200101L, user = true)
public class LogCatProcessFilterCommand implements MenuCommand, KeyStrokeCommand {
    static {
        // Registers the class with Raldavio once, when the class is initialised.
        Raldavio.onClass(LogCatProcessFilterCommand.class);
    }

    @MethodMark(method = 424384892704116825L)
    public LogCatProcessFilterCommand() {
        try {
            if (parametersEnabled) { 
                // The constructor has no receiver yet, so null is passed where the other methods
                // pass this, along with an empty array because it takes no arguments.
                Raldavio.printlnParameters(-832772384792246976L, null, new Object[] {});
            }
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -832772384792246976L, null, new Object[] {});
            }
            // Rethrowing a Throwable compiles because the try body throws only unchecked
            // exceptions, so the caller still sees the original failure after it has been
            // reported.
            throw e;
        }
    }

    @Override
    @MethodMark(method = -969311177542809645L)
    public KeyStroke getKeyStroke() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(1817243934918193125L, this, new Object[] {});
            }
            // 34 is the key code of F
            return new KeyStroke(34, false, true, false);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1817243934918193125L, this, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 2830391098124965200L)
    public int getMenuItemId() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(-4661642295206537760L, this, new Object[] {});
            }
            return R.id.menu_logcat_filter_by_process;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -4661642295206537760L, this, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -2713273667363226968L)
    public String getName() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(-2728868209644465152L, this, new Object[] {});
            }
            return "LogCat - Filter by Process";
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -2728868209644465152L, this, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 150313274645987376L)
    public boolean isEnabled() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(531183703994843780L, this, new Object[] {});
            }
            // isVisible ignores its inMenu argument, so passing false gives the same answer the
            // menu would get; enabled and visible can therefore never differ.
            return isVisible(false);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 531183703994843780L, this, new Object[] {});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -1488414560744181240L)
    public boolean isVisible(boolean inMenu) {
        try {
            if (parametersEnabled) { 
                // The boolean is passed bare here, while the catch block below wraps it in an
                // explicit Object array.
                Raldavio.printlnParameters(1113400936222936320L, this, inMenu);
            }
            // Hidden only when the app id is "com.bravirex.web". A null appId would throw
            // NullPointerException here rather than return false.
            return !ServiceContainer.appId.equals("com.bravirex.web");
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1113400936222936320L, this, new Object[] {new Boolean(inMenu)});
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -2231963921771460480L)
    public boolean run() {
        try {
            if (parametersEnabled) { 
                Raldavio.printlnParameters(-1306491938306740440L, this, new Object[] {});
            }
            // run returns true only after asking the main activity's LogCat view to show its
            // process dialog; if any call in that chain throws, the exception propagates instead.
            ServiceContainer.getMainActivity().getLogCat().showProcessDialog();
            return true;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -1306491938306740440L, this, new Object[] {});
            }
            throw e;
        }
    }
    

    /**
     * Static switch that, through the Raldavio annotation, gates the exception reports in every
     * catch block of this class.
     */
    @ExceptionEnabled
    private static boolean exceptionEnabled;

    /**
     * Static switch that gates the parameter reports made at the start of each method.
     */
    @ParametersEnabled
    private static boolean parametersEnabled;
    
}
