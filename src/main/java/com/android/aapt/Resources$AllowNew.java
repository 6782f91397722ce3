package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Marks an entry that an overlay may add: source (field 1) and comment (field 2).
 */
public final class Resources$AllowNew extends GeneratedMessageV3 implements Resources$AllowNewOrBuilder {
    public static final Resources$AllowNew DEFAULT_INSTANCE = new Resources$AllowNew();
    public static final Parser PARSER = new Resources$AllowNew$1();
    public Resources$Source source_;
    public volatile Object comment_;
    public byte memoizedIsInitialized;

    public Resources$AllowNew() {
        this.source_ = null;
        this.comment_ = "";
        this.memoizedIsInitialized = -1;
    }

    public Resources$AllowNew(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    public final Resources$Source getSource() {
        return this.source_ == null ? Resources$Source.DEFAULT_INSTANCE : this.source_;
    }

    public final String getComment() {
        Object value = this.comment_;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.comment_ = text;
        return text;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$AllowNew();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.allowNewFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$AllowNew.class, Resources$AllowNew$Builder.class);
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
        if (this.source_ != null) {
            output.writeMessage(1, this.source_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.comment_)) {
            GeneratedMessageV3.writeString(output, 2, this.comment_);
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
        if (this.source_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.source_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.comment_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.comment_);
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
        if (!(obj instanceof Resources$AllowNew)) {
            return super.equals(obj);
        }
        Resources$AllowNew other = (Resources$AllowNew) obj;
        return (this.source_ == null ? other.source_ == null : this.source_.equals(other.source_))
                && this.getComment().equals(other.getComment())
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.allowNewDescriptor.hashCode() + 779;
        if (this.source_ != null) {
            hash = HashCombiner.combine(hash, 37, 1, 53) + this.source_.hashCode();
        }
        hash = HashCombiner.combine(hash, 37, 2, 53) + getComment().hashCode();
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
        return new Resources$AllowNew$Builder(parent);
    }

    @Override
    public final Resources$AllowNew$Builder toBuilder() {
        Resources$AllowNew$Builder builder = new Resources$AllowNew$Builder();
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
