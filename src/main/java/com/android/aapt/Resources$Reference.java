/*
 * Represents a protobuf message with seven fields, numbered 1 to 7, read through getters, sized by
 * getSerializedSize, written by writeTo and compared by equals and hashCode. getSerializedSize and
 * writeTo skip the same default values in the same field order and then append unknown fields, so
 * the computed size matches the bytes written. Size, hash and the initialization answer are
 * memoized in fields that start unset. Builders come from toBuilder or newBuilderForType, and the
 * builder-taking constructor hands a builder's state to the superclass.
 */
package com.android.aapt;

import abcd.DescriptorHasher;
import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$Reference extends GeneratedMessageV3 implements Resources$ReferenceOrBuilder {

    /**
     * Shared empty message returned by getDefaultInstanceForType; toBuilder gives it a fresh
     * builder without merging.
     */
    public static final Resources$Reference DEFAULT_INSTANCE = new Resources$Reference();

    /**
     * Enum number for field 1; it is written only when it differs from the number of
     * Type.REFERENCE, not when it differs from zero.
     */
    public int type_;
    public int id_;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes; getName swaps a ByteString for its
     * decoded String on first read.
     */
    public volatile Object name_;
    public boolean private_;
    /**
     * Null means field 5 is absent; equals, hashCode, getSerializedSize and writeTo all decide
     * presence by this null test.
     */
    public Resources$Boolean isDynamic_;
    public int typeFlags_;
    public boolean allowRaw_;
    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized;
    public static final Parser PARSER = new Resources$Reference$1();

    /**
     * Both memo fields start unset: memoizedIsInitialized at -1 and memoizedSize at -1.
     */
    public Resources$Reference() {
        this.type_ = 0;
        this.id_ = 0;
        this.name_ = "";
        this.private_ = false;
        this.typeFlags_ = 0;
        this.allowRaw_ = false;
        this.memoizedIsInitialized = -1;
        this.type_ = 0;
        this.name_ = "";
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once without comparing any field.
        if (obj != this) {
            if (!(obj instanceof Resources$Reference)) {
                // Objects of another type are left to the superclass comparison.
                return super.equals(obj);
            }
            Resources$Reference ref = (Resources$Reference) obj;
            // The string field is compared through getName(), so a value held as a String and one still
            // held as a ByteString compare equal by content.
            if (this.type_ == ref.type_ && this.id_ == ref.id_ && this.getName().equals(ref.getName()) && this.private_ == ref.private_) {
                // Presence of isDynamic_ must match too. An unset value and one set to the default
                // instance are not equal.
                if ((this.isDynamic_ != null) == (ref.isDynamic_ != null) && (this.isDynamic_ == null || this.getIsDynamic().equals(ref.getIsDynamic())) && this.typeFlags_ == ref.typeFlags_ && this.allowRaw_ == ref.allowRaw_ && this.getUnknownFields().equals(ref.getUnknownFields())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        // A stored size is returned as is, so the answer assumes the fields do not change after
        // the first call.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Each field counts one tag byte plus its value only when it is not the default, the same
        // test writeTo uses.
        if (this.type_ != Resources$Reference$Type.REFERENCE.getNumber()) {
            size = CodedOutputStream.computeEnumSize(1, this.type_);
        }
        // Example: id_ = 300 costs one tag byte plus a two-byte varint, so 3 bytes; a negative id_
        // costs a five-byte varint as uint32.
        if (this.id_ != 0) {
            size += CodedOutputStream.computeUInt32Size(2, this.id_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            size += GeneratedMessageV3.computeStringSize(3, this.name_);
        }
        if (this.private_) {
            // A true bool costs one tag byte plus one value byte, so 2.
            size += CodedOutputStream.computeBoolSize(4, true);
        }
        if (this.isDynamic_ != null) {
            size += CodedOutputStream.computeMessageSize(5, this.getIsDynamic());
        }
        if (this.typeFlags_ != 0) {
            size += CodedOutputStream.computeUInt32Size(6, this.typeFlags_);
        }
        if (this.allowRaw_) {
            size += CodedOutputStream.computeBoolSize(7, true);
        }
        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final int hashCode() {
        int memoized = this.memoizedHashCode;
        // Zero means not computed, so a hash that happens to come out zero is computed again on
        // every call.
        if (memoized != 0) {
            return memoized;
        }
        // Fields are folded in field-number order using the constants 37 and 53; isDynamic_ takes
        // part only when present, as in equals, so equal messages get equal hashes.
        int hash = HashCombiner.mixValueAndField(HashCombiner.mixValueAndField(DescriptorHasher.hashDescriptor(Resources.referenceDescriptor, 779, 37, 1, 53), this.type_, 37, 2, 53), this.id_, 37, 3, 53);
        hash = ((this.getName().hashCode() + hash) * 37 + 4) * 53;
        hash = Internal.hashBoolean(this.private_) + hash;
        if (this.isDynamic_ != null) {
            hash = HashCombiner.combine(hash, 37, 5, 53) + this.getIsDynamic().hashCode();
        }
        hash = HashCombiner.mixValueAndField(HashCombiner.combine(hash, 37, 6, 53), this.typeFlags_, 37, 7, 53);
        // Unknown fields are folded in last, with multiplier 29.
        hash = (Internal.hashBoolean(this.allowRaw_) + hash) * 29 + this.getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = Resources.referenceFieldAccessorTable;
        fieldAccessorTable.ensureFieldAccessorsInitialized(Resources$Reference.class, Resources$Reference$Builder.class);
        return fieldAccessorTable;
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
        // No field is checked, so the first call records 1 and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        // The default instance's toBuilder yields an empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Resources$Reference();
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // The conditions here must stay the same as in getSerializedSize, or the size callers
        // reserve will not match the bytes written.
        if (this.type_ != Resources$Reference$Type.REFERENCE.getNumber()) {
            codedOutputStream.writeEnum(1, this.type_);
        }
        if (this.id_ != 0) {
            codedOutputStream.writeUInt32(2, this.id_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.name_);
        }
        if (this.private_) {
            codedOutputStream.writeBool(4, this.private_);
        }
        if (this.isDynamic_ != null) {
            codedOutputStream.writeMessage(5, this.getIsDynamic());
        }
        if (this.typeFlags_ != 0) {
            codedOutputStream.writeUInt32(6, this.typeFlags_);
        }
        if (this.allowRaw_) {
            codedOutputStream.writeBool(7, this.allowRaw_);
        }
        // Unknown fields parsed earlier are written back after the known ones, so they survive a
        // read and write.
        this.getUnknownFields().writeTo(codedOutputStream);
    }

    public final String getName() {
        Object obj = this.name_;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Decode the bytes once and keep the string.
        String string = ((ByteString) obj).toStringUtf8();
        this.name_ = string;
        return string;
    }

    /**
     * Never returns null; when unset it gives the default instance. Test isDynamic_ against null to learn
     * whether the field is present.
     */
    public final Resources$Boolean getIsDynamic() {
        return this.isDynamic_ == null ? Resources$Boolean.DEFAULT_INSTANCE : this.isDynamic_;
    }

    @Override
    public final Resources$Reference$Builder toBuilder() {
        // The default instance holds only default values, so there is nothing to merge.
        if (this == DEFAULT_INSTANCE) {
            return new Resources$Reference$Builder();
        }
        Resources$Reference$Builder builder = new Resources$Reference$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // The child builder is tied to builderParent, and its type_ and name_ are set to their
        // defaults.
        Resources$Reference$Builder builder = new Resources$Reference$Builder(builderParent);
        builder.type_ = 0;
        builder.name_ = "";
        return builder;
    }

    public Resources$Reference(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        // Throws ClassCastException when parent is not a BuilderParent.
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
