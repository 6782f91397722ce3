/*
 * Common interface for the span message and its builder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$StyleString$SpanOrBuilder extends MessageOrBuilder {}
