package com.google.android.gms.common.wrappers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
    @Test
    public void instantAppAnswerIsCachedPerApplicationContext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(InstantApps.isInstantApp(app));

        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertFalse(InstantApps.isInstantApp(app));

        Context otherApplication = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertTrue(InstantApps.isInstantApp(otherApplication));
    }

    @Test
    public void oneWrapperServesAllContexts() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(Wrappers.packageManager(app), Wrappers.packageManager(new ContextWrapper(app)));
    }
}
