package com.google.android.gms.common.wrappers;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantApps {
    private static Context cachedContext;
    private static Boolean cachedIsInstantApp;

    // Checks whether the app runs as an instant app; the result is cached per application context.
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recompute when nothing is cached or the application context has changed, since only one
        // context's answer is kept.
        if (cachedContext == null || cachedIsInstantApp == null || cachedContext != applicationContext) {
            cachedIsInstantApp = null;
            if (PlatformVersion.isAtLeastO()) {
                cachedIsInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                // Older platforms: the instant apps runtime class is only present inside an instant app.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedIsInstantApp = Boolean.valueOf(true);
                } catch (ClassNotFoundException unused) {
                    cachedIsInstantApp = Boolean.valueOf(false);
                }
            }
            // Stored only after cachedIsInstantApp is set, so a check that throws leaves the cache
            // invalid and the next call retries.
            cachedContext = applicationContext;
        }
        return cachedIsInstantApp.booleanValue();
    }
}
