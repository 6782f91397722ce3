package abcd;

import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import annotations.OuterReference;
import annotations.SyntheticField;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Joins method hooks to the instrumented classes. A hook id is the @TypeMark container of the
 * classes whose methods it watches (a class and its inner classes share it). While a container has
 * enter hooks, its classes' @ParametersEnabled flags are on, and while it has throw hooks their
 * @ExceptionEnabled flags are on, so that their methods call Raldavio.
 */
public class ArgResolver {
    private static final Map<Long, List<Class<?>>> classes = new HashMap<Long, List<Class<?>>>();
    private static final Map<Long, Set<Long>> enterMethods = new HashMap<Long, Set<Long>>();
    private static final Map<Long, Set<Long>> throwMethods = new HashMap<Long, Set<Long>>();

    /**
     * Records an instrumented class as it is initialised, and sets its flags for the hooks that
     * already exist.
     */
    public static synchronized void addClass(Class<?> c) {
        TypeMark mark = c.getAnnotation(TypeMark.class);
        if (mark == null) {
            return;
        }
        if (!classes.containsKey(mark.container())) {
            classes.put(mark.container(), new ArrayList<Class<?>>());
        }
        classes.get(mark.container()).add(c);
        setFlags(c, ParametersEnabled.class, enterMethods.containsKey(mark.container()));
        setFlags(c, ExceptionEnabled.class, throwMethods.containsKey(mark.container()));
    }

    public static synchronized void setEnterHook(long hookId, long methodId, boolean attached) {
        update(enterMethods, hookId, methodId, attached, ParametersEnabled.class);
    }

    public static synchronized void setThrowHook(long hookId, long methodId, boolean attached) {
        update(throwMethods, hookId, methodId, attached, ExceptionEnabled.class);
    }

    private static void update(Map<Long, Set<Long>> methods, long hookId, long methodId, boolean attached, Class flag) {
        if (attached) {
            if (!methods.containsKey(hookId)) {
                methods.put(hookId, new HashSet<Long>());
            }
            methods.get(hookId).add(methodId);
        } else if (methods.containsKey(hookId)) {
            methods.get(hookId).remove(methodId);
            if (methods.get(hookId).isEmpty()) {
                methods.remove(hookId);
            }
        }
        if (classes.containsKey(hookId)) {
            for (Class<?> c : classes.get(hookId)) {
                setFlags(c, flag, methods.containsKey(hookId));
            }
        }
    }

    private static void setFlags(Class<?> c, Class flag, boolean enabled) {
        for (Field field : c.getDeclaredFields()) {
            if (field.isAnnotationPresent(flag)) {
                try {
                    field.setAccessible(true);
                    field.setBoolean(null, enabled);
                } catch (Exception e) {
                    Log2.error("ArgResolver", e);
                }
            }
        }
    }

    /**
     * The object the hook watches: the receiver itself, or the enclosing instance reached through
     * the outer-instance fields of inner classes. Falls back to the receiver.
     */
    public static Object resolve(Object invokedWith, long hookId) {
        Object current = invokedWith;
        while (current != null) {
            TypeMark mark = current.getClass().getAnnotation(TypeMark.class);
            if (mark != null && mark.clazz() == hookId) {
                return current;
            }
            current = outerInstance(current);
        }
        return invokedWith;
    }

    private static Object outerInstance(Object inner) {
        for (Field field : inner.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(OuterInstance.class) || field.isAnnotationPresent(OuterReference.class)
                    || field.isAnnotationPresent(SyntheticField.class)) {
                try {
                    field.setAccessible(true);
                    return field.get(inner);
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static String typeName(Class<?> type) {
        return type.getName();
    }

    /**
     * True for the app's own instrumented classes.
     */
    public static boolean isAppClass(String className) {
        try {
            return Class.forName(className, false, ArgResolver.class.getClassLoader()).isAnnotationPresent(TypeMark.class);
        } catch (Throwable t) {
            return false;
        }
    }
}
