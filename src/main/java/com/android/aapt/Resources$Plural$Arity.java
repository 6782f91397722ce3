package com.android.aapt;

import com.google.protobuf.Internal;

/**
 * The plural category of a plural entry and its number.
 */
public enum Resources$Plural$Arity implements Internal.EnumLite {
    ZERO(0),
    ONE(1),
    TWO(2),
    FEW(3),
    MANY(4),
    OTHER(5);

    private final int number;

    Resources$Plural$Arity(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
