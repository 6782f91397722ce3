package abcd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import com.raldavio.Raldavio;

/**
 * Whether the device is online, and who wants to hear when that changes.
 */
public class NetworkMonitor {

    public interface NetworkStateListener {
        void onNetworkStateChanged(boolean networkAvailable);
    }

    private static ConnectivityManager manager() {
        return (ConnectivityManager) Raldavio.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = manager().getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void addListener(final NetworkStateListener listener) {
        manager().registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                listener.onNetworkStateChanged(true);
            }

            @Override
            public void onLost(Network network) {
                listener.onNetworkStateChanged(false);
            }
        });
    }
}
