package internal;

/**
 * Facts about the runtime itself, such as how long the first probe load took.
 */
public class SharedState {
    private boolean initialProbesLoaded;
    private long initialProbesLoadTime;

    public void recordInitialProbesLoad(boolean success, long durationMs) {
        initialProbesLoaded = success;
        initialProbesLoadTime = durationMs;
    }

    public long getInitialProbesLoadTime() {
        return initialProbesLoadTime;
    }
}
