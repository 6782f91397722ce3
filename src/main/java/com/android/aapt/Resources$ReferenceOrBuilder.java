/*
 * Common read-only view of the reference message and its builder; it declares no members.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$ReferenceOrBuilder extends MessageOrBuilder {
}
