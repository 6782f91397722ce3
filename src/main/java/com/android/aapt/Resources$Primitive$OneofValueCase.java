package com.android.aapt;

/**
 * Which member of Primitive's value is set. Primitive$Builder relies on this declaration order.
 */
public enum Resources$Primitive$OneofValueCase {
    NULL_VALUE,
    EMPTY_VALUE,
    FLOAT_VALUE,
    DIMENSION_VALUE,
    FRACTION_VALUE,
    INT_DECIMAL_VALUE,
    INT_HEXADECIMAL_VALUE,
    BOOLEAN_VALUE,
    COLOR_ARGB8_VALUE,
    COLOR_RGB8_VALUE,
    COLOR_ARGB4_VALUE,
    COLOR_RGB4_VALUE,
    DIMENSION_VALUE_DEPRECATED,
    FRACTION_VALUE_DEPRECATED,
    ONEOFVALUE_NOT_SET
}
