/*
 * Read-side interface for Type and its builder; it adds no methods.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$TypeOrBuilder extends MessageOrBuilder {
}
