/*
 * Read-side interface for TypeId and its builder; it adds no methods.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$TypeIdOrBuilder extends MessageOrBuilder {
}
