/*
 * Immutable plural entry message with four fields, source (1), key (2), arity (3) and item (4),
 * encoded in protobuf wire format. Fields at their default value are left out of both writeTo and
 * getSerializedSize, which keeps the two consistent: an absent submessage, an empty key, or an
 * arity equal to ZERO's number. Size, hash code and initialization state are computed once and
 * cached in memo fields. Instances come from Resources$Plural$Entry$Builder via buildPartial, and
 * toBuilder goes the other way by merging this message into a fresh builder.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$Plural$Entry extends GeneratedMessageV3 implements Resources$Plural$EntryOrBuilder {
    /**
     * Shared empty message; toBuilder and the builder's mergeFrom compare against it by identity.
     */
    public static final Resources$Plural$Entry DEFAULT_INSTANCE = new Resources$Plural$Entry();
    public static final Parser PARSER = new Resources$Plural$Entry$1();
    public int arity_;
    /**
     * Holds either a String or a ByteString; getKey converts the latter once and stores the String
     * back. Being volatile, the stored reference is visible to other threads.
     */
    public volatile Object key_;
    /**
     * -1 means not computed, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized;
    public Resources$Item item_;
    public Resources$Source source_;

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new Resources$Plural$Entry();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$Plural$Entry)) {
            return super.equals(obj);
        }
        Resources$Plural$Entry other = (Resources$Plural$Entry) obj;
        // Presence must match first: a set default source and an absent one differ here, even
        // though getSource returns equal values for both.
        if ((this.source_ != null) != (other.source_ != null)) {
            return false;
        }
        if ((this.source_ != null && !getSource().equals(other.getSource())) || !getKey().equals(other.getKey()) || this.arity_ != other.arity_) {
            return false;
        }
        // Applies the same presence test to item, then compares its value, then the unknown
        // fields.
        if ((this.item_ != null) == (other.item_ != null)) {
            if (this.item_ == null || getItem().equals(other.getItem())) {
                return getUnknownFields().equals(other.getUnknownFields());
            }
            return false;
        }
        return false;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable resources_plural_entry_field_accessor_table = Resources.pluralEntryFieldAccessorTable;
        resources_plural_entry_field_accessor_table.ensureFieldAccessorsInitialized(Resources$Plural$Entry.class, Resources$Plural$Entry$Builder.class);
        return resources_plural_entry_field_accessor_table;
    }

    @Override
    public final Resources$Plural$Entry$Builder toBuilder() {
        // Skips the merge, since the default instance has nothing to copy.
        if (this == DEFAULT_INSTANCE) {
            return new Resources$Plural$Entry$Builder();
        }
        Resources$Plural$Entry$Builder builder = new Resources$Plural$Entry$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet.
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if (this.source_ != null) {
            size = CodedOutputStream.computeMessageSize(1, getSource());
        }
        if (!GeneratedMessageV3.isStringEmpty(this.key_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.key_);
        }
        // Arity is counted only when it is not ZERO, matching the zero default that mergeFrom also
        // ignores.
        if (this.arity_ != Resources$Plural$Arity.ZERO.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, this.arity_);
        }
        if (this.item_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getItem());
        }
        // Example: a key "one" alone costs 1 tag byte, 1 length byte and 3 bytes of text, 5 bytes
        // in all.
        int serializedSize = getUnknownFields().getSerializedSize() + size;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 means not computed, so a hash that happens to be 0 is recomputed on every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = Resources.pluralEntryDescriptor.hashCode() + 779;
        if (this.source_ != null) {
            hashCode = HashCombiner.combine(hashCode, 37, 1, 53) + getSource().hashCode();
        }
        // Key and arity are always mixed in, even at default values, while source and item count
        // only when present.
        hashCode = HashCombiner.combine(hashCode, 37, 2, 53) + getKey().hashCode();
        hashCode = (hashCode * 37 + 3) * 53 + this.arity_;
        if (this.item_ != null) {
            hashCode = HashCombiner.combine(hashCode, 37, 4, 53) + getItem().hashCode();
        }
        int hashCode2 = (hashCode * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (this.source_ != null) {
            output.writeMessage(1, getSource());
        }
        if (!GeneratedMessageV3.isStringEmpty(this.key_)) {
            GeneratedMessageV3.writeString(output, 2, this.key_);
        }
        if (this.arity_ != Resources$Plural$Arity.ZERO.getNumber()) {
            output.writeEnum(3, this.arity_);
        }
        if (this.item_ != null) {
            output.writeMessage(4, getItem());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Leaves the fields unset; buildPartial fills them in.
     */
    public Resources$Plural$Entry(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public Resources$Plural$Entry() {
        this.key_ = "";
        this.arity_ = 0;
        // Marks initialization as not yet computed.
        this.memoizedIsInitialized = (byte) -1;
        this.key_ = "";
        this.arity_ = 0;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // Returns a builder attached to a parent, so its edits notify that parent.
        Resources$Plural$Entry$Builder builder = new Resources$Plural$Entry$Builder(builderParent);
        builder.key_ = "";
        builder.arity_ = 0;
        return builder;
    }

    /**
     * Never returns null; an absent item reads as the default item, so presence checks use item_
     * directly.
     */
    public final Resources$Item getItem() {
        Resources$Item resources$Item = this.item_;
        return resources$Item == null ? Resources$Item.DEFAULT_INSTANCE : resources$Item;
    }

    /**
     * Decodes a ByteString key as UTF-8 on first read and caches the String in key_.
     */
    public final String getKey() {
        Object obj = this.key_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.key_ = stringUtf8;
        return stringUtf8;
    }

    public final Resources$Source getSource() {
        Resources$Source resources$Source = this.source_;
        return resources$Source == null ? Resources$Source.DEFAULT_INSTANCE : resources$Source;
    }

    /**
     * Casts to BuilderParent; null passes through, and any other type throws ClassCastException.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
