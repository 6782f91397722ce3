package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Parser for EntryId; a failed read rejects the input with InvalidProtocolBufferException.
 */
class Resources$EntryId$1 extends AbstractParser<Resources$EntryId> {
    @Override
    public final Resources$EntryId parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Resources$EntryId$Builder builder = Resources$EntryId.DEFAULT_INSTANCE.toBuilder();
        try {
            builder.mergeFromStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage(), e);
        }
        return builder.buildPartial();
    }
}
