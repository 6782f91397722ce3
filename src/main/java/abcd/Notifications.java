package abcd;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.raldavio.Raldavio;

/**
 * Shows the runtime's own notices as notifications.
 */
public class Notifications {
    private static final String CHANNEL = "raldavio";

    public static void show(int id, int iconRes, String text) {
        Context context = Raldavio.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        manager.notify(id, builder.setSmallIcon(iconRes).setContentText(text).build());
    }
}
