/*
 * Holds one immutable style entry message with four optional fields, in field-number order source
 * (1), name (2), reference (3) and item (4), and implements the protobuf message contract for
 * them. Getters substitute default instances for absent message fields. Equality, hashing, sizing
 * and writing walk the fields in that order and finish with the unknown fields. Size and hash are
 * cached on first use in inherited memo fields, which relies on the fields staying unchanged once
 * the message is in use. A static block creates the shared empty DEFAULT_INSTANCE and PARSER, and
 * builders come from toBuilder or newBuilderForType.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$Style$Entry extends GeneratedMessageV3 implements Resources$Style$EntryOrBuilder {



    /**
     * Shared empty entry: name is the empty string and all three message fields are null;
     * toBuilder returns a fresh builder for it without merging.
     */
    public static final Resources$Style$Entry DEFAULT_INSTANCE;


    /**
     * Raw Parser type; getParserForType hands it out to read entries from wire data.
     */
    public static final Parser PARSER;
    /**
     * Null means the field is absent. getItem then substitutes Resources$Item.DEFAULT_INSTANCE,
     * while equals, hashCode, getSerializedSize and writeTo test the raw field, so absent and
     * empty stay distinct.
     */
    public Resources$Item item;

    /**
     * Holds either a String or a ByteString. It is volatile so that the String getName swaps in is
     * seen by other threads.
     */
    public volatile Object name;
    /**
     * Null when absent; getReference then falls back to the Reference default instance.
     */
    public Resources$Reference reference;
    public Resources$Source source;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized;


    public final Resources$Item getItem() {
        Resources$Item resources$Item = this.item;
        if (resources$Item == null) {
            resources$Item = Resources$Item.DEFAULT_INSTANCE;
        }
        return resources$Item;
    }

    /**
     * Returns a cached String directly. Otherwise it decodes the ByteString as UTF-8 and stores
     * the String back, so later calls skip the decoding.
     */
    public final String getName() {
        Object obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.name = stringUtf8;
        return stringUtf8;
    }

    public final Resources$Reference getReference() {
        Resources$Reference resources$Reference = this.reference;
        if (resources$Reference == null) {
            resources$Reference = Resources$Reference.DEFAULT_INSTANCE;
        }
        return resources$Reference;
    }

    public final Resources$Source getSource() {
        Resources$Source resources$Source = this.source;
        if (resources$Source == null) {
            resources$Source = Resources$Source.DEFAULT_INSTANCE;
        }
        return resources$Source;
    }



    static {
        // Runs at class load, so the default instance and parser exist before any
        // getDefaultInstanceForType, getParserForType or newBuilderForType call.
        Resources$Style$Entry resources$Style$Entry = new Resources$Style$Entry();
        DEFAULT_INSTANCE = resources$Style$Entry;
        PARSER = new Resources$Style$Entry$1();
    }

    /**
     * Starts name as the empty string so getName and the size check never meet null on a fresh
     * entry.
     */
    public Resources$Style$Entry() {

        this.memoizedIsInitialized = -1;
        this.name = "";
    }



    /**
     * Both sides must first agree on whether source, reference and item are present, so an absent
     * field never equals one set to its default value. Names compare as decoded Strings, and
     * unknown fields must match last. Objects of other types go to the inherited equals.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$Style$Entry)) {
            return super.equals(obj);
        }
        final Resources$Style$Entry resources$Style$Entry = (Resources$Style$Entry) obj;
        if ((this.source != null) == (resources$Style$Entry.source != null)
                && (this.source == null || this.getSource().equals(resources$Style$Entry.getSource()))
                && this.getName().equals(resources$Style$Entry.getName())) {
            if ((this.reference != null) == (resources$Style$Entry.reference != null)
                    && (this.reference == null || this.getReference().equals(resources$Style$Entry.getReference()))) {
                if ((this.item != null) == (resources$Style$Entry.item != null)
                        && (this.item == null || this.getItem().equals(resources$Style$Entry.getItem()))
                        && this.getUnknownFields().equals(resources$Style$Entry.getUnknownFields())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Style$Entry.DEFAULT_INSTANCE;
    }



    @Override
    public final Parser getParserForType() {
        return Resources$Style$Entry.PARSER;
    }

    /**
     * The result is computed once and cached in memoizedSize, where -1 means not yet computed.
     * Each present field adds its tag plus its length-prefixed size. Name is skipped when empty,
     * matching writeTo, so an entry holding only an empty name has the size of its unknown fields
     * alone.
     */
    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize == -1) {
            int computeMessageSize = 0;
            if (this.source != null) {
                computeMessageSize = CodedOutputStream.computeMessageSize(1, this.getSource());
            }
            if (!GeneratedMessageV3.isStringEmpty(this.name)) {
                computeMessageSize += GeneratedMessageV3.computeStringSize(2, this.name);
            }
            if (this.reference != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(3, this.getReference());
            }
            if (this.item != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(4, this.getItem());
            }
            final int memoizedSize2 = computeMessageSize + this.getUnknownFields().getSerializedSize();
            this.memoizedSize = memoizedSize2;
            return memoizedSize2;
        }
        return memoizedSize;
    }

    /**
     * Cached in memoizedHashCode, with 0 meaning not computed, so a hash that comes out as 0 is
     * recomputed on each call. It starts from 779 plus the descriptor hash. For each present field
     * it mixes in that field's number through HashCombiner.combine with 37 and 53, then adds the
     * field's hash. Name is mixed in even when empty, and the unknown fields are added last after
     * multiplying by 29.
     */
    @Override
    public final int hashCode() {
        final int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int n = 779 + Resources.styleEntryDescriptor.hashCode();
        if (this.source != null) {
            n = HashCombiner.combine(n, 37, 1, 53) + this.getSource().hashCode();
        }
        int combine = HashCombiner.combine(n, 37, 2, 53) + this.getName().hashCode();
        if (this.reference != null) {
            combine = HashCombiner.combine(combine, 37, 3, 53) + this.getReference().hashCode();
        }
        if (this.item != null) {
            combine = HashCombiner.combine(combine, 37, 4, 53) + this.getItem().hashCode();
        }
        final int n2 = combine * 29 + this.getUnknownFields().hashCode();
        return this.memoizedHashCode = n2;
    }

    /**
     * Ensures the reflection accessors for this type and its builder are set up before the shared
     * table is returned.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        final GeneratedMessageV3.FieldAccessorTable styleEntryFieldAccessorTable = Resources.styleEntryFieldAccessorTable;
        styleEntryFieldAccessorTable.ensureFieldAccessorsInitialized(Resources$Style$Entry.class, Resources$Style$Entry$Builder.class);
        return styleEntryFieldAccessorTable;
    }



    @Override
    public final Message.Builder newBuilderForType() {
        return Resources$Style$Entry.DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Called by the protobuf runtime to make a blank message; the parameter only selects this
     * overload.
     */
    @Override
    public final Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter generatedMessageV3$UnusedPrivateParameter) {
        return new Resources$Style$Entry();
    }



    /**
     * The default instance has nothing to copy, so the merge is skipped; any other entry is copied
     * into the new builder with mergeFrom.
     */
    @Override
    public final Resources$Style$Entry$Builder toBuilder() {
        if (this == Resources$Style$Entry.DEFAULT_INSTANCE) {
            return new Resources$Style$Entry$Builder();
        }
        final Resources$Style$Entry$Builder builder = new Resources$Style$Entry$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    /**
     * Uses the same order and presence tests as getSerializedSize, so the bytes written match the
     * cached size.
     */
    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        if (this.source != null) {
            codedOutputStream.writeMessage(1, this.getSource());
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name)) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.name);
        }
        if (this.reference != null) {
            codedOutputStream.writeMessage(3, this.getReference());
        }
        if (this.item != null) {
            codedOutputStream.writeMessage(4, this.getItem());
        }
        this.getUnknownFields().writeTo(codedOutputStream);
    }


    /**
     * No field here is required, so a first call records 1 and returns true; the 0 branch is
     * reached only if the flag was set to 0 elsewhere.
     */
    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }


    /**
     * Creates a builder attached to a parent so that its changes can be reported upward, and
     * resets its name to the empty string.
     */
    @Override
    public final Message.Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
        final Resources$Style$Entry$Builder builder = new Resources$Style$Entry$Builder(parent);
        builder.name = "";
        return builder;
    }

    /**
     * The superclass takes only the unknown fields from the builder; the known fields are assigned
     * afterwards, as StyleString$Builder.buildPartial does for its own message.
     */
    public Resources$Style$Entry(final GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Unchecked cast for builder constructors that receive their parent as Object; an argument
     * that is not a BuilderParent throws ClassCastException.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
