package com.bravirex.codemodel.api;

// Modifier bits as the class file format numbers them.
public final class Modifiers {

    private static final int ABSTRACT = 0x0400;

    private Modifiers() {
    }

    public static boolean isAbstract(int modifiers) {
        return (modifiers & ABSTRACT) != 0;
    }
}
