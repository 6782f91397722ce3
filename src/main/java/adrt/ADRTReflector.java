package adrt;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the fields and array elements of the debugged app's objects. An access is a field name or
 * "[i]"; kind "O" marks a value that has fields of its own, "V" one that has not.
 */
public class ADRTReflector {

	public static Object getObjectFieldValue(Object object, String access) {
		try {
			if (access.startsWith("[")) {
				return Array.get(object, Integer.parseInt(access.substring(1, access.length() - 1)));
			}
			Field field = findField(object.getClass(), access);
			return field == null ? null : field.get(object);
		} catch (Exception e) {
			return null;
		}
	}

	public static void getFieldValues(Object object, List<String> names, List<String> values, ArrayList<String> kinds) {
		if (object.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(object); i++) {
				add("[" + i + "]", Array.get(object, i), names, values, kinds);
			}
			return;
		}
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					try {
						field.setAccessible(true);
						add(field.getName(), field.get(object), names, values, kinds);
					} catch (Exception e) {
					}
				}
			}
		}
	}

	public static void getFieldValueToObjectString(Object object, String access, List<String> names, List<String> values, ArrayList<String> kinds) {
		add("", getObjectFieldValue(object, access), names, values, kinds);
	}

	/** The short form: a class name for objects, the value for strings, boxes and null. */
	public static String toObjectString(Object object) {
		if (object == null || object instanceof String || object instanceof Number || object instanceof Boolean || object instanceof Character) {
			return toString(object);
		}
		if (object.getClass().isArray()) {
			return object.getClass().getComponentType().getSimpleName() + "[" + Array.getLength(object) + "]";
		}
		return object.getClass().getName();
	}

	/** The full form: the object's own toString(). */
	public static String toString(Object object) {
		if (object instanceof String) {
			return "\"" + object + "\"";
		}
		if (object instanceof Character) {
			return "'" + object + "'";
		}
		if (object != null && object.getClass().isArray()) {
			return toObjectString(object);
		}
		try {
			return String.valueOf(object);
		} catch (Throwable t) {
			return object.getClass().getName();
		}
	}

	private static Field findField(Class<?> c, String name) {
		for (; c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					return field;
				}
			}
		}
		return null;
	}

	private static void add(String name, Object value, List<String> names, List<String> values, ArrayList<String> kinds) {
		names.add(name);
		values.add(toObjectString(value));
		boolean leaf = value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character;
		kinds.add(leaf ? "V" : "O");
	}
}
