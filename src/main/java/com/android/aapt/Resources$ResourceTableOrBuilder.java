/*
 * Read interface shared by the resource table message and its builder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$ResourceTableOrBuilder extends MessageOrBuilder {
}
