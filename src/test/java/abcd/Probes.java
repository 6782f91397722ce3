package abcd;

import com.raldavio.Raldavio;
import com.raldavio.server.ProbeServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Probe files for the tests, and the runtime started the way the app starts it.
 */
final class Probes {
    static final long BUILT_IN_TIME = 1615898270903L;
    static final String PUBLIC_PATH = "project/PROJECT_ID/audience/public/current.probes";

    static void start(ProbeServer server) {
        System.setProperty("raldavio.server.probes.raldavio.com", server.getUrl());
        Raldavio.VH(RuntimeEnvironment.getApplication(), BUILT_IN_TIME, "androidRelease", "fe5d2222", false, false,
                "https://probes.raldavio.com/project/PROJECT_ID/audience/dev/current.probes",
                "https://probes.raldavio.com/" + PUBLIC_PATH,
                "https://ingest.raldavio.com/api/report/v1alpha1/data/project/PROJECT_ID");
    }

    static ProbeServer emptyServer() throws IOException {
        return new ProbeServer(Files.createTempDirectory("probes").toFile());
    }

    /** A hook of the given type with every expression the format requires, empty. */
    static JSONObject hook(String type) throws JSONException {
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

    static JSONObject event(String name, JSONObject... hooks) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject hook : hooks) {
            list.put(hook);
        }
        return new JSONObject().put("eventName", name).put("hooks", list);
    }

    static String file(JSONObject... events) throws JSONException {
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

    static File write(String text) throws IOException {
        return write(File.createTempFile("test", ".probes"), text);
    }
}
