/*
 * Single-method interface taking two strings, whose effect is left to implementers.
 */
package com.bravirex.engine;

import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 4139544443688648261L, container = 4139544443688648261L, user = true)
public interface Renamer {
    @MethodMark(method = 4536842348036808523L)
    void rename(String str, String str2);
}
