package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A primitive value: exactly one of null, empty, float, dimension, fraction, integer, boolean or
 * colour (fields 1 to 14); the members keep the names that Primitive$Builder calls.
 */
public final class Resources$Primitive extends GeneratedMessageV3 implements Resources$PrimitiveOrBuilder {
    public static final Resources$Primitive DEFAULT_INSTANCE = new Resources$Primitive();
    public static final Parser PARSER = new Resources$Primitive$1();
    public int valueCase_;
    public Object value_;
    public byte memoizedIsInitialized;

    public Resources$Primitive() {
        this.memoizedIsInitialized = -1;
    }

    public Resources$Primitive(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    /**
     * Returns which member of the value is set.
     */
    public final Resources$Primitive$OneofValueCase getOneofValueCase() {
        switch (this.valueCase_) {
            case 1:
                return Resources$Primitive$OneofValueCase.NULL_VALUE;
            case 2:
                return Resources$Primitive$OneofValueCase.EMPTY_VALUE;
            case 3:
                return Resources$Primitive$OneofValueCase.FLOAT_VALUE;
            case 4:
                return Resources$Primitive$OneofValueCase.DIMENSION_VALUE_DEPRECATED;
            case 5:
                return Resources$Primitive$OneofValueCase.FRACTION_VALUE_DEPRECATED;
            case 6:
                return Resources$Primitive$OneofValueCase.INT_DECIMAL_VALUE;
            case 7:
                return Resources$Primitive$OneofValueCase.INT_HEXADECIMAL_VALUE;
            case 8:
                return Resources$Primitive$OneofValueCase.BOOLEAN_VALUE;
            case 9:
                return Resources$Primitive$OneofValueCase.COLOR_ARGB8_VALUE;
            case 10:
                return Resources$Primitive$OneofValueCase.COLOR_RGB8_VALUE;
            case 11:
                return Resources$Primitive$OneofValueCase.COLOR_ARGB4_VALUE;
            case 12:
                return Resources$Primitive$OneofValueCase.COLOR_RGB4_VALUE;
            case 13:
                return Resources$Primitive$OneofValueCase.DIMENSION_VALUE;
            case 14:
                return Resources$Primitive$OneofValueCase.FRACTION_VALUE;
            default:
                return Resources$Primitive$OneofValueCase.ONEOFVALUE_NOT_SET;
        }
    }
    public final Resources$Primitive$NullType getNullValue() {
        return this.valueCase_ == 1 ? (Resources$Primitive$NullType) this.value_ : Resources$Primitive$NullType.DEFAULT_INSTANCE;
    }
    public final Resources$Primitive$EmptyType getEmptyValue() {
        return this.valueCase_ == 2 ? (Resources$Primitive$EmptyType) this.value_ : Resources$Primitive$EmptyType.DEFAULT_INSTANCE;
    }
    public final float getFloatValue() {
        return this.valueCase_ == 3 ? (Float) this.value_ : 0.0f;
    }
    public final float getDimensionValueDeprecated() {
        return this.valueCase_ == 4 ? (Float) this.value_ : 0.0f;
    }
    public final float getFractionValueDeprecated() {
        return this.valueCase_ == 5 ? (Float) this.value_ : 0.0f;
    }
    public final int getIntDecimalValue() {
        return this.valueCase_ == 6 ? (Integer) this.value_ : 0;
    }
    public final int getIntHexadecimalValue() {
        return this.valueCase_ == 7 ? (Integer) this.value_ : 0;
    }
    public final boolean getBooleanValue() {
        return this.valueCase_ == 8 ? (Boolean) this.value_ : false;
    }
    public final int getColorArgb8Value() {
        return this.valueCase_ == 9 ? (Integer) this.value_ : 0;
    }
    public final int getColorRgb8Value() {
        return this.valueCase_ == 10 ? (Integer) this.value_ : 0;
    }
    public final int getColorArgb4Value() {
        return this.valueCase_ == 11 ? (Integer) this.value_ : 0;
    }
    public final int getColorRgb4Value() {
        return this.valueCase_ == 12 ? (Integer) this.value_ : 0;
    }
    public final int getDimensionValue() {
        return this.valueCase_ == 13 ? (Integer) this.value_ : 0;
    }
    public final int getFractionValue() {
        return this.valueCase_ == 14 ? (Integer) this.value_ : 0;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Primitive();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.primitiveFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Primitive.class, Resources$Primitive$Builder.class);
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
            output.writeMessage(1, (Resources$Primitive$NullType) this.value_);
        }
        if (this.valueCase_ == 2) {
            output.writeMessage(2, (Resources$Primitive$EmptyType) this.value_);
        }
        if (this.valueCase_ == 3) {
            output.writeFloat(3, ((Float) this.value_).floatValue());
        }
        if (this.valueCase_ == 4) {
            output.writeFloat(4, ((Float) this.value_).floatValue());
        }
        if (this.valueCase_ == 5) {
            output.writeFloat(5, ((Float) this.value_).floatValue());
        }
        if (this.valueCase_ == 6) {
            output.writeInt32(6, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 7) {
            output.writeUInt32(7, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 8) {
            output.writeBool(8, ((Boolean) this.value_).booleanValue());
        }
        if (this.valueCase_ == 9) {
            output.writeUInt32(9, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 10) {
            output.writeUInt32(10, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 11) {
            output.writeUInt32(11, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 12) {
            output.writeUInt32(12, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 13) {
            output.writeUInt32(13, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 14) {
            output.writeUInt32(14, ((Integer) this.value_).intValue());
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
            size += CodedOutputStream.computeMessageSize(1, (Resources$Primitive$NullType) this.value_);
        }
        if (this.valueCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (Resources$Primitive$EmptyType) this.value_);
        }
        if (this.valueCase_ == 3) {
            size += CodedOutputStream.computeFloatSize(3, ((Float) this.value_).floatValue());
        }
        if (this.valueCase_ == 4) {
            size += CodedOutputStream.computeFloatSize(4, ((Float) this.value_).floatValue());
        }
        if (this.valueCase_ == 5) {
            size += CodedOutputStream.computeFloatSize(5, ((Float) this.value_).floatValue());
        }
        if (this.valueCase_ == 6) {
            size += CodedOutputStream.computeInt32Size(6, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 7) {
            size += CodedOutputStream.computeUInt32Size(7, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 8) {
            size += CodedOutputStream.computeBoolSize(8, ((Boolean) this.value_).booleanValue());
        }
        if (this.valueCase_ == 9) {
            size += CodedOutputStream.computeUInt32Size(9, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 10) {
            size += CodedOutputStream.computeUInt32Size(10, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 11) {
            size += CodedOutputStream.computeUInt32Size(11, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 12) {
            size += CodedOutputStream.computeUInt32Size(12, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 13) {
            size += CodedOutputStream.computeUInt32Size(13, ((Integer) this.value_).intValue());
        }
        if (this.valueCase_ == 14) {
            size += CodedOutputStream.computeUInt32Size(14, ((Integer) this.value_).intValue());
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
        if (!(obj instanceof Resources$Primitive)) {
            return super.equals(obj);
        }
        Resources$Primitive other = (Resources$Primitive) obj;
        return this.valueCase_ == other.valueCase_
                && (this.valueCase_ == 0 || this.value_.equals(other.value_))
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.primitiveDescriptor.hashCode() + 779;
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
        return new Resources$Primitive$Builder(parent);
    }

    @Override
    public final Resources$Primitive$Builder toBuilder() {
        Resources$Primitive$Builder builder = new Resources$Primitive$Builder();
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
