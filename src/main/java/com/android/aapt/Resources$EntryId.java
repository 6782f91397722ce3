package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The id of an entry (field 1).
 */
public final class Resources$EntryId extends GeneratedMessageV3 implements Resources$EntryIdOrBuilder {
    public static final Resources$EntryId DEFAULT_INSTANCE = new Resources$EntryId();
    public static final Parser PARSER = new Resources$EntryId$1();
    public int id_;
    public byte memoizedIsInitialized;

    public Resources$EntryId() {
        this.id_ = 0;
        this.memoizedIsInitialized = -1;
    }

    public Resources$EntryId(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$EntryId();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.entryIdFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$EntryId.class, Resources$EntryId$Builder.class);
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
        if (this.id_ != 0) {
            output.writeUInt32(1, this.id_);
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
        if (this.id_ != 0) {
            size += CodedOutputStream.computeUInt32Size(1, this.id_);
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
        if (!(obj instanceof Resources$EntryId)) {
            return super.equals(obj);
        }
        Resources$EntryId other = (Resources$EntryId) obj;
        return this.id_ == other.id_
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.entryIdDescriptor.hashCode() + 779;
        hash = HashCombiner.combine(hash, 37, 1, 53) + this.id_;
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
        return new Resources$EntryId$Builder(parent);
    }

    @Override
    public final Resources$EntryId$Builder toBuilder() {
        Resources$EntryId$Builder builder = new Resources$EntryId$Builder();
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
