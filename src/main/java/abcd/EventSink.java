package abcd;

/**
 * Takes the events that reports become, and sends them on.
 */
public interface EventSink {
    void enqueue(LogEvent event);

    boolean flush(long timeoutMillis);

    void start(String url);
}
