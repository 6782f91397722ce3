/*
 * Holds a source position as two int fields, lineNumber and column, each written as an unsigned
 * varint and left out when 0. writeTo and getSerializedSize serialize the message and must agree
 * field for field, and the size and hash code are cached in the inherited memo fields. Parsing
 * goes through PARSER. toBuilder and newBuilderForType hand off to
 * Resources$SourcePosition$Builder, whose buildPartial assigns the public fields directly after
 * the builder constructor runs.
 */
package com.android.aapt;

import abcd.DescriptorHasher;
import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$SourcePosition extends GeneratedMessageV3 implements Resources$SourcePositionOrBuilder {
    /**
     * Shared empty message with both fields at 0 and no unknown fields; toBuilder and the
     * builder's mergeFrom compare against it by reference.
     */
    public static final Resources$SourcePosition DEFAULT_INSTANCE = new Resources$SourcePosition();
    public static final Parser PARSER = new Resources$SourcePosition$1();
    public int lineNumber;
    public int column;
    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized;

    public final Parser getParserForType() {
        return PARSER;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.sourcePositionFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$SourcePosition.class, Resources$SourcePosition$Builder.class);
        return table;
    }

    public Resources$SourcePosition() {
        this.memoizedIsInitialized = -1;
        this.lineNumber = 0;
        this.column = 0;
    }

    /**
     * buildPartial uses this constructor: the superclass takes the builder's unknown fields, then
     * the caller assigns lineNumber, column and the memo.
     */
    public Resources$SourcePosition(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$SourcePosition)) {
            // Objects of any other class are left to the generic descriptor-based comparison in
            // the superclass.
            return super.equals(obj);
        }
        Resources$SourcePosition resources$SourcePosition = (Resources$SourcePosition) obj;
        if (this.lineNumber != resources$SourcePosition.lineNumber) {
            equal = false;
        } else if (this.column != resources$SourcePosition.column) {
            equal = false;
        } else if (!getUnknownFields().equals(resources$SourcePosition.getUnknownFields())) {
            equal = false;
        }
        return equal;
    }

    public final int hashCode() {
        // 0 marks the hash as not yet computed, so a computed hash that happens to be 0 is
        // recomputed on every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // The hash mixes in the descriptor, then lineNumber as field 1, then column as field 2,
        // and finally the unknown fields, which are the same parts equals compares.
        return this.memoizedHashCode = ((HashCombiner.mixValueAndField(DescriptorHasher.hashDescriptor(Resources.sourcePositionDescriptor, 779, 37, 1, 53), this.lineNumber, 37, 2, 53) + this.column) * 29) + getUnknownFields().hashCode();
    }

    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // No field is required: the first call caches 1 and later calls return it.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new Resources$SourcePosition();
    }

    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields equal to 0 are skipped, so the default instance writes nothing of its own.
        if (this.lineNumber != 0) {
            codedOutputStream.writeUInt32(1, this.lineNumber);
        }
        if (this.column != 0) {
            codedOutputStream.writeUInt32(2, this.column);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public final int getSerializedSize() {
        int i = this.memoizedSize;
        // -1 means the size has not been computed yet.
        if (i != -1) {
            return i;
        }
        int i2;
        if (this.lineNumber != 0) {
            // Each present field costs one tag byte plus its varint: lineNumber 5 takes 2 bytes
            // and column 300 takes 3, for a total of 5 plus the unknown fields.
            i2 = 0 + CodedOutputStream.computeUInt32Size(1, this.lineNumber);
        } else {
            i2 = 0;
        }
        if (this.column != 0) {
            i2 += CodedOutputStream.computeUInt32Size(2, this.column);
        }
        i = getUnknownFields().getSerializedSize() + i2;
        this.memoizedSize = i;
        return i;
    }

    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public final Resources$SourcePosition$Builder toBuilder() {
        // The default instance yields a new empty builder with no merge; any other message is
        // copied in through mergeFrom, which copies only nonzero fields.
        if (this == DEFAULT_INSTANCE) {
            return new Resources$SourcePosition$Builder(null);
        } else {
            Resources$SourcePosition$Builder builder = new Resources$SourcePosition$Builder(null);
            builder.mergeFrom(this);
            return builder;
        }
    }

    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Resources$SourcePosition$Builder(builderParent);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        // A null parent stays null, which gives a builder with no parent to notify.
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
