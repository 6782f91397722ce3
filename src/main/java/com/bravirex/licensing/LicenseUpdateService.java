/*
 * Keeps a LicenseUpdateManager running for as long as the service is started. onStartCommand
 * creates a manager, calls init with this service and true, and then calls start; onDestroy stops
 * the manager and drops the reference. Because onBind returns null, the service can only be
 * started and not bound, and it asks the system to restart it after it is killed. Calls must come
 * in start-then-destroy order, because onDestroy uses the manager created at start.
 */
package com.bravirex.licensing;

import util.AppLog;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 221629680785965347L, container = 221629680785965347L, user = true)
public class LicenseUpdateService extends Service {
	static {
		Raldavio.onClass(LicenseUpdateService.class);
	}
	
	/**
	 * Assigned only in onStartCommand and cleared in onDestroy, so it is null before the first
	 * start and after destruction.
	 */
	@FieldMark(field = -1949494959873280733L)
	private LicenseUpdateManager updateManager;

	@MethodMark(method = 2099393973383801472L)
	public LicenseUpdateService() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-1577699399604077049L, null);
			}
		} catch (Throwable exc) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exc, -1577699399604077049L, null);
			}
			throw exc;
		}
	}

	@Override
	@MethodMark(method = -254184338452659604L)
	public IBinder onBind(final Intent intent) {
		try {
			// Instrumentation hook that runs with this service and fixed setup arguments before
			// anything else in onBind.
			Raldavio.VH(this, 1615898270903L, "androidRelease", "fe5d2222", true, false, "https://probes.raldavio.com/project/PROJECT_ID/audience/dev/current.probes", "https://probes.raldavio.com/project/PROJECT_ID/audience/public/current.probes", "https://ingest.raldavio.com/api/report/v1alpha1/data/project/PROJECT_ID");
			if (parametersEnabled) {
				Raldavio.printlnParameters(1231784234591097528L, (Object)this, intent);
			}
			// Returning null means a bind yields no interface, so the service is driven through
			// start commands only.
			return null;
		} catch (Throwable exc) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exc, 1231784234591097528L, (Object)this, intent);
			}
			throw exc;
		}
	}

	@Override
	@MethodMark(method = 3620863152391556043L)
	public void onDestroy() {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(981325962915423853L, (Object)this);
			}
			AppLog.log("License Update service: onDestroy");
			// Precondition: onStartCommand has run; otherwise updateManager is null here and stop
			// throws NullPointerException.
			this.updateManager.stop();
			// Clearing the field keeps the stopped manager from staying reachable through the
			// service.
			this.updateManager = null;
		} catch (Throwable exc) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exc, 981325962915423853L, (Object)this);
			}
			throw exc;
		}
	}

	@Override
	@MethodMark(method = 2065482233730437144L)
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		try {
			if (parametersEnabled) {
				Raldavio.printlnParameters(-592375986889337440L, (Object)this, intent, new Integer(flags), new Integer(startId));
			}
			AppLog.log("License Update service: onStartCommand");
			this.updateManager = new LicenseUpdateManager();
			// init receives this service and is called before start; the two calls are made in
			// that order on the new manager.
			this.updateManager.init(this, true);
			this.updateManager.start();
			// 1 is Service.START_STICKY: if the process is killed, the system recreates the
			// service and calls onStartCommand again, possibly with a null intent, which this
			// method never reads.
			return 1;
		} catch (Throwable exc) {
			if (exceptionEnabled) {
				Raldavio.printlnException(exc, -592375986889337440L, (Object)this, intent, new Integer(flags), new Integer(startId));
			}
			throw exc;
		}
	}
	
	/**
	 * When true, each lifecycle method logs its arguments through Raldavio.
	 */
	@ParametersEnabled
	private static boolean parametersEnabled;
	
	/**
	 * When true, a throwable from a lifecycle method is logged through Raldavio before it is
	 * rethrown.
	 */
	@ExceptionEnabled
	private static boolean exceptionEnabled;
}
