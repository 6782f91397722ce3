/*
 * Listens for debugger command broadcasts and forwards each one to the matching static ADRT
 * method. onContext registers one receiver for eight actions on the application context, runs
 * onReceive on its own HandlerThread instead of the main thread, and delivers only from senders
 * holding PERMISSION.
 */
package adrt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

public class ADRTReceiver extends BroadcastReceiver {
	// Only the debugger, which declares this permission at signature level, may send the commands.
	private static final String PERMISSION = "com.adrt.permission.DEBUG";

	public static void onContext(Context c) {
		HandlerThread receiveThread = new HandlerThread("ADRTReceiver");
		receiveThread.start();
		Handler h = new Handler(receiveThread.getLooper());
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.adrt.RESUME");
		filter.addAction("com.adrt.SET_BREAKPOINTS");
		filter.addAction("com.adrt.STEP_OVER");
		filter.addAction("com.adrt.STEP_IN");
		filter.addAction("com.adrt.STEP_OUT");
		filter.addAction("com.adrt.GET_FIELDS");
		filter.addAction("com.adrt.DISCONNECT");
		filter.addAction("com.adrt.KILL");
		ADRTReceiver ar = new ADRTReceiver();
		// From API 33 a receiver registered at runtime must state whether other apps may reach it;
		// it is exported so broadcasts from outside this app arrive, still gated by PERMISSION.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			c.getApplicationContext().registerReceiver(ar, filter, PERMISSION, h, Context.RECEIVER_EXPORTED);
		} else {
			c.getApplicationContext().registerReceiver(ar, filter, PERMISSION, h);
		}
	}

	/**
	 * Both breakpoint actions read the string list extra "breakpoints", GET_FIELDS reads the
	 * "path" string, and the other actions take no extras; an action matching no branch does
	 * nothing.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if("com.adrt.RESUME".equals(intent.getAction())) {
			ADRT.resume(intent.getStringArrayListExtra("breakpoints"));
		}
		else if("com.adrt.SET_BREAKPOINTS".equals(intent.getAction())) {
			ADRT.setBreakpoints(intent.getStringArrayListExtra("breakpoints"));
		}
		else if("com.adrt.STEP_OVER".equals(intent.getAction())) {
			ADRT.stepOver();
		}
		else if("com.adrt.STEP_IN".equals(intent.getAction())) {
			ADRT.stepIn();
		}
		else if("com.adrt.STEP_OUT".equals(intent.getAction())) {
			ADRT.stepOut();
		}
		else if("com.adrt.GET_FIELDS".equals(intent.getAction())) {
			ADRT.sendFields(intent.getStringExtra("path"));
		}
		else if("com.adrt.DISCONNECT".equals(intent.getAction())) {
			ADRT.disconnect();
		}
		else if("com.adrt.KILL".equals(intent.getAction())) {
			ADRT.stop();
		}
	}
}
