/*
 * Hands out one process-wide PackageManagerWrapper, built lazily on first call from the
 * application context, or the given context when that is null; later calls return the same wrapper
 * whatever context they pass.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

public class Wrappers {
    private static Wrappers instance = new Wrappers();
    private PackageManagerWrapper packageManagerWrapper = null;

    /**
     * Synchronized so that concurrent first calls build only one wrapper.
     */
    private final synchronized PackageManagerWrapper getWrapper(Context context) {
        Context wrappedContext;
        if (this.packageManagerWrapper == null) {
            if (context.getApplicationContext() != null) {
                wrappedContext = context.getApplicationContext();
            } else {
                wrappedContext = context;
            }
            this.packageManagerWrapper = new PackageManagerWrapper(wrappedContext);
        }
        return this.packageManagerWrapper;
    }

    public static PackageManagerWrapper packageManager(Context context) {
        return instance.getWrapper(context);
    }
}
