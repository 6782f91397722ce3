package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface ConfigurationOuterClass$ConfigurationOrBuilder extends MessageOrBuilder {
}
