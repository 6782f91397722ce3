package com.android.aapt;

import com.google.protobuf.MessageOrBuilder;

public interface Resources$EntryIdOrBuilder extends MessageOrBuilder {
}
