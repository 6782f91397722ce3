/*
 * Common read-side type of SourcePosition and its builder, adding nothing to MessageOrBuilder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$SourcePositionOrBuilder extends MessageOrBuilder {
}
