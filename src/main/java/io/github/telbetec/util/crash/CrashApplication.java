/*
 * Application subclass that links the shared crash handler to itself as listener during startup,
 * checking in attachBaseContext and again in onCreate, so the link is made at whichever point
 * logDir is already set.
 */
package io.github.telbetec.util.crash;

import android.app.Application;
import android.content.Context;

import io.github.telbetec.util.DebugUtil;

public class CrashApplication extends Application {
	
	public static CrashApplication instance;
	
	@Override
	public final void attachBaseContext(Context base) {
		DebugUtil.init(base, false);
		
		CrashApphandler instance = CrashApphandler.getInstance();
		// Sets the listener only when none exists and logDir is non-null, so an existing listener
		// is never replaced.
		if (instance.crashListener == null && instance.logDir != null) {
			instance.crashListener = instance;
		}
		super.attachBaseContext(base);
	}
	

	@Override
	public final void onCreate() {
		super.onCreate();
		// The static field is set here; the local variable below shadows it.
		instance = this;
		
		CrashApphandler instance = CrashApphandler.getInstance();
		if (instance.crashListener == null && instance.logDir != null) {
			instance.crashListener = instance;
		}
	}
}
