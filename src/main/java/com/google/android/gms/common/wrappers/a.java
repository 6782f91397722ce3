package com.google.android.gms.common.wrappers;

import android.content.Context;

import com.google.android.gms.common.util.o;

public class a {
    private static Context j6;
    private static Boolean DW;

    // Checks whether the app runs as an instant app; the result is cached per application context.
    public static synchronized boolean j6(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recompute when nothing is cached or the application context has changed, since only one
        // context's answer is kept.
        if (j6 == null || DW == null || j6 != applicationContext) {
            DW = null;
            if (o.EQ()) {
                DW = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                // Older platforms: the instant apps runtime class is only present inside an instant app.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    DW = Boolean.valueOf(true);
                } catch (ClassNotFoundException unused) {
                    DW = Boolean.valueOf(false);
                }
            }
            // Stored only after DW is set, so a check that throws leaves the cache invalid and the
            // next call retries.
            j6 = applicationContext;
        }
        return DW.booleanValue();
    }
}
