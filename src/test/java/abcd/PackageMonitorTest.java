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

    private static ParamValue reported(String event) {
        for (PropertyStore.PropertyEntry entry : PropertyStore.listAll()) {
            if (entry.name.equals(event)) {
                return entry.properties.params.get("app");
            }
        }
        return null;
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager packages = shadowOf(context.getPackageManager());

    private void install(String name, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.signatures = new Signature[] {new Signature(signature)};
        packages.installPackage(info);
    }

    private void broadcast(String action, String name) {
        context.sendBroadcast(new Intent(action, Uri.parse("package:" + name)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the runtime with built-in probes whose two events report the other app by the expression. */
    private void start(String expression) throws Exception {
        packages.getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[] {new Signature("0a0b")};
        Probes.write(new File(context.getFilesDir(), "raldavio/probes/public.builtin.probes"), Probes.file(
                Probes.event("installed", Probes.param(Probes.hook("on_other_app_install"), "app", expression)),
                Probes.event("uninstalled", Probes.param(Probes.hook("on_other_app_uninstall"), "app", expression))))
                .setLastModified(Probes.BUILT_IN_TIME);
        Probes.start();
    }

    @Test
    public void reportsInstalledAppsOnTheScanAndRemovedOnesAsUninstalled() throws Exception {
        install("com.example.other", "0c0d");
        start("[[\"arg\", 0], [\"invoke\", \"getApplicationId\", 0]]");
        assertEquals("com.example.other", reported("installed").stringValue);

        packages.deletePackage("com.example.other");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.other");
        assertEquals("com.example.other", reported("uninstalled").stringValue);
    }

    @Test
    public void anAppSignedLikeUsStaysSignedWhenAnotherOneIsInstalled() throws Exception {
        install("com.example.first", "0a0b");
        start("[[\"arg\", 0], [\"field\", \"signedBySameKey\"]]");
        install("com.example.second", "0a0b");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.second");

        packages.deletePackage("com.example.first");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.first");
        assertEquals(Boolean.TRUE, reported("uninstalled").booleanValue);
    }
}
