/*
 * Type implemented by the Symbol message; it declares nothing beyond MessageOrBuilder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$Attribute$SymbolOrBuilder extends MessageOrBuilder {
}
