package com.android.aapt;

/**
 * Which member of Item's value is set; the order follows the field numbers, none set first.
 */
public enum Resources$Item$ValueCase {
    VALUE_NOT_SET,
    REF,
    STR,
    RAW_STR,
    STYLED_STR,
    FILE,
    ID,
    PRIM
}
