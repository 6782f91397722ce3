package com.android.aapt;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A device configuration of Configuration.proto. No field is declared: its fields are kept as
 * unknown fields, so they are compared, hashed and written back unchanged.
 */
public final class ConfigurationOuterClass$Configuration extends GeneratedMessageV3 implements ConfigurationOuterClass$ConfigurationOrBuilder {
    public static final ConfigurationOuterClass$Configuration DEFAULT_INSTANCE = new ConfigurationOuterClass$Configuration();
    public static final Parser PARSER = new ConfigurationOuterClass$Configuration$1();
    public byte memoizedIsInitialized;

    public ConfigurationOuterClass$Configuration() {
        this.memoizedIsInitialized = -1;
    }

    public ConfigurationOuterClass$Configuration(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new ConfigurationOuterClass$Configuration();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = ConfigurationOuterClass.configurationFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(ConfigurationOuterClass$Configuration.class, ConfigurationOuterClass$Configuration$Builder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigurationOuterClass$Configuration)) {
            return super.equals(obj);
        }
        ConfigurationOuterClass$Configuration other = (ConfigurationOuterClass$Configuration) obj;
        return getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = ConfigurationOuterClass.configurationDescriptor.hashCode() + 779;
        hash = hash * 29 + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new ConfigurationOuterClass$Configuration$Builder(parent);
    }

    @Override
    public final ConfigurationOuterClass$Configuration$Builder toBuilder() {
        ConfigurationOuterClass$Configuration$Builder builder = new ConfigurationOuterClass$Configuration$Builder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }
}
