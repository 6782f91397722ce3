package com.android.aapt;

import com.google.protobuf.Internal;

/**
 * An overlay policy and its number.
 */
public enum Resources$OverlayableItem$Policy implements Internal.EnumLite {
    NONE(0),
    PUBLIC(1),
    SYSTEM(2),
    VENDOR(3),
    PRODUCT(4),
    SIGNATURE(5),
    ODM(6),
    OEM(7),
    ACTOR(8),
    CONFIG_SIGNATURE(9),
    UNRECOGNIZED(-1);

    private final int number;

    Resources$OverlayableItem$Policy(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
