/*
 * Shared read view of EmptyType messages and their builders, adding no accessors.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$Primitive$EmptyTypeOrBuilder extends MessageOrBuilder {
}
