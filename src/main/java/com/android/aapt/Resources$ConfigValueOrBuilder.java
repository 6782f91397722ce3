/*
 * Shared read-only view type of ConfigValue and its builder; it adds nothing to MessageOrBuilder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$ConfigValueOrBuilder extends MessageOrBuilder {
}
