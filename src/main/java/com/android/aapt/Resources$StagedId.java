/*
 * Holds a StagedId: an optional nested Resources$Source and an unsigned id, where a null reference
 * means the source is absent. writeTo emits the source as a length-delimited message when it is
 * present and the id as a varint when it is nonzero, and getSerializedSize mirrors those tests
 * while caching the size. equals and hashCode both treat an absent source differently from a
 * present one. Parsing runs through PARSER, and building runs through Resources$StagedId$Builder,
 * whose buildPartial assigns the public fields.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$StagedId extends GeneratedMessageV3 implements Resources$StagedIdOrBuilder {
    /**
     * Shared empty instance with no source and id 0; builders compare against it by reference.
     */
    public static final Resources$StagedId DEFAULT_INSTANCE = new Resources$StagedId();
    public static final Parser PARSER = new Resources$StagedId$1();
    /**
     * null means field 1 is absent; getSource never returns null, so presence must be tested on
     * this field.
     */
    public Resources$Source source;
    public int id;
    /**
     * -1 means not computed, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized;

    public final Parser getParserForType() {
        return PARSER;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.stagedIdFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$StagedId.class, Resources$StagedId$Builder.class);
        return table;
    }

    public Resources$StagedId() {
        this.memoizedIsInitialized = -1;
        this.id = 0;
    }

    /**
     * buildPartial uses this constructor and sets the fields after the superclass takes the
     * builder's unknown fields.
     */
    public Resources$StagedId(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$StagedId)) {
            return super.equals(obj);
        }
        boolean hasSource;
        Resources$StagedId resources$StagedId = (Resources$StagedId) obj;
        if (this.source != null) {
            hasSource = true;
        } else {
            hasSource = false;
        }
        // Presence must match first, so a message whose source is the empty default is not equal
        // to one with no source.
        if (hasSource != (resources$StagedId.source != null)) {
            return false;
        }
        // The contents are compared only when both messages have a source.
        if (!(!hasSource || getSource().equals(resources$StagedId.getSource()))) {
            return false;
        }
        if (this.id != resources$StagedId.id) {
            return false;
        }
        if (!getUnknownFields().equals(resources$StagedId.getUnknownFields())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = this.memoizedHashCode;
        // 0 means the hash is not yet computed.
        if (i != 0) {
            return i;
        }
        int hashCode = Resources.stagedIdDescriptor.hashCode() + 779;
        // The field-1 mixing step runs only when a source is present, so presence takes part in
        // the hash as it does in equals.
        if (this.source != null) {
            hashCode = HashCombiner.combine(hashCode, 37, 1, 53) + getSource().hashCode();
        }
        hashCode = ((HashCombiner.combine(hashCode, 37, 2, 53) + this.id) * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // No field is required: the first call caches 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new Resources$StagedId();
    }

    public final Resources$Source getSource() {
        // Substitutes the default Source for an absent one.
        return this.source == null ? Resources$Source.DEFAULT_INSTANCE : this.source;
    }

    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // A present source is written even when empty: an empty Source costs 2 bytes, one tag byte
        // and a zero length byte.
        if (this.source != null) {
            codedOutputStream.writeMessage(1, getSource());
        }
        // An id of 0 counts as unset and is not written.
        if (this.id != 0) {
            codedOutputStream.writeUInt32(2, this.id);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public final int getSerializedSize() {
        int i = this.memoizedSize;
        // -1 means the size has not been computed yet.
        if (i != -1) {
            return i;
        }
        if (this.source != null) {
            // Uses the same presence tests as writeTo, so the cached size matches what is written:
            // an empty source plus id 5 gives 2 + 2 = 4 bytes before the unknown fields.
            i = 0 + CodedOutputStream.computeMessageSize(1, getSource());
        } else {
            i = 0;
        }
        if (this.id != 0) {
            i += CodedOutputStream.computeUInt32Size(2, this.id);
        }
        i += getUnknownFields().getSerializedSize();
        this.memoizedSize = i;
        return i;
    }

    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public final Resources$StagedId$Builder toBuilder() {
        // The default instance gets a new empty builder; any other message is copied in through
        // mergeFrom, which stores the source into the empty builder by reference.
        if (this == DEFAULT_INSTANCE) {
            return new Resources$StagedId$Builder(null);
        }
        Resources$StagedId$Builder builder = new Resources$StagedId$Builder(null);
        builder.mergeFrom(this);
        return builder;
    }

    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Resources$StagedId$Builder(builderParent);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        // A null parent stays null, which gives a builder with no parent.
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
