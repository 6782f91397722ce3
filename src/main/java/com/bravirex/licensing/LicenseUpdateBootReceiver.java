/*
 * Logs a received broadcast, which the log message calls a boot broadcast, and schedules the
 * license update alarm through LicenseUpdateAlarmReceiver.scheduleAlarm.
 */
package com.bravirex.licensing;

import util.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 2241005384696799177L, container = 2241005384696799177L, user = true)
public class LicenseUpdateBootReceiver extends BroadcastReceiver {
	static {
		Raldavio.onClass(LicenseUpdateBootReceiver.class);
	}
	
	@MethodMark(method = 863303912451594648L)
	public LicenseUpdateBootReceiver() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-277367152744084903L, null);
			}
		} catch (Throwable exc) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exc, -277367152744084903L, null);
			}
			throw exc;
		}
	}

	@Override
	@MethodMark(method = 2746504164480841251L)
	public void onReceive(final Context context, final Intent intent) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(104360854923926505L, (Object)this, context, intent);
			}
			AppLog.log("Boot broadcast received.");
			// The intent's action is never checked, so every broadcast delivered to this receiver
			// schedules the alarm using only the context.
			LicenseUpdateAlarmReceiver.scheduleAlarm(context);
		} catch (Throwable exc) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exc, 104360854923926505L, (Object)this, context, intent);
			}
			throw exc;
		}
	}
	
	/**
	 * When true, the constructor and onReceive log their arguments through Raldavio.
	 */
	@ParametersEnabled
	private static boolean parametersEnabled;
	
	/**
	 * When true, a throwable from these methods is logged through Raldavio before it is rethrown.
	 */
	@ExceptionEnabled
	private static boolean exceptionEnabled;
}
