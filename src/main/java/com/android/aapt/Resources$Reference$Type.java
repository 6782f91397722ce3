package com.android.aapt;

import com.google.protobuf.Internal;

/**
 * The kind of a reference and its number.
 */
public enum Resources$Reference$Type implements Internal.EnumLite {
    REFERENCE(0),
    ATTRIBUTE(1);

    private final int number;

    Resources$Reference$Type(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
