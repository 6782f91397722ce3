/*
 * Empty marker type implemented by ObjectValue and StringValue.
 */
package com.bravirex.engine;

import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 950868649910642229L, container = 950868649910642229L, user = true)
public interface Value {}
