package abcd;

import android.util.Log;

/**
 * The runtime's log, written to logcat under the tag "raldavio".
 */
public class Log2 {
    private static final String TAG = "raldavio";

    public static void log(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void error(String tag, Throwable t) {
        Log.e(TAG, tag, t);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(TAG, tag + ": " + msg, t);
    }

    public static void warn(String tag, String msg, Throwable t) {
        Log.w(TAG, tag + ": " + msg, t);
    }

    public static void reportError(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
