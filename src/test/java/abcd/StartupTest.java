package abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravirex.ui.preferences.DropboxPreferencesFragment;
import com.bravirex.ui.preferences.SourceControlPreferencesFragment;
import com.raldavio.server.IngestServer;
import com.raldavio.server.ProbeServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private void openPreferences() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.getFragmentManager().beginTransaction().add(new SourceControlPreferencesFragment(), "a")
                .add(new DropboxPreferencesFragment(), "b").commitNow();
    }

    @After
    public void tearDown() throws Exception {
        Probes.stop();
    }

    @Test
    public void startsOnceWithTheDownloadedProbes() throws Exception {
        File root = Files.createTempDirectory("probes").toFile();
        Probes.write(new File(root, Probes.PUBLIC_PATH), Probes.file(Probes.event("started",
                Probes.param(Probes.hook("on_application_create").put("isPropertyWithHistory", true),
                        "pkg", "[[\"arg\", 0], [\"invoke\", \"getPackageName\", 0]]"))));
        Probes.serve(new ProbeServer(root), new IngestServer(1000));

        openPreferences();

        assertTrue(ProbeLoader.hasProbe("started"));
        List<PropertyStore.PropertyEntry> entries = PropertyStore.listAll();
        assertEquals(1, entries.size());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                entries.get(0).properties.params.get("pkg").stringValue);
    }

    @Test
    public void prefersBuiltInProbesToADownloadOlderThanTheBuild() throws Exception {
        Probes.serve(new ProbeServer(Files.createTempDirectory("probes").toFile()), new IngestServer(1000));
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "raldavio/probes");
        Probes.write(new File(dir, "public.builtin.probes"), Probes.file(Probes.event("builtin")))
                .setLastModified(Probes.BUILT_IN_TIME);
        Probes.write(new File(dir, "public.current.probes"), Probes.file(Probes.event("old")))
                .setLastModified(Probes.BUILT_IN_TIME - 1000);

        openPreferences();

        assertTrue(ProbeLoader.hasProbe("builtin"));
        assertFalse(ProbeLoader.hasProbe("old"));
    }
}
