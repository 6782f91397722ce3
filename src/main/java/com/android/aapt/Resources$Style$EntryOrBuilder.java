/*
 * Marker interface that adds nothing to MessageOrBuilder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$Style$EntryOrBuilder extends MessageOrBuilder {
}
