package com.bravirex.licensing;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

// Starts LicenseUpdateService each time the alarm that scheduleAlarm sets goes off.
public class LicenseUpdateAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, LicenseUpdateService.class));
    }

    // A daily alarm, the first a quarter of an hour from now; it replaces one set before.
    public static void scheduleAlarm(Context context) {
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, new Intent(context, LicenseUpdateAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_DAY, operation);
    }
}
