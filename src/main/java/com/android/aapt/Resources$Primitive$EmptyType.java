/*
 * Immutable message with no declared fields whose only content is its unknown-field set.
 * Serialization, size, equality and hashing all read that set alone. Size, hash and initialization
 * state are computed once and cached in fields. DEFAULT_INSTANCE and PARSER are created in the
 * static block, and builders come from toBuilder or newBuilderForType.
 */
package com.android.aapt;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$Primitive$EmptyType extends GeneratedMessageV3 implements Resources$Primitive$EmptyTypeOrBuilder {
    /**
     * -1 means not yet checked, 1 initialized, 0 not; this class itself writes only -1 and 1.
     */
    public byte memoizedIsInitialized;
    public static final Resources$Primitive$EmptyType DEFAULT_INSTANCE;
    public static final Parser PARSER;

    static {
        DEFAULT_INSTANCE = new Resources$Primitive$EmptyType();
        PARSER = new Resources$Primitive$EmptyType$1();
    }

    public Resources$Primitive$EmptyType(GeneratedMessageV3.Builder builder) {
        // Used by buildPartial, which takes the unknown fields from the builder.
        super(builder);
    }

    public Resources$Primitive$EmptyType() {
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Primitive$EmptyType();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.emptyTypeFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Primitive$EmptyType.class, Resources$Primitive$EmptyType$Builder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        // The first call stores 1, since no field can be missing; later calls return the cached
        // answer.
        byte initialized = this.memoizedIsInitialized;
        if(initialized == 1) {
            return true;
        }

        if(initialized == 0) {
            return false;
        }

        this.memoizedIsInitialized = ((byte)1);
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
        // Only unknown fields exist to write, in the order the set keeps them.
        this.getUnknownFields().writeTo(stream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; a message without unknown fields computes and caches 0.
        int size = this.memoizedSize;
        if(size != -1) {
            return size;
        }

        size = 0 + this.getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        if(!(other instanceof Resources$Primitive$EmptyType)) {
            // Objects of other types fall back to the base-class comparison.
            return super.equals(other);
        }

        Resources$Primitive$EmptyType emptyType = (Resources$Primitive$EmptyType)other;
        if(!this.getUnknownFields().equals(emptyType.getUnknownFields())) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.memoizedHashCode;
        // 0 doubles as "not computed", so a hash that works out to 0 is recomputed on each call.
        if(hash != 0) {
            return hash;
        }

        // Mixes the descriptor's hash with the unknown fields, so equal unknown-field sets give
        // equal hashes, as equals requires.
        hash = 29 * (Resources.emptyTypeDescriptor.hashCode() + 779) + this.getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final Parser getParserForType() {
        return Resources$Primitive$EmptyType.PARSER;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        // New builders start blank from the default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Resources$Primitive$EmptyType$Builder toBuilder() {
        if(this == Resources$Primitive$EmptyType.DEFAULT_INSTANCE) {
            // The default instance has nothing to copy, so a blank builder is returned without a
            // merge.
            return new Resources$Primitive$EmptyType$Builder(null);
        }

        Resources$Primitive$EmptyType$Builder builder = new Resources$Primitive$EmptyType$Builder(null);
        // Copies this message's unknown fields into the new builder.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The builder reports changes to the given parent.
        return new Resources$Primitive$EmptyType$Builder(parent);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Primitive$EmptyType.DEFAULT_INSTANCE;
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        // A null parent stays null; any argument that is not a BuilderParent throws
        // ClassCastException.
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
