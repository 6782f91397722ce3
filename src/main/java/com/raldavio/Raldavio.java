package com.raldavio;

import android.content.Context;

import android.app.Application;

import abcd.ArgResolver;
import abcd.BuildMode;
import abcd.EventCache;
import abcd.EventSink;
import abcd.HookDispatcher;
import abcd.Log2;
import abcd.PackageMonitor;
import abcd.ProbeLoader;
import abcd.ProbeStats;
import abcd.WindowTracker;

import java.net.URL;

/**
 * Entry points that the instrumented code calls: class registration, method enter and method throw,
 * and the start-up call. None of them throws.
 */
public final class Raldavio {
    private static Context context;
    private static String variant;
    private static String libraryVersion;
    private static boolean dev;
    private static boolean crashHandlerSet;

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

    public static boolean isDev() {
        return dev;
    }

    public static void onClass(Class<?> c) {
        try {
            ArgResolver.addClass(c);
        } catch (Throwable t) {
            Log2.error("onClass", t);
        }
    }

    public static void printlnParameters(long callId, Object self, Object... args) {
        try {
            HookDispatcher.dispatchEnter(callId, self, args);
        } catch (Throwable t) {
            Log2.error("printlnParameters", t);
        }
    }

    public static void printlnException(Throwable t, long callId, Object self, Object... args) {
        try {
            HookDispatcher.dispatchThrow(callId, t, self, args);
        } catch (Throwable e) {
            Log2.error("printlnException", e);
        }
    }

    /**
     * Starts the runtime once for the application of the owner (a fragment or a service):
     * the device facts, the probes, the event upload, the scan of installed apps, the tracking of
     * activity windows, the application-create hooks and the crash hooks.
     */
    public static synchronized void VH(Object owner, long builtInProbesTime, String variant, String version,
            boolean waitForLoad, boolean dev, String devProbesUrl, String publicProbesUrl, String reportUrl) {
        Context c = owner instanceof android.app.Fragment ? ((android.app.Fragment) owner).getActivity()
                : owner instanceof Context ? (Context) owner : null;
        if (c == null || context == c.getApplicationContext()) {
            return;
        }
        context = c.getApplicationContext();
        Raldavio.variant = variant;
        libraryVersion = version;
        Raldavio.dev = dev;
        try {
            DefaultApiInfo.initialize();
            BuildMode.refresh();
            ProbeLoader.startLoading(waitForLoad, builtInProbesTime, local(devProbesUrl), local(publicProbesUrl));
            EventSink sink = new EventCache();
            ProbeStats.setSink(sink);
            sink.start(local(reportUrl));
            PackageMonitor.scanInstalledPackages();
            WindowTracker.start((Application) context);
            HookDispatcher.dispatchApplicationCreate();
            if (!crashHandlerSet) {
                crashHandlerSet = true;
                final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable) {
                        try {
                            HookDispatcher.dispatchUncaughtException(thread, throwable);
                        } catch (Throwable t) {
                            Log2.error("uncaughtException", t);
                        }
                        if (previous != null) {
                            previous.uncaughtException(thread, throwable);
                        }
                    }
                });
            }
        } catch (Throwable t) {
            Log2.error("Start-up", t);
        }
    }

    /**
     * The system property "raldavio.server.HOST" (a base URL such as http://127.0.0.1:8080) points
     * the code's URLs on HOST at another server; without it a URL stays as it is.
     */
    private static String local(String url) {
        try {
            URL parsed = new URL(url);
            String server = System.getProperty("raldavio.server." + parsed.getHost());
            return server == null ? url : server + parsed.getFile();
        } catch (Exception e) {
            return url;
        }
    }
}
