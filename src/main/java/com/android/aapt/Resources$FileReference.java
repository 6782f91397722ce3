package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A file resource: path (field 1) and file type number (field 2).
 */
public final class Resources$FileReference extends GeneratedMessageV3 implements Resources$FileReferenceOrBuilder {
    public static final Resources$FileReference DEFAULT_INSTANCE = new Resources$FileReference();
    public static final Parser PARSER = new Resources$FileReference$1();
    public volatile Object path_;
    public int type_;
    public byte memoizedIsInitialized;

    public Resources$FileReference() {
        this.path_ = "";
        this.type_ = 0;
        this.memoizedIsInitialized = -1;
    }

    public Resources$FileReference(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    public final String getPath() {
        Object value = this.path_;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.path_ = text;
        return text;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$FileReference();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.fileReferenceFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$FileReference.class, Resources$FileReference$Builder.class);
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
        if (!GeneratedMessageV3.isStringEmpty(this.path_)) {
            GeneratedMessageV3.writeString(output, 1, this.path_);
        }
        if (this.type_ != 0) {
            output.writeEnum(2, this.type_);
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
        if (!GeneratedMessageV3.isStringEmpty(this.path_)) {
            size += GeneratedMessageV3.computeStringSize(1, this.path_);
        }
        if (this.type_ != 0) {
            size += CodedOutputStream.computeEnumSize(2, this.type_);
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
        if (!(obj instanceof Resources$FileReference)) {
            return super.equals(obj);
        }
        Resources$FileReference other = (Resources$FileReference) obj;
        return this.getPath().equals(other.getPath())
                && this.type_ == other.type_
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.fileReferenceDescriptor.hashCode() + 779;
        hash = HashCombiner.combine(hash, 37, 1, 53) + getPath().hashCode();
        hash = HashCombiner.combine(hash, 37, 2, 53) + this.type_;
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
        return new Resources$FileReference$Builder(parent);
    }

    @Override
    public final Resources$FileReference$Builder toBuilder() {
        Resources$FileReference$Builder builder = new Resources$FileReference$Builder();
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
