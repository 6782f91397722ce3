package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

/**
 * Implemented by Resources$Style; adds no members to MessageOrBuilder.
 */
public interface Resources$StyleOrBuilder extends MessageOrBuilder {
}
