/*
 * Common interface for the style string message and its builder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$StyleStringOrBuilder extends MessageOrBuilder {}
