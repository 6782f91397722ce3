package abcd;

// An action of the action bar: its item has getActionId() as id and getName() as title.
public interface MenuCommandBase {

    int getActionId();

    String getName();

    boolean isEnabled();

    boolean isVisible();

    boolean run();

    // The action's hint text, if it has one.
    default String getHint() {
        return null;
    }
}
