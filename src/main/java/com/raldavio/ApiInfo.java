package com.raldavio;

import internal.SharedState;

/**
 * Device and app facts, and labels for what the user sees. Several names don't say what they
 * return; DefaultApiInfo documents each.
 */
public interface ApiInfo {
    boolean isFirstLaunch();

    long getInstallTime();

    boolean isUpdate();

    long getUpdateTime();

    String describe(Object value);

    long getVersionCode();

    boolean hasVersion();

    boolean FH();

    SharedState getDiagnostics();

    int getLevelCount();

    long getElapsedNanos();

    String formatText(CharSequence text);

    boolean isReady();

    String toJsonString(Object value);

    String describeValue(Object value);

    String getHostName();

    String getVersionName();

    String getDeviceId();

    int getRetryCount();

    String getPlatformName();

    long getMemoryUsage();

    String getSessionId();

    String getUserAgent();

    boolean isEnabled();

    String getLocale();

    boolean isDebug();

    long getTimestamp();

    long getStartTime();

    String getLabel(int id);

    boolean isClosed();
}
