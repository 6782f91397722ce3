package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * One span of a styled string: tag (field 1), first and last character (fields 2 and 3).
 */
public final class Resources$StyledString$Span extends GeneratedMessageV3 implements Resources$StyledString$SpanOrBuilder {
    public static final Resources$StyledString$Span DEFAULT_INSTANCE = new Resources$StyledString$Span();
    public static final Parser PARSER = new Resources$StyledString$Span$1();
    public volatile Object tag_;
    public int firstChar_;
    public int lastChar_;
    public byte memoizedIsInitialized;

    public Resources$StyledString$Span() {
        this.tag_ = "";
        this.firstChar_ = 0;
        this.lastChar_ = 0;
        this.memoizedIsInitialized = -1;
    }

    public Resources$StyledString$Span(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    public final String getTag() {
        Object value = this.tag_;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.tag_ = text;
        return text;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$StyledString$Span();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.styledStringSpanFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$StyledString$Span.class, Resources$StyledString$Span$Builder.class);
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
        if (!GeneratedMessageV3.isStringEmpty(this.tag_)) {
            GeneratedMessageV3.writeString(output, 1, this.tag_);
        }
        if (this.firstChar_ != 0) {
            output.writeUInt32(2, this.firstChar_);
        }
        if (this.lastChar_ != 0) {
            output.writeUInt32(3, this.lastChar_);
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
        if (!GeneratedMessageV3.isStringEmpty(this.tag_)) {
            size += GeneratedMessageV3.computeStringSize(1, this.tag_);
        }
        if (this.firstChar_ != 0) {
            size += CodedOutputStream.computeUInt32Size(2, this.firstChar_);
        }
        if (this.lastChar_ != 0) {
            size += CodedOutputStream.computeUInt32Size(3, this.lastChar_);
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
        if (!(obj instanceof Resources$StyledString$Span)) {
            return super.equals(obj);
        }
        Resources$StyledString$Span other = (Resources$StyledString$Span) obj;
        return this.getTag().equals(other.getTag())
                && this.firstChar_ == other.firstChar_
                && this.lastChar_ == other.lastChar_
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.styledStringSpanDescriptor.hashCode() + 779;
        hash = HashCombiner.combine(hash, 37, 1, 53) + getTag().hashCode();
        hash = HashCombiner.combine(hash, 37, 2, 53) + this.firstChar_;
        hash = HashCombiner.combine(hash, 37, 3, 53) + this.lastChar_;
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
        return new Resources$StyledString$Span$Builder(parent);
    }

    @Override
    public final Resources$StyledString$Span$Builder toBuilder() {
        Resources$StyledString$Span$Builder builder = new Resources$StyledString$Span$Builder();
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
