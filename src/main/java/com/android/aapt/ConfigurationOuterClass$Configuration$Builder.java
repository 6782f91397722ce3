package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ConfigurationOuterClass$Configuration$Builder extends GeneratedMessageV3.Builder<ConfigurationOuterClass$Configuration$Builder> implements ConfigurationOuterClass$ConfigurationOrBuilder {

    public ConfigurationOuterClass$Configuration$Builder() {
        super(null);
    }

    public ConfigurationOuterClass$Configuration$Builder(Object parent) {
        super(ConfigurationOuterClass$Configuration.asParent(parent));
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return ConfigurationOuterClass.configurationDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = ConfigurationOuterClass.configurationFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(ConfigurationOuterClass$Configuration.class, ConfigurationOuterClass$Configuration$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return ConfigurationOuterClass$Configuration.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final ConfigurationOuterClass$Configuration build() {
        ConfigurationOuterClass$Configuration result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final ConfigurationOuterClass$Configuration buildPartial() {
        ConfigurationOuterClass$Configuration result = new ConfigurationOuterClass$Configuration(this);
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final ConfigurationOuterClass$Configuration$Builder mergeFrom(Message other) {
        if (other instanceof ConfigurationOuterClass$Configuration) {
            mergeFrom((ConfigurationOuterClass$Configuration) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(ConfigurationOuterClass$Configuration other) {
        if (other == ConfigurationOuterClass$Configuration.DEFAULT_INSTANCE) {
            return;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final ConfigurationOuterClass$Configuration$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Reads tags until tag 0 or an end-group tag; tags of other fields are kept as unknown fields.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            onChanged();
        }
    }

    @Override
    public final ConfigurationOuterClass$Configuration$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final ConfigurationOuterClass$Configuration$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
