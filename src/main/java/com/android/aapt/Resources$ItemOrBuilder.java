/*
 * Read-only view of an item message, adding nothing to MessageOrBuilder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$ItemOrBuilder extends MessageOrBuilder {}
