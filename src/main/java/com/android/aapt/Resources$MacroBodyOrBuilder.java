/*
 * Read-side interface for MacroBody messages, adding nothing to MessageOrBuilder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$MacroBodyOrBuilder extends MessageOrBuilder {
}
