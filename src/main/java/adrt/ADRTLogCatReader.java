package adrt;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads LogCat and sends the lines to ADRTSender.
 * The reader thread is started by onContext().
 */
public class ADRTLogCatReader implements Runnable {
	private static Context context;

    public static void onContext(Context c, String key) {
		if(context==null){
       		context = c.getApplicationContext();
			// Package not installed -> disabled
			try {
				c.getPackageManager().getPackageInfo(key, PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {
				return;
			}
        	ADRTSender.onContext(context, key);
	
			Thread t = new Thread(new ADRTLogCatReader(), "LogCat");
			t.setDaemon(true);
			t.start();
		}
    }

	/** Reads logcat output and forwards each line to ADRTSender. */
	public void run() {
    	try {
			Runtime runtime = Runtime.getRuntime();
			String logcat = System.getProperty("logcat.command", "logcat");
    	    // Clear logcat so we don't send the old logs again
	        runtime.exec(logcat + " -c").waitFor();
	        Process proc = runtime.exec(logcat + " -v threadtime");
			BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()), 20);
			String line;
			while ((line = reader.readLine()) != null) {
	        	ADRTSender.sendLogcatLines(new String[] { line });
			}
			
    	} catch (IOException e) {} catch (InterruptedException e) {}
	}
}
