package abcd;

import java.util.Date;

/**
 * Where fired hooks end up: each report goes to the event sink, and a report of a property event
 * is also stored by PropertyStore; errors of a probe are logged.
 */
public class ProbeStats {
    private static EventSink sink;

    public static void setSink(EventSink eventSink) {
        sink = eventSink;
    }

    public static void register(EventDefinition definition, long now, long asOfDate) {
        Log2.log("Probes", "Event " + definition.getName() + " counts as of " + new Date(asOfDate));
    }

    public static void recordReport(EventDefinition definition, long time, EventReport report) {
        Log2.log("Probes", "Event " + definition.getName() + " " + report);
        if (report.isProperty) {
            PropertyStore.saveEntry(definition.getName(), definition.getName(), report, time);
        }
        if (sink != null) {
            sink.enqueue(new LogEvent(report));
        }
    }

    public static void recordError(EventDefinition definition, long started, Throwable t) {
        Log2.error("Probes", "Event " + definition.getName(), t);
    }
}
