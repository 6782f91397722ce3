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
 * A value of a configuration: an Item (field 4) or a CompoundValue (field 5), with its source,
 * comment and weak flag.
 */
public final class Resources$Value extends GeneratedMessageV3 implements Resources$ValueOrBuilder {
    public static final Resources$Value DEFAULT_INSTANCE = new Resources$Value();
    public static final Parser PARSER = new Resources$Value$1();
    public Resources$Source source_;
    public volatile Object comment_;
    public boolean weak_;
    public int valueCase_;
    public Object value_;
    public byte memoizedIsInitialized;

    public Resources$Value() {
        this.source_ = null;
        this.comment_ = "";
        this.weak_ = false;
        this.memoizedIsInitialized = -1;
    }

    public Resources$Value(GeneratedMessageV3.Builder builder) {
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
        return new Resources$Value();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.valueFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Value.class, Resources$Value$Builder.class);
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
        if (this.weak_) {
            output.writeBool(3, this.weak_);
        }
        if (this.valueCase_ == 4) {
            output.writeMessage(4, (Resources$Item) this.value_);
        }
        if (this.valueCase_ == 5) {
            output.writeMessage(5, (Resources$CompoundValue) this.value_);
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
        if (this.weak_) {
            size += CodedOutputStream.computeBoolSize(3, this.weak_);
        }
        if (this.valueCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (Resources$Item) this.value_);
        }
        if (this.valueCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (Resources$CompoundValue) this.value_);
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
        if (!(obj instanceof Resources$Value)) {
            return super.equals(obj);
        }
        Resources$Value other = (Resources$Value) obj;
        return (this.source_ == null ? other.source_ == null : this.source_.equals(other.source_))
                && this.getComment().equals(other.getComment())
                && this.weak_ == other.weak_
                && this.valueCase_ == other.valueCase_
                && (this.valueCase_ == 0 || this.value_.equals(other.value_))
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.valueDescriptor.hashCode() + 779;
        if (this.source_ != null) {
            hash = HashCombiner.combine(hash, 37, 1, 53) + this.source_.hashCode();
        }
        hash = HashCombiner.combine(hash, 37, 2, 53) + getComment().hashCode();
        hash = HashCombiner.combine(hash, 37, 3, 53) + Internal.hashBoolean(this.weak_);
        if (this.valueCase_ != 0) {
            hash = HashCombiner.combine(hash, 37, this.valueCase_, 53) + this.value_.hashCode();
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
        return new Resources$Value$Builder(parent);
    }

    @Override
    public final Resources$Value$Builder toBuilder() {
        Resources$Value$Builder builder = new Resources$Value$Builder();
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
