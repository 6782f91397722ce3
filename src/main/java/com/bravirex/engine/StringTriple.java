/*
 * Immutable value holding three strings, with equality, hashing and copying defined over all
 * three. The static block passes the class to Raldavio.onClass. Every method has the same shape.
 * When parametersEnabled is set, the receiver and arguments go to Raldavio.printlnParameters
 * before the body runs. Any Throwable is passed to Raldavio.printlnException when exceptionEnabled
 * is set, then rethrown.
 */
package com.bravirex.engine;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -1140929093877866676L, container = -1140929093877866676L, user = true)
public final class StringTriple {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    static {
        Raldavio.onClass(StringTriple.class);
    }
    @FieldMark(field = 3384090264454787793L)
    private final String first;

    @FieldMark(field = -2921231449288353880L)
    private final String second;

    @FieldMark(field = -3480541864810991572L)
    private final String third;

    @MethodMark(method = -1001963199653052051L)
    public StringTriple(String first, String second, String third) {
        // The constructor stores the references as given, so null strings are accepted here even
        // though equals and hashCode later call methods on them.
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(-2874216031776284720L, null,first,second,third);
        }
        this.first = first;
        this.second = second;
        this.third = third;
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, -2874216031776284720L, null,first,second,third);
            }
            // The throw passes the original Throwable to the caller, so the logging never replaces
            // or hides a failure.
            throw t;
        }
    }

    @MethodMark(method = -303510221621795776L)
    public String getFirst() {
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(-2394207721300312071L, this);
        }
        return this.first;
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, -2394207721300312071L, this);
            }
            throw t;
        }
    }

    @MethodMark(method = 2591478844050112005L)
    public String getThird() {
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(-6868480586795416820L, this);
        }
        return this.third;
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, -6868480586795416820L, this);
            }
            throw t;
        }
    }

    @MethodMark(method = 129845943530385387L)
    public String getSecond() {
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(4839711584149375392L, this);
        }
        return this.second;
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, 4839711584149375392L, this);
            }
            throw t;
        }
    }

    @Override
    @MethodMark(method = 30123905419786731L)
    public boolean equals(Object object) {
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(-136474242748518240L, this,object);
        }
        // The instanceof test is false for null, so comparing with null returns false before any
        // field is read.
        if (!(object instanceof StringTriple)) {
            return false;
        }
        StringTriple other = (StringTriple) object;
        // Fields are compared in position, so ("a","b","c") does not equal ("c","b","a"). A null
        // field in this triple throws NullPointerException here.
        return this.first.equals(other.first) && this.second.equals(other.second) && this.third.equals(other.third);
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, -136474242748518240L, this,object);
            }
            throw t;
        }
    }

    @Override
    @MethodMark(method = -532259797150683360L)
    public int hashCode() {
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(-1121876085216528213L, this);
        }
        // Summing the three hashes keeps equal triples at equal codes, and int overflow simply
        // wraps. The sum ignores order: ("a","b","c") and ("c","b","a") hash to 97+98+99 = 294 yet
        // are not equal.
        return this.first.hashCode() + this.second.hashCode() + this.third.hashCode();
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, -1121876085216528213L, this);
            }
            throw t;
        }
    }

    @Override
    @MethodMark(method = 1955225951092875804L)
    public StringTriple clone() {
        try {
        if (parametersEnabled) {
            Raldavio.printlnParameters(-2123964332879944851L, this);
        }
        // A new triple is built from the same three string references rather than through
        // Object.clone. The copy equals the receiver but is a separate object.
        return new StringTriple(this.first, this.second, this.third);
        }catch (Throwable t) {
            if (exceptionEnabled) {
                Raldavio.printlnException(t, -2123964332879944851L, this);
            }
            throw t;
        }
    }
}
