package com.google.android.gms.common.wrappers;

import android.content.Context;

public class b {
    private static b DW = new b();
    private PackageManagerWrapper j6 = null;

    /**
     * Built once from the first context seen; later calls return it whatever context they pass.
     */
    private final synchronized PackageManagerWrapper DW(Context context) {
        Context context2;
        if (this.j6 == null) {
            // Falls back to the given context when it has no application context.
            if (context.getApplicationContext() != null) {
                context2 = context.getApplicationContext();
            } else {
                context2 = context;
            }
            this.j6 = new PackageManagerWrapper(context2);
        }
        return this.j6;
    }

    public static PackageManagerWrapper j6(Context context) {
        return DW.DW(context);
    }
}
