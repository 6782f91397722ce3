package com.raldavio;

import android.content.Context;

/**
 * Entry points that the instrumented code calls: class registration, method enter and method throw,
 * and the start-up call. None of them throws.
 */
public final class Raldavio {
    private static Context context;
    private static String variant;
    private static String libraryVersion;

    private Raldavio() {
    }

    public static Context getContext() {
        return context;
    }

    public static String getVariant() {
        return variant;
    }

    public static String getLibraryVersion() {
        return libraryVersion;
    }

    public static void onClass(Class<?> c) {
    }

    public static void printlnParameters(long callId, Object self, Object... args) {
    }

    public static void printlnException(Throwable t, long callId, Object self, Object... args) {
    }

    public static synchronized void VH(Object owner, long builtInProbesTime, String variant, String version,
            boolean waitForLoad, boolean dev, String devProbesUrl, String publicProbesUrl, String reportUrl) {
        if (context != null) {
            return;
        }
        Context c = owner instanceof android.app.Fragment ? ((android.app.Fragment) owner).getActivity()
                : owner instanceof Context ? (Context) owner : null;
        if (c == null) {
            return;
        }
        context = c.getApplicationContext();
        Raldavio.variant = variant;
        libraryVersion = version;
    }
}
