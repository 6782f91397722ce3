/*
 * Accessor interface for the DynamicRefTable message; it declares nothing beyond MessageOrBuilder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$DynamicRefTableOrBuilder extends
    MessageOrBuilder {
}
