package com.android.aapt;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The null primitive value; it has no fields.
 */
public final class Resources$Primitive$NullType extends GeneratedMessageV3 implements Resources$Primitive$NullTypeOrBuilder {
    public static final Resources$Primitive$NullType DEFAULT_INSTANCE = new Resources$Primitive$NullType();
    public static final Parser PARSER = new Resources$Primitive$NullType$1();
    public byte memoizedIsInitialized;

    public Resources$Primitive$NullType() {
        this.memoizedIsInitialized = -1;
    }

    public Resources$Primitive$NullType(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Primitive$NullType();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.nullTypeFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Primitive$NullType.class, Resources$Primitive$NullType$Builder.class);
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
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$Primitive$NullType)) {
            return super.equals(obj);
        }
        Resources$Primitive$NullType other = (Resources$Primitive$NullType) obj;
        return getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.nullTypeDescriptor.hashCode() + 779;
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
        return new Resources$Primitive$NullType$Builder(parent);
    }

    @Override
    public final Resources$Primitive$NullType$Builder toBuilder() {
        Resources$Primitive$NullType$Builder builder = new Resources$Primitive$NullType$Builder();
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
