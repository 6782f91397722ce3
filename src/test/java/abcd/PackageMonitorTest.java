package abcd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class PackageMonitorTest {

    @After
    public void tearDown() throws Exception {
        Probes.stop();
    }

    private static String reported(String event) {
        for (PropertyStore.PropertyEntry entry : PropertyStore.listAll()) {
            if (entry.name.equals(event)) {
                return entry.properties.params.get("app").stringValue;
            }
        }
        return null;
    }

    @Test
    public void reportsInstalledAppsOnTheScanAndRemovedOnesAsUninstalled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[] {new Signature("0a0b")};
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.signatures = new Signature[] {new Signature("0c0d")};
        packages.installPackage(other);
        String app = "[[\"arg\", 0], [\"invoke\", \"getApplicationId\", 0]]";
        Probes.write(new File(context.getFilesDir(), "raldavio/probes/public.builtin.probes"), Probes.file(
                Probes.event("installed", Probes.param(Probes.hook("on_other_app_install"), "app", app)),
                Probes.event("uninstalled", Probes.param(Probes.hook("on_other_app_uninstall"), "app", app))))
                .setLastModified(Probes.BUILT_IN_TIME);

        Probes.start();
        assertEquals("com.example.other", reported("installed"));

        packages.deletePackage("com.example.other");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.other", reported("uninstalled"));
    }
}
