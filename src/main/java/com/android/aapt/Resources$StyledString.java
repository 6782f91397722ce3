package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * A string (field 1) with its style spans (field 2).
 */
public final class Resources$StyledString extends GeneratedMessageV3 implements Resources$StyledStringOrBuilder {
    public static final Resources$StyledString DEFAULT_INSTANCE = new Resources$StyledString();
    public static final Parser PARSER = new Resources$StyledString$1();
    public volatile Object value_;
    public List span_;
    public byte memoizedIsInitialized;

    public Resources$StyledString() {
        this.value_ = "";
        this.span_ = Collections.emptyList();
        this.memoizedIsInitialized = -1;
    }

    public Resources$StyledString(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    public final String getValue() {
        Object value = this.value_;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.value_ = text;
        return text;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$StyledString();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.styledStringFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$StyledString.class, Resources$StyledString$Builder.class);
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
        if (!GeneratedMessageV3.isStringEmpty(this.value_)) {
            GeneratedMessageV3.writeString(output, 1, this.value_);
        }
        for (int i = 0; i < this.span_.size(); i++) {
            output.writeMessage(2, (MessageLite) this.span_.get(i));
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
        if (!GeneratedMessageV3.isStringEmpty(this.value_)) {
            size += GeneratedMessageV3.computeStringSize(1, this.value_);
        }
        for (int i = 0; i < this.span_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, (MessageLite) this.span_.get(i));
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
        if (!(obj instanceof Resources$StyledString)) {
            return super.equals(obj);
        }
        Resources$StyledString other = (Resources$StyledString) obj;
        return this.getValue().equals(other.getValue())
                && this.span_.equals(other.span_)
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.styledStringDescriptor.hashCode() + 779;
        hash = HashCombiner.combine(hash, 37, 1, 53) + getValue().hashCode();
        if (this.span_.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 2, 53) + this.span_.hashCode();
        }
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
        return new Resources$StyledString$Builder(parent);
    }

    @Override
    public final Resources$StyledString$Builder toBuilder() {
        Resources$StyledString$Builder builder = new Resources$StyledString$Builder();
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
