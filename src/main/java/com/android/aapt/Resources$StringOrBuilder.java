/*
 * Marker interface shared by Resources$String and its builder; it adds nothing to
 * MessageOrBuilder.
 */
package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$StringOrBuilder extends MessageOrBuilder
{
}
