package com.bravirex.licensing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import util.AppLog;

// Binds to the licensing service, registers a listener and keeps the result it sends. Only a
// LICENSED result from that service grants the licence.
public class LicenseUpdateManager {

    public static final String ACTION = "com.bravirex.licensing.IAideLicensingService";
    public static final String LICENSED = "LICENSED";

    private static volatile String result;
    private Context context;
    private boolean stopServiceWhenComplete;
    private boolean bound;

    public static boolean isLicensed() {
        return LICENSED.equals(result);
    }

    public void init(Context context, boolean stopServiceWhenComplete) {
        this.context = context;
        this.stopServiceWhenComplete = stopServiceWhenComplete;
    }

    public void start() {
        Intent intent = new Intent(ACTION);
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        if (info != null) {
            intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        if (!bound) {
            AppLog.log("No licensing service.");
            complete();
        }
    }

    public void stop() {
        if (bound) {
            bound = false;
            context.unbindService(connection);
        }
    }

    private void complete() {
        stop();
        if (stopServiceWhenComplete) {
            ((Service) context).stopSelf();
        }
    }

    private final ServiceConnection connection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                IAideLicensingService.Sub.asInterface(service).registerListener(listener);
            } catch (RemoteException e) {
                AppLog.log("License update failed: " + e);
                complete();
            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private final IAideLicenseResultListener.Sub listener = new IAideLicenseResultListener.Sub() {

        public void onResult(String status, String data) {
            result = status;
            AppLog.log("License result: " + status);
        }

        public void onComplete() {
            complete();
        }
    };
}
