/*
 * Runs a caller's Runnable at once on the calling thread through runWithActivity, logging the
 * arguments through Raldavio when parametersEnabled is set and logging any Throwable when
 * exceptionEnabled is set before rethrowing it.
 */
package com.bravirex.ui.trainer;

import android.app.Activity;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz=167497278690984073L,
             container=167497278690984073L,
             user=true
)
public class TrainerRunnables
{
	static
	{
		// Registers the class with Raldavio when the class is first initialised.
		Raldavio.onClass(TrainerRunnables.class);
	}
	/**
	 * Both flags start false; they gate the Raldavio logging calls in this class.
	 */
	@ParametersEnabled
	private static boolean parametersEnabled;
	@ExceptionEnabled
	private static boolean exceptionEnabled;
	
	@MethodMark(method=-2460454474644502785L)
	public TrainerRunnables() {
	try
	{
	    if (parametersEnabled)
	    {
	      Raldavio.printlnParameters(73141753243537695L, null);
	    }
	    ;
	  }
	  catch (Throwable e) {
	    if (exceptionEnabled) {
	      Raldavio.printlnException(e, 73141753243537695L, null);
	    }
	    throw e;
	  }
	}
	
	/**
	 * The activity is only passed to the logging calls and is otherwise unused. r runs
	 * synchronously, and a null r makes r.run() throw NullPointerException, which is logged and
	 * rethrown.
	 */
	@MethodMark(method=-2881496348634630672L)
	public static void runWithActivity(Activity activity, Runnable r) {
	try
	{
	  if (parametersEnabled)
	  {
	     Raldavio.printlnParameters(-6477100018112226784L, null, activity, r);
	  }
	  r.run();  return; } catch (Throwable e) { if (exceptionEnabled) {
	    Raldavio.printlnException(e, -6477100018112226784L, null, activity, r);
	  }
	  throw e;
	}

}
}
