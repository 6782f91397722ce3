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
    public int _︈︆;
    public Object _︍︆;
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
    public final Resources$Primitive$OneofValueCase _᠍︆() {
        switch (this._︈︆) {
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
    public final Resources$Primitive$NullType _︉︆() {
        return this._︈︆ == 1 ? (Resources$Primitive$NullType) this._︍︆ : Resources$Primitive$NullType.DEFAULT_INSTANCE;
    }
    public final Resources$Primitive$EmptyType _︃() {
        return this._︈︆ == 2 ? (Resources$Primitive$EmptyType) this._︍︆ : Resources$Primitive$EmptyType.DEFAULT_INSTANCE;
    }
    public final float ___2() {
        return this._︈︆ == 3 ? (Float) this._︍︆ : 0.0f;
    }
    public final float _︀() {
        return this._︈︆ == 4 ? (Float) this._︍︆ : 0.0f;
    }
    public final float _︈︆() {
        return this._︈︆ == 5 ? (Float) this._︍︆ : 0.0f;
    }
    public final int _︍︆() {
        return this._︈︆ == 6 ? (Integer) this._︍︆ : 0;
    }
    public final int _︁︆() {
        return this._︈︆ == 7 ? (Integer) this._︍︆ : 0;
    }
    public final boolean _᠍() {
        return this._︈︆ == 8 ? (Boolean) this._︍︆ : false;
    }
    public final int _︌() {
        return this._︈︆ == 9 ? (Integer) this._︍︆ : 0;
    }
    public final int _︋() {
        return this._︈︆ == 10 ? (Integer) this._︍︆ : 0;
    }
    public final int _᠌() {
        return this._︈︆ == 11 ? (Integer) this._︍︆ : 0;
    }
    public final int _︊() {
        return this._︈︆ == 12 ? (Integer) this._︍︆ : 0;
    }
    public final int _͏() {
        return this._︈︆ == 13 ? (Integer) this._︍︆ : 0;
    }
    public final int _️() {
        return this._︈︆ == 14 ? (Integer) this._︍︆ : 0;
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
        if (this._︈︆ == 1) {
            output.writeMessage(1, (Resources$Primitive$NullType) this._︍︆);
        }
        if (this._︈︆ == 2) {
            output.writeMessage(2, (Resources$Primitive$EmptyType) this._︍︆);
        }
        if (this._︈︆ == 3) {
            output.writeFloat(3, ((Float) this._︍︆).floatValue());
        }
        if (this._︈︆ == 4) {
            output.writeFloat(4, ((Float) this._︍︆).floatValue());
        }
        if (this._︈︆ == 5) {
            output.writeFloat(5, ((Float) this._︍︆).floatValue());
        }
        if (this._︈︆ == 6) {
            output.writeInt32(6, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 7) {
            output.writeUInt32(7, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 8) {
            output.writeBool(8, ((Boolean) this._︍︆).booleanValue());
        }
        if (this._︈︆ == 9) {
            output.writeUInt32(9, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 10) {
            output.writeUInt32(10, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 11) {
            output.writeUInt32(11, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 12) {
            output.writeUInt32(12, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 13) {
            output.writeUInt32(13, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 14) {
            output.writeUInt32(14, ((Integer) this._︍︆).intValue());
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
        if (this._︈︆ == 1) {
            size += CodedOutputStream.computeMessageSize(1, (Resources$Primitive$NullType) this._︍︆);
        }
        if (this._︈︆ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (Resources$Primitive$EmptyType) this._︍︆);
        }
        if (this._︈︆ == 3) {
            size += CodedOutputStream.computeFloatSize(3, ((Float) this._︍︆).floatValue());
        }
        if (this._︈︆ == 4) {
            size += CodedOutputStream.computeFloatSize(4, ((Float) this._︍︆).floatValue());
        }
        if (this._︈︆ == 5) {
            size += CodedOutputStream.computeFloatSize(5, ((Float) this._︍︆).floatValue());
        }
        if (this._︈︆ == 6) {
            size += CodedOutputStream.computeInt32Size(6, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 7) {
            size += CodedOutputStream.computeUInt32Size(7, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 8) {
            size += CodedOutputStream.computeBoolSize(8, ((Boolean) this._︍︆).booleanValue());
        }
        if (this._︈︆ == 9) {
            size += CodedOutputStream.computeUInt32Size(9, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 10) {
            size += CodedOutputStream.computeUInt32Size(10, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 11) {
            size += CodedOutputStream.computeUInt32Size(11, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 12) {
            size += CodedOutputStream.computeUInt32Size(12, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 13) {
            size += CodedOutputStream.computeUInt32Size(13, ((Integer) this._︍︆).intValue());
        }
        if (this._︈︆ == 14) {
            size += CodedOutputStream.computeUInt32Size(14, ((Integer) this._︍︆).intValue());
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
        return this._︈︆ == other._︈︆
                && (this._︈︆ == 0 || this._︍︆.equals(other._︍︆))
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.primitiveDescriptor.hashCode() + 779;
        if (this._︈︆ != 0) {
            hash = HashCombiner.combine(hash, 37, this._︈︆, 53) + this._︍︆.hashCode();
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
