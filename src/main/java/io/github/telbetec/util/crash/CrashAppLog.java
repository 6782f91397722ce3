package io.github.telbetec.util.crash;

import io.github.telbetec.util.ContextUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

// Becomes the default uncaught-exception handler: writes each crash into a log file under logDir,
// tells crashListener, then hands the exception on to the handler it replaced.
public abstract class CrashAppLog implements Thread.UncaughtExceptionHandler {

	public interface OnCrashListener {
		void onCrash(File logDir, File log);
	}

	public File logDir;
	public OnCrashListener crashListener;
	private final Thread.UncaughtExceptionHandler previousHandler;

	public CrashAppLog() {
		logDir = new File(ContextUtil.getApplication().getFilesDir(), "crash");
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		File log = new File(logDir, "crash-" + System.currentTimeMillis() + ".log");
		logDir.mkdirs();
		try (PrintWriter writer = new PrintWriter(new FileWriter(log))) {
			writer.println("Thread: " + thread.getName());
			e.printStackTrace(writer);
		} catch (IOException ignored) {
			log = null;
		}
		if (crashListener != null && log != null) {
			crashListener.onCrash(logDir, log);
		}
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, e);
		}
	}
}
