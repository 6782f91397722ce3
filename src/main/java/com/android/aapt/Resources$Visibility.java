package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Visibility of an entry: level number (field 1), source, comment and staged-api flag.
 */
public final class Resources$Visibility extends GeneratedMessageV3 implements Resources$VisibilityOrBuilder {
    public static final Resources$Visibility DEFAULT_INSTANCE = new Resources$Visibility();
    public static final Parser PARSER = new Resources$Visibility$1();
    public int level_;
    public Resources$Source source_;
    public volatile Object comment_;
    public boolean stagedApi_;
    public byte memoizedIsInitialized;

    public Resources$Visibility() {
        this.level_ = 0;
        this.source_ = null;
        this.comment_ = "";
        this.stagedApi_ = false;
        this.memoizedIsInitialized = -1;
    }

    public Resources$Visibility(GeneratedMessageV3.Builder builder) {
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
        return new Resources$Visibility();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.visibilityFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Visibility.class, Resources$Visibility$Builder.class);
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
        if (this.level_ != 0) {
            output.writeEnum(1, this.level_);
        }
        if (this.source_ != null) {
            output.writeMessage(2, this.source_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.comment_)) {
            GeneratedMessageV3.writeString(output, 3, this.comment_);
        }
        if (this.stagedApi_) {
            output.writeBool(4, this.stagedApi_);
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
        if (this.level_ != 0) {
            size += CodedOutputStream.computeEnumSize(1, this.level_);
        }
        if (this.source_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.source_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.comment_)) {
            size += GeneratedMessageV3.computeStringSize(3, this.comment_);
        }
        if (this.stagedApi_) {
            size += CodedOutputStream.computeBoolSize(4, this.stagedApi_);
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
        if (!(obj instanceof Resources$Visibility)) {
            return super.equals(obj);
        }
        Resources$Visibility other = (Resources$Visibility) obj;
        return this.level_ == other.level_
                && (this.source_ == null ? other.source_ == null : this.source_.equals(other.source_))
                && this.getComment().equals(other.getComment())
                && this.stagedApi_ == other.stagedApi_
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.visibilityDescriptor.hashCode() + 779;
        hash = HashCombiner.combine(hash, 37, 1, 53) + this.level_;
        if (this.source_ != null) {
            hash = HashCombiner.combine(hash, 37, 2, 53) + this.source_.hashCode();
        }
        hash = HashCombiner.combine(hash, 37, 3, 53) + getComment().hashCode();
        hash = HashCombiner.combine(hash, 37, 4, 53) + Internal.hashBoolean(this.stagedApi_);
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
        return new Resources$Visibility$Builder(parent);
    }

    @Override
    public final Resources$Visibility$Builder toBuilder() {
        Resources$Visibility$Builder builder = new Resources$Visibility$Builder();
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
