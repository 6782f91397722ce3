package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Parser for Array; a failed read rejects the input with InvalidProtocolBufferException.
 */
class Resources$Array$1 extends AbstractParser<Resources$Array> {
    @Override
    public final Resources$Array parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Resources$Array$Builder builder = Resources$Array.DEFAULT_INSTANCE.toBuilder();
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
