package abcd;

/**
 * One event of a probe file: its name and its hooks.
 */
public class EventDefinition {
    private final String name;
    private final HookList hooks = new HookList(this);

    public EventDefinition(String eventName, long buildTime) {
        this.name = eventName;
    }

    public String getName() {
        return name;
    }

    public HookList getHooks() {
        return hooks;
    }
}
