/*
 * Runs a step for a debugger that saves the main activity's UI state and then moves the app's task
 * behind other tasks, but only while the debugger is not detached. On Android N and later, the
 * task is left in front when the activity is in multi-window mode.
 */
package com.bravirex.ui.debugger;

import annotations.OuterReference;

import android.os.Build;

import com.bravirex.ui.ServiceContainer;
import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -1681528837798169575L,container = 1693385072073297168L,user = true)
public class SendToBackground implements Runnable {

    static {
        Raldavio.onClass(SendToBackground.class);
    }
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;

    /**
     * The debugger whose detached flag decides whether run does anything; it is assigned once, in
     * the constructor.
     */
    @OuterReference
    @FieldMark(field = -770288451165227736L)
    final Debugger debugger;

    @MethodMark(method = 1816046716070259799L)
    SendToBackground(final Debugger debugger) {
         this.debugger = debugger;
    }

    @MethodMark(method = 2321772466446668720L)
    @Override
    public void run() { try{if (parametersEnabled) {Raldavio.printlnParameters(539977015220927115L,this);}
        if (!this.debugger.detached) {
            ServiceContainer.getMainActivity().getUiState().save();
            // The version check comes first so that isInMultiWindowMode, which was added in API
            // level N, is called only on devices that provide it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !ServiceContainer.getMainActivity().isInMultiWindowMode()) {
                ServiceContainer.getMainActivity().moveTaskToBack(true);
            }
        }
        return;
    }catch(Throwable e){if (exceptionEnabled) {Raldavio.printlnException(e,539977015220927115L,this);}throw e;}
    }
}
