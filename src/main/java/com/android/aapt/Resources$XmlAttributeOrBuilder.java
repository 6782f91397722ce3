/*
 * Type shared by the attribute message and its builder, declaring no methods.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$XmlAttributeOrBuilder extends MessageOrBuilder {
}
