package abcd;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A small stack program over a hook's arguments. Each instruction is a JSON array whose first
 * element names the operation:
 * ["arg", i] pushes argument i; ["const", v] pushes a JSON value (null for JSON null);
 * ["field", name] replaces the top object by its field; ["invoke", name, n] pops n arguments and
 * a receiver and pushes what its public method of that name and arity returns;
 * ["eq"] replaces the top two values by whether they are equal; ["not"] negates the top Boolean.
 * The result is the value on top of the stack when the program ends.
 */
public class BytecodeProgram {
    private final List<Object[]> code = new ArrayList<Object[]>();

    public BytecodeProgram(JSONArray source) throws JSONException {
        if (source == null) {
            return;
        }
        for (int i = 0; i < source.length(); i++) {
            JSONArray instruction = source.getJSONArray(i);
            String op = instruction.getString(0);
            if (op.equals("arg")) {
                code.add(new Object[] {op, instruction.getInt(1)});
            } else if (op.equals("const")) {
                code.add(new Object[] {op, instruction.isNull(1) ? null : instruction.get(1)});
            } else if (op.equals("field")) {
                code.add(new Object[] {op, instruction.getString(1)});
            } else if (op.equals("invoke")) {
                code.add(new Object[] {op, instruction.getString(1), instruction.getInt(2)});
            } else if (op.equals("eq") || op.equals("not")) {
                code.add(new Object[] {op});
            } else {
                throw new JSONException("Unknown operation " + op);
            }
        }
    }

    public boolean isEmpty() {
        return code.isEmpty();
    }

    public Object evaluate(Object[] args) throws NoSuchFieldException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException {
        List<Object> stack = new ArrayList<Object>();
        for (Object[] instruction : code) {
            String op = (String) instruction[0];
            if (op.equals("arg")) {
                stack.add(args[(Integer) instruction[1]]);
            } else if (op.equals("const")) {
                stack.add(instruction[1]);
            } else if (op.equals("field")) {
                Object target = pop(stack);
                stack.add(findField(target.getClass(), (String) instruction[1]).get(target));
            } else if (op.equals("invoke")) {
                Object[] callArgs = new Object[(Integer) instruction[2]];
                for (int i = callArgs.length - 1; i >= 0; i--) {
                    callArgs[i] = pop(stack);
                }
                Object target = pop(stack);
                stack.add(findMethod(target.getClass(), (String) instruction[1], callArgs.length).invoke(target, callArgs));
            } else if (op.equals("eq")) {
                Object right = pop(stack);
                Object left = pop(stack);
                stack.add(left == null ? right == null : left.equals(right));
            } else {
                stack.add(!((Boolean) pop(stack)));
            }
        }
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private static Object pop(List<Object> stack) {
        return stack.remove(stack.size() - 1);
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Method findMethod(Class<?> type, String name, int arity) throws NoSuchMethodException {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == arity) {
                method.setAccessible(true);
                return method;
            }
        }
        throw new NoSuchMethodException(name);
    }
}
