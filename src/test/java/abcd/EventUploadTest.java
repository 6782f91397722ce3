package abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravirex.engine.StringValue;
import com.raldavio.Raldavio;
import com.raldavio.server.IngestServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {
    private static final String REPORT_PATH = "/api/report/v1alpha1/data/project/PROJECT_ID";

    @After
    public void tearDown() throws Exception {
        for (File file : dir("logfiles-outgoing").listFiles((d, name) -> name.endsWith(".json"))) {
            file.delete();
        }
        Probes.stop();
    }

    private static File dir(String name) {
        return AppDirectories.getDirectory(Raldavio.getContext(), name);
    }

    @Test
    public void uploadsReportedEventsAndRemovesTheirFiles() throws Exception {
        final IngestServer server = new IngestServer(1000);
        Probes.start(server);
        Probes.loadStringValueEvent();

        new StringValue("hello");

        Probes.await(() -> server.getRecords().size() == 1 && Probes.pending("logfiles-outgoing") == 0);
        assertTrue(server.getRecords().get(0).contains("\"text\":\"hello\""));
        assertEquals(0, Probes.pending("logfiles-tmp"));
    }

    @Test
    public void stopsForGoodWhenTheServerIsGone() throws Exception {
        IngestServer server = new IngestServer(1000);
        Probes.start(server);
        Probes.loadStringValueEvent();
        server.removeProject();

        new StringValue("first");
        final File gone = AppDirectories.getGoneFile(Raldavio.getContext(), server.getUrl() + REPORT_PATH);
        Probes.await(gone::exists);
        new StringValue("second");

        assertEquals(1, Probes.pending("logfiles-outgoing"));
        assertEquals(0, Probes.pending("logfiles-tmp"));
        assertEquals(0, server.getRecords().size());
    }

    @Test
    public void throttlesAsLongAsTheServerAsks() throws Exception {
        final IngestServer server = new IngestServer(1);
        Probes.start(server);
        Probes.loadStringValueEvent();

        new StringValue("first");
        Probes.await(() -> server.getRecords().size() == 1);
        new StringValue("second");
        final File throttle = new File(dir("logfiles-outgoing"), "throttle");
        Probes.await(() -> throttle.length() > 0);
        new StringValue("third");

        long until = Long.parseLong(new String(Files.readAllBytes(throttle.toPath()), "UTF-8"));
        assertTrue(until > System.currentTimeMillis() + 3500 * 1000);
        assertEquals(1, Probes.pending("logfiles-outgoing"));
        assertEquals(0, Probes.pending("logfiles-tmp"));
        assertEquals(1, server.getRecords().size());
    }
}
