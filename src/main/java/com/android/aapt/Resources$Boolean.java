/*
 * Immutable protobuf message wrapping a single boolean as field 1. false is the default and is
 * never written: writeTo and getSerializedSize emit the field only when value_ is true, then add
 * the unknown fields, and the size is cached in memoizedSize. equals compares the value and the
 * unknown fields, and hashCode caches its first result. toBuilder copies the message into a
 * Boolean builder through mergeFrom, and PARSER reads new instances from a coded stream.
 */
package com.android.aapt;

import abcd.DescriptorHasher;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$Boolean extends GeneratedMessageV3 implements Resources$BooleanOrBuilder {
    /**
     * false when unset, which is also the value the default instance holds.
     */
    public boolean value_;
    // -1: not yet computed, 0: not initialized, 1: initialized
    public byte memoizedIsInitialized;
    public static final Resources$Boolean DEFAULT_INSTANCE;
    public static final Parser PARSER;

    public Resources$Boolean(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public Resources$Boolean() {
        this.value_ = false;
        // -1 means the first isInitialized call decides and stores the state.
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Boolean();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.booleanFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Boolean.class, Resources$Boolean$Builder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so an unset state becomes 1 and the result is true.
        byte state = this.memoizedIsInitialized;
        if(state == 1) {
            return true;
        } else if(state == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
        // Omitting false keeps a default message down to its unknown fields alone.
        if (this.value_) {
            stream.writeBool(1, this.value_);
        }

        this.getUnknownFields().writeTo(stream);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.value_) {
                // Passing true is correct because this branch runs only when value_ is true; a
                // true value costs two bytes, one for the tag and one for the value.
                size += CodedOutputStream.computeBoolSize(1, true);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof Resources$Boolean)) {
            return super.equals(obj);
        } else {
            Resources$Boolean other = (Resources$Boolean)obj;
            if(this.value_ != other.value_) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that really comes out as zero is recomputed on
        // every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = DescriptorHasher.hashDescriptor(Resources.booleanDescriptor, 779, 37, 1, 53);
            // The value is added before the multiply by 29, and the unknown fields are added last.
            hash = (Internal.hashBoolean(this.value_) + hash) * 29;
            hash = this.getUnknownFields().hashCode() + hash;
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Resources$Boolean$Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            // Builders made here have no parent; the default instance has nothing to merge.
            return new Resources$Boolean$Builder(null);
        }
        Resources$Boolean$Builder builder = new Resources$Boolean$Builder(null);
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // This builder reports its changes to the given parent through the base builder class.
        return new Resources$Boolean$Builder(parent);
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    static {
        DEFAULT_INSTANCE = new Resources$Boolean();
        PARSER = new Resources$Boolean$1();
    }

    /**
     * Unchecked cast: null passes through, which toBuilder relies on, and any other object that is
     * not a BuilderParent throws ClassCastException.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
