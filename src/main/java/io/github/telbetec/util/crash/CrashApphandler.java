/*
 * Lazily builds one shared crash handler that acts as its own crash listener and, when told of a
 * crash, writes the log folder and log file paths to the Android error log.
 */
package io.github.telbetec.util.crash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

public class CrashApphandler  extends CrashAppLog implements CrashAppLog.OnCrashListener {
	public static CrashApphandler instance;
	
	public boolean enabled;
	
	// 获取单例
	public static CrashApphandler getInstance() {
	// Created without locking on first call; enabled always starts false.
	if (instance == null) {
	CrashApphandler logcrash = new CrashApphandler();
	final Handler handler = new Handler(Looper.getMainLooper());
	logcrash.enabled = false;
	instance = logcrash;
	}
	return instance;
	}
	
	
	

	@Override
	public final void onCrash(File logDir, File log) {
		Log.e("*********", "文件夹:" + logDir.getAbsolutePath()+ " - " + log.getAbsolutePath());
	}

}
