package util;

import android.util.Log;

// The app's debug log.
public class AppLog {

    public static void log(String message) {
        Log.d("AppLog", message);
    }
}
