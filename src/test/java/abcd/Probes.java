package abcd;

import com.raldavio.Raldavio;
import com.raldavio.server.IngestServer;
import com.raldavio.server.ProbeServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Probe files for the tests, and the runtime started the way the app starts it.
 */
public final class Probes {
    static final long BUILT_IN_TIME = 1615898270903L;
    static final String PUBLIC_PATH = "project/PROJECT_ID/audience/public/current.probes";

    static ProbeServer probeServer;
    static IngestServer ingestServer;

    /** Points the code's URLs at the stand-ins. */
    static void serve(ProbeServer probes, IngestServer ingest) {
        probeServer = probes;
        ingestServer = ingest;
        System.setProperty("raldavio.server.probes.raldavio.com", probes.getUrl());
        System.setProperty("raldavio.server.ingest.raldavio.com", ingest.getUrl());
    }

    /** Starts the runtime with stand-ins that serve no probes and accept every upload. */
    public static void start() throws IOException {
        start(new IngestServer(1000));
    }

    static void start(IngestServer ingest) throws IOException {
        serve(new ProbeServer(Files.createTempDirectory("probes").toFile()), ingest);
        Raldavio.VH(RuntimeEnvironment.getApplication(), BUILT_IN_TIME, "androidRelease", "fe5d2222", false, false,
                "https://probes.raldavio.com/project/PROJECT_ID/audience/dev/current.probes",
                "https://probes.raldavio.com/" + PUBLIC_PATH,
                "https://ingest.raldavio.com/api/report/v1alpha1/data/project/PROJECT_ID");
    }

    /** Waits for the reports of the test to be uploaded, then stops the stand-ins. */
    public static void stop() throws Exception {
        ProbeLoader.openProbes(null, false);
        await(() -> pending("logfiles-tmp") + pending("logfiles-outgoing") == 0);
        probeServer.stop();
        ingestServer.stop();
    }

    static int pending(String dir) {
        return AppDirectories.getDirectory(Raldavio.getContext(), dir).list((d, name) -> name.endsWith(".json")).length;
    }

    /** Waits up to 20 s for a background thread of the runtime to bring the condition about. */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /** A hook of the given type with every expression the format requires, empty. */
    public static JSONObject hook(String type) throws JSONException {
        JSONObject empty = new JSONObject().put("code", new JSONArray());
        return new JSONObject().put("type", type).put("variants", new JSONArray().put("all"))
                .put("parameterExpressions", new JSONArray()).put("outcomeExpression", empty)
                .put("outcomeCurrencyExpression", empty).put("valueExpression", empty)
                .put("conditionExpression", empty).put("isProperty", true);
    }

    static JSONObject param(JSONObject hook, String name, String code) throws JSONException {
        hook.getJSONArray("parameterExpressions").put(new JSONObject().put("name", name).put("code", new JSONArray(code)));
        return hook;
    }

    public static JSONObject event(String name, JSONObject... hooks) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject hook : hooks) {
            list.put(hook);
        }
        return new JSONObject().put("eventName", name).put("hooks", list);
    }

    public static String file(JSONObject... events) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject event : events) {
            list.put(event);
        }
        return new JSONObject().put("buildTime", 1).put("events", list).toString();
    }

    static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    /** Loads an event whose hook reports the text each StringValue is made with. */
    static void loadStringValueEvent() throws Exception {
        ProbeLoader.openProbes(write(file(event("made", param(hook("on_method_enter").put("member", new JSONObject()
                .put("containerHash", "1602594521666738765").put("methodHash", "-4722607489018260696")),
                "text", "[[\"arg\", 1]]")))), false);
    }

    public static File write(String text) throws IOException {
        return write(File.createTempFile("test", ".probes"), text);
    }
}
