package abcd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.raldavio.Raldavio;

/**
 * Reports are held while the user has restricted the app's background data (Data Saver).
 */
public class OptOutChecker {

    public static boolean isReportingEnabled() {
        ConnectivityManager manager = (ConnectivityManager) Raldavio.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Data Saver came with API 24.
        return Build.VERSION.SDK_INT < 24
                || manager.getRestrictBackgroundStatus() != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }
}
