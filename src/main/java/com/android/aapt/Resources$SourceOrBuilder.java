/*
 * Read interface shared by the source message and its builder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$SourceOrBuilder extends MessageOrBuilder {
}
