package com.android.aapt;

import com.google.protobuf.Internal;

/**
 * Lookup map for Policy constants: finds the constant of a number, or null for an unknown one.
 */
class Resources$OverlayableItem$Policy$1 implements Internal.EnumLiteMap<Resources$OverlayableItem$Policy> {
    @Override
    public final Resources$OverlayableItem$Policy findValueByNumber(int number) {
        for (Resources$OverlayableItem$Policy policy : Resources$OverlayableItem$Policy.values()) {
            if (policy != Resources$OverlayableItem$Policy.UNRECOGNIZED && policy.getNumber() == number) {
                return policy;
            }
        }
        return null;
    }
}
