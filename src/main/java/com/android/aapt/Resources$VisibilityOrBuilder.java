package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$VisibilityOrBuilder extends MessageOrBuilder {
}
