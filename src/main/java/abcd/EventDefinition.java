package abcd;

/**
 * One event of a probe file: its name, the probe file's build time and its hooks.
 */
public class EventDefinition {
    private final String name;
    private final long buildTime;
    private final HookList hooks = new HookList(this);

    public EventDefinition(String eventName, long buildTime) {
        this.name = eventName;
        this.buildTime = buildTime;
    }

    public String getName() {
        return name;
    }

    public HookList getHooks() {
        return hooks;
    }
}
