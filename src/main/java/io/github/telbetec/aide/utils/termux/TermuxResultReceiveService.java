/*
 * Receives the PendingIntent that Termux fires when a command finishes and turns it into an in-app
 * broadcast for TermuxResultReceiver. onStartCommand hands each intent to a single-thread
 * executor. The executor reads the result bundle, rebroadcasts stdout, stderr, exit code and the
 * custom_action tag, then stops the service for that start id. A missing intent or bundle produces
 * an untagged error broadcast instead. The static counter supplies the ids that
 * TermuxCommandHandler uses as PendingIntent request codes.
 */
package io.github.telbetec.aide.utils.termux;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TermuxResultReceiveService extends Service {

    /**
     * Shared with TermuxCommandHandler, which reads and increments it under this class's lock; it
     * lives only as long as the process.
     */
    public static int executionCounter = 1000;
    public ExecutorService executor;

    @Override
    public final void onCreate() {
        super.onCreate();
        // A single worker thread handles results one at a time, in the order they arrive.
        executor = Executors.newSingleThreadExecutor();
        NotificationChannel channel = new NotificationChannel(
            "termux_runner_channel",
            "Termux Runner Service",
            NotificationManager.IMPORTANCE_MIN);
        channel.setDescription("Running background tasks");
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags,final int startId) {
        
        // On Android 14 and later the service enters the foreground with a minimal notification on
        // the channel made in onCreate, before any other work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Notification notification = new NotificationCompat.Builder(this, "termux_runner_channel")
            .setContentTitle("Processing Command")
            .setSmallIcon(android.R.drawable.ic_menu_info_details)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .build();
            ServiceCompat.startForeground(this, 100, notification,  ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        }
        
        if (intent == null) {
            Log.e("aaa", "onStartCommand: Intent is null");
            sendErrorBroadcast("Service started with null intent");
            // stopSelf with a start id stops the service only when no later start has arrived, so
            // a result still queued on the executor is not cut off.
            stopSelf(startId);
            return START_NOT_STICKY;
        }


        executor.execute(() -> handleServiceCommand(intent, startId));
        
        return START_NOT_STICKY;
        
    }

    private void handleServiceCommand(Intent intent, int startId) {
        // Output is read from the Bundle extra named result; absent keys fall back to empty
        // strings and exit code -1.
        Bundle resultBundle = intent.getBundleExtra("result");
        String customAction = intent.getStringExtra("custom_action");
        String out = "";
        String err = "";
        int code = -1;

        if (resultBundle != null) {
            out = resultBundle.getString("stdout", "");
            err = resultBundle.getString("stderr", "");
            code = resultBundle.getInt("exitCode", -1);

            Intent broadcast = new Intent("example.devuser.termuxrunner.RESULT_RECEIVED");
            broadcast.putExtra("extra_result_stdout", out);
            broadcast.putExtra("extra_result_stderr", err);
            broadcast.putExtra("extra_result_exit_code", code);
            broadcast.putExtra("custom_action", customAction);
            // Limiting the broadcast to this package lets it reach the not-exported receiver that
            // TermuxCommandHandler registers.
            broadcast.setPackage(getPackageName());
            
            sendBroadcast(broadcast);
        } else {
            sendErrorBroadcast("result_bundle missing");
        }
        
        // 停止服务
        stopSelf(startId);
    }

    /**
     * Carries no custom_action, so TermuxResultReceiver takes its default branch and only
     * dismisses the progress dialog and re-enables the buttons. The error text goes in stderr with
     * exit code -1.
     */
    public final void sendErrorBroadcast(String error) {
        Intent broadcast = new Intent("example.devuser.termuxrunner.RESULT_RECEIVED");
        broadcast.putExtra("extra_result_stdout", "");
        broadcast.putExtra("extra_result_stderr", "Internal Error: " + error);
        broadcast.putExtra("extra_result_exit_code", -1);
        broadcast.setPackage(getPackageName());
        sendBroadcast(broadcast);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            executor.shutdown();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
