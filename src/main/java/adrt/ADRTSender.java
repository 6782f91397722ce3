package adrt;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Sends the debugged app's reports to the debugger (the IDE's package) as broadcasts: that the app
 * has started, breakpoint hits, the fields asked for and logcat lines.
 */
public class ADRTSender {
	static Context context;
	private static String debuggerPackageName;

	public static void onContext(Context c, String key) {
		context = c;
		debuggerPackageName = key;
		send(new Intent("com.adrt.CONNECT"), c.getPackageName());
	}

	public static void sendLogcatLines(String[] lines) {
		Intent intent = new Intent("com.adrt.LOGCAT_ENTRIES");
		intent.putExtra("lines", lines);
		send(intent, ADRT.getPackageName());
	}

	public static void sendBreakpointHit(String pkg, ArrayList<String> varNames, ArrayList<String> varValues, ArrayList<String> varKinds, ArrayList<String> methods, ArrayList<String> fileLines, ArrayList<String> kinds) {
		Intent intent = new Intent("com.adrt.BREAKPOINT_HIT");
		intent.putExtra("thread", Thread.currentThread().getName());
		intent.putStringArrayListExtra("variableNames", varNames);
		intent.putStringArrayListExtra("variableValues", varValues);
		intent.putStringArrayListExtra("variableKinds", varKinds);
		intent.putStringArrayListExtra("stackMethods", methods);
		intent.putStringArrayListExtra("stackFileLines", fileLines);
		intent.putStringArrayListExtra("stackKinds", kinds);
		send(intent, pkg);
	}

	public static void sendFields(String pkg, String path, ArrayList<String> names, ArrayList<String> values, ArrayList<String> kinds) {
		Intent intent = new Intent("com.adrt.FIELDS");
		intent.putExtra("path", path);
		intent.putStringArrayListExtra("fieldNames", names);
		intent.putStringArrayListExtra("fieldValues", values);
		intent.putStringArrayListExtra("fieldKinds", kinds);
		send(intent, pkg);
	}

	private static void send(Intent intent, String pkg) {
		if (context != null) {
			intent.setPackage(debuggerPackageName);
			intent.putExtra("package", pkg);
			context.sendBroadcast(intent);
		}
	}
}
