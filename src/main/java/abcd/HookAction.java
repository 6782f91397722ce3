package abcd;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds the report of a fired hook from the hook's arguments, or returns null when its condition
 * does not hold.
 */
public interface HookAction {
    EventReport invoke(EventDefinition probe, Object[] args) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;
}
