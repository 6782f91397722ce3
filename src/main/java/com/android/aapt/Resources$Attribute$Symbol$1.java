package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Parser for Attribute.Symbol; a failed read rejects the input with InvalidProtocolBufferException.
 */
class Resources$Attribute$Symbol$1 extends AbstractParser<Resources$Attribute$Symbol> {
    @Override
    public final Resources$Attribute$Symbol parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Resources$Attribute$Symbol$Builder builder = Resources$Attribute$Symbol.DEFAULT_INSTANCE.toBuilder();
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
