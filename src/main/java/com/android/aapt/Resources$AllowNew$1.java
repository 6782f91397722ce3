package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Parser for AllowNew; a failed read rejects the input with InvalidProtocolBufferException.
 */
class Resources$AllowNew$1 extends AbstractParser<Resources$AllowNew> {
    @Override
    public final Resources$AllowNew parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Resources$AllowNew$Builder builder = Resources$AllowNew.DEFAULT_INSTANCE.toBuilder();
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
