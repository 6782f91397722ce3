/*
 * Read-side type shared by the styleable and its builder, adding nothing to MessageOrBuilder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$StyleableOrBuilder extends MessageOrBuilder {
}
