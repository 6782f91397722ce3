/*
 * Wraps any object, null included, as a Value whose text is the object's own toString result. The
 * static block hands the class to Raldavio.onClass. Each method body sits in a try block that can
 * pass its arguments to Raldavio.printlnParameters and report any Throwable before rethrowing it.
 */
package com.bravirex.engine;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -5869603869117064877L, container = -5869603869117064877L, user = true)
public class ObjectValue implements Value {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    static {
        Raldavio.onClass(ObjectValue.class);
    }
    @FieldMark(field = -2165122280292590880L)
    private final Object value;

    @MethodMark(method = -304241622279319909L)
    public ObjectValue(Object value) {
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(15273987377764496L, null,value);
        }
        this.value = value;
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, 15273987377764496L, null,value);
            }
            // Rethrowing unchanged means the report is only a side effect, and callers still see
            // the original exception.
            throw t;
        }
    }

    @Override
    @MethodMark(method = 1115208202016823352L)
    public String toString() {
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(-1204927327852527720L, this);
        }
        // A null value gives the text "null" instead of throwing, whereas StringValue returns null
        // itself.
        return this.value == null ? "null" : this.value.toString();
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, -1204927327852527720L, this);
            }
            throw t;
        }
    }
}
