// Stand-in for Play services basement's platform-version helper (play-services-basement is not served
// by the registry): only the check that the wrappers call.
package com.google.android.gms.common.util;

import android.os.Build;

public final class PlatformVersion {
    /** Whether the platform is Android O (API 26) or later, where PackageManager.isInstantApp exists. */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
