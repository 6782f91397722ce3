package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Name (field 1) and version (field 2) of a tool that wrote the table.
 */
public final class Resources$ToolFingerprint extends GeneratedMessageV3 implements Resources$ToolFingerprintOrBuilder {
    public static final Resources$ToolFingerprint DEFAULT_INSTANCE = new Resources$ToolFingerprint();
    public static final Parser PARSER = new Resources$ToolFingerprint$1();
    public volatile Object tool_;
    public volatile Object version_;
    public byte memoizedIsInitialized;

    public Resources$ToolFingerprint() {
        this.tool_ = "";
        this.version_ = "";
        this.memoizedIsInitialized = -1;
    }

    public Resources$ToolFingerprint(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    public final String getTool() {
        Object value = this.tool_;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.tool_ = text;
        return text;
    }

    public final String getVersion() {
        Object value = this.version_;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.version_ = text;
        return text;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$ToolFingerprint();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.toolFingerprintFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$ToolFingerprint.class, Resources$ToolFingerprint$Builder.class);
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
        if (!GeneratedMessageV3.isStringEmpty(this.tool_)) {
            GeneratedMessageV3.writeString(output, 1, this.tool_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.version_)) {
            GeneratedMessageV3.writeString(output, 2, this.version_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!GeneratedMessageV3.isStringEmpty(this.tool_)) {
            size += GeneratedMessageV3.computeStringSize(1, this.tool_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.version_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.version_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$ToolFingerprint)) {
            return super.equals(obj);
        }
        Resources$ToolFingerprint other = (Resources$ToolFingerprint) obj;
        return this.getTool().equals(other.getTool())
                && this.getVersion().equals(other.getVersion())
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.toolFingerprintDescriptor.hashCode() + 779;
        hash = HashCombiner.combine(hash, 37, 1, 53) + getTool().hashCode();
        hash = HashCombiner.combine(hash, 37, 2, 53) + getVersion().hashCode();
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
        return new Resources$ToolFingerprint$Builder(parent);
    }

    @Override
    public final Resources$ToolFingerprint$Builder toBuilder() {
        Resources$ToolFingerprint$Builder builder = new Resources$ToolFingerprint$Builder();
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
