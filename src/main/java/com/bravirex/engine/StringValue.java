/*
 * Wraps a single string as a Value whose text is that string itself. Like the other value classes,
 * it registers with Raldavio.onClass in its static block. Its constructor and toString can log
 * their arguments and report any Throwable before rethrowing it.
 */
package com.bravirex.engine;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 1602594521666738765L, container = 1602594521666738765L, user = true)
public class StringValue implements Value {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    static {
        Raldavio.onClass(StringValue.class);
    }
    @FieldMark(field = 251114052042369280L)
    private final String value;

    @MethodMark(method = -104148949719759384L)
    public StringValue(String value) {
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(-4722607489018260696L, null,value);
        }
        // The string is stored as given, and null is accepted.
        this.value = value;
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, -4722607489018260696L, null,value);
            }
            throw t;
        }
    }

    @Override
    @MethodMark(method = 1585277352280627920L)
    public String toString() {
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(-3378484146070390995L, this);
        }
        // The stored string is returned directly, so a null value makes toString return null
        // rather than the text "null", unlike ObjectValue.
        return this.value;
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, -3378484146070390995L, this);
            }
            throw t;
        }
    }
}
