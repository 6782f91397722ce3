package com.raldavio;

import internal.SharedState;

/**
 * Device and app facts, and labels for what the user sees. The names of the label methods don't
 * say what they return; DefaultApiInfo documents each.
 */
public interface ApiInfo {
    boolean isFirstLaunch();

    long getInstallTime();

    boolean isUpdate();

    long getUpdateTime();

    String describe(Object value);

    long getVersionCode();

    boolean hasPreviousLaunch();

    boolean isMainProcess();

    SharedState getDiagnostics();

    int getKeyboardHeight();

    long getMillisSinceInstall();

    String formatText(CharSequence text);

    boolean runsInMainProcess();

    String toJsonString(Object value);

    String describeValue(Object value);

    String getProcessNameSuffix();

    String getLibraryVersion();

    String getScreenDescription();

    int getPackageVersionCode();

    String getPackageVersionName();

    long getTotalMemory();

    String getAppLabel();

    String getHardwareFeatures();

    boolean isWatch();

    String getAppPackageName();

    boolean isUpdatedSinceInstall();

    long getFirstInstallTime();

    long getLastUpdateTime();

    String getLabel(int id);

    boolean isMainThread();
}
