/*
 * Interface implemented by both the plural entry message and its builder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$Plural$EntryOrBuilder extends MessageOrBuilder {
}
