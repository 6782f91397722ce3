package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for Plural.Entry; a failed read rejects the input with InvalidProtocolBufferException.
 */
class Resources$Plural$Entry$1 extends AbstractParser<Resources$Plural$Entry> {
    @Override
    public final Resources$Plural$Entry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Resources$Plural$Entry$Builder builder = Resources$Plural$Entry.DEFAULT_INSTANCE.toBuilder();
        builder.mergeFromStream(input, extensionRegistry);
        return builder.buildPartial();
    }
}
