package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Parser for ConfigurationOuterClass.Configuration; a failed read rejects the input with InvalidProtocolBufferException.
 */
class ConfigurationOuterClass$Configuration$1 extends AbstractParser<ConfigurationOuterClass$Configuration> {
    @Override
    public final ConfigurationOuterClass$Configuration parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        ConfigurationOuterClass$Configuration$Builder builder = ConfigurationOuterClass$Configuration.DEFAULT_INSTANCE.toBuilder();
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
