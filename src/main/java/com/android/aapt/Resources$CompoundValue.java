package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A value made of other values: one of attr, style, styleable, array, plural or macro (fields 1 to 6).
 */
public final class Resources$CompoundValue extends GeneratedMessageV3 implements Resources$CompoundValueOrBuilder {
    public static final Resources$CompoundValue DEFAULT_INSTANCE = new Resources$CompoundValue();
    public static final Parser PARSER = new Resources$CompoundValue$1();
    public int valueCase_;
    public Object value_;
    public byte memoizedIsInitialized;

    public Resources$CompoundValue() {
        this.memoizedIsInitialized = -1;
    }

    public Resources$CompoundValue(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$CompoundValue();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.compoundValueFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$CompoundValue.class, Resources$CompoundValue$Builder.class);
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
        if (this.valueCase_ == 1) {
            output.writeMessage(1, (Resources$Attribute) this.value_);
        }
        if (this.valueCase_ == 2) {
            output.writeMessage(2, (Resources$Style) this.value_);
        }
        if (this.valueCase_ == 3) {
            output.writeMessage(3, (Resources$Styleable) this.value_);
        }
        if (this.valueCase_ == 4) {
            output.writeMessage(4, (Resources$Array) this.value_);
        }
        if (this.valueCase_ == 5) {
            output.writeMessage(5, (Resources$Plural) this.value_);
        }
        if (this.valueCase_ == 6) {
            output.writeMessage(6, (Resources$MacroBody) this.value_);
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
        if (this.valueCase_ == 1) {
            size += CodedOutputStream.computeMessageSize(1, (Resources$Attribute) this.value_);
        }
        if (this.valueCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (Resources$Style) this.value_);
        }
        if (this.valueCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (Resources$Styleable) this.value_);
        }
        if (this.valueCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (Resources$Array) this.value_);
        }
        if (this.valueCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (Resources$Plural) this.value_);
        }
        if (this.valueCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (Resources$MacroBody) this.value_);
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
        if (!(obj instanceof Resources$CompoundValue)) {
            return super.equals(obj);
        }
        Resources$CompoundValue other = (Resources$CompoundValue) obj;
        return this.valueCase_ == other.valueCase_
                && (this.valueCase_ == 0 || this.value_.equals(other.value_))
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.compoundValueDescriptor.hashCode() + 779;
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
        return new Resources$CompoundValue$Builder(parent);
    }

    @Override
    public final Resources$CompoundValue$Builder toBuilder() {
        Resources$CompoundValue$Builder builder = new Resources$CompoundValue$Builder();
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
