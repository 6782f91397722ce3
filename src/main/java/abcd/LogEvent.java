package abcd;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event as uploaded: a report turned into a JSON record.
 */
public class LogEvent {
    private final EventReport report;

    public LogEvent() {
        this(null);
    }

    public LogEvent(EventReport report) {
        this.report = report;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (report == null) {
            return json;
        }
        json.put("message", report.message);
        JSONObject params = new JSONObject();
        for (Map.Entry<String, ParamValue> param : report.params.entrySet()) {
            ParamValue value = param.getValue();
            params.put(param.getKey(), value.stringValue != null ? value.stringValue : value.longValue != null
                    ? value.longValue : value.doubleValue != null ? value.doubleValue : value.booleanValue);
        }
        json.put("params", params);
        if (report.hasEventTime) {
            json.put("outcome", report.eventTime);
            json.put("currency", report.eventLabel);
        }
        if (report.hasException) {
            json.put("exception", report.exception == null ? null : report.exception.toString());
            json.put("uncaught", report.uncaught);
            if (report.exceptionLocation != null) {
                json.put("location", report.exceptionLocation.second.toString());
            }
        }
        json.put("property", report.isProperty);
        json.put("propertyHistory", report.keepsPropertyHistory);
        json.put("userAction", report.inDialog);
        json.put("screenView", report.inFullscreen);
        json.put("install", report.fatal);
        if (report.payload != null) {
            json.put("snapshot", snapshotJson(report.payload));
        }
        return json;
    }

    private static JSONObject snapshotJson(EventSnapshot snapshot) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("screenWidth", snapshot.screenWidth);
        json.put("screenHeight", snapshot.screenHeight);
        json.put("keyboardHeight", snapshot.keyboardHeight);
        json.put("watch", snapshot.watch);
        json.put("backKey", snapshot.backKey);
        json.put("otherKey", snapshot.otherKey);
        json.put("path", new JSONArray().put(snapshot.x1).put(snapshot.y1).put(snapshot.x2).put(snapshot.y2));
        JSONArray targets = new JSONArray();
        for (ReportTarget target : snapshot.targets) {
            if (target != null) {
                JSONObject t = new JSONObject();
                t.put("bounds", target.bounds.flattenToString());
                t.put("touched", target.touched);
                t.put("label", target.label);
                t.put("container", target.container);
                targets.put(t);
            }
        }
        json.put("targets", targets);
        return json;
    }
}
