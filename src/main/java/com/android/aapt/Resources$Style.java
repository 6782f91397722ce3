/*
 * Holds one immutable style message with an optional reference (field 1), an optional source
 * (field 2) and a repeated list of entries (field 3), and implements the protobuf message contract
 * over them. Equality, hashing, sizing and writing follow that field order and end with the
 * unknown fields. Size and hash are computed once and cached. The static block builds the empty
 * DEFAULT_INSTANCE and PARSER. The helpers alwaysUseFieldBuilders and asParent give the builder
 * access to protected state and to its parent.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Resources$Style extends GeneratedMessageV3 implements Resources$StyleOrBuilder {


    /**
     * Empty style: null reference and source, and an empty entry list.
     */
    public static final Resources$Style DEFAULT_INSTANCE;

    /**
     * Raw List of entry messages. getSerializedSize and writeTo cast each element to MessageLite,
     * so the list must hold messages only.
     */
    public List entries;
    public static final Parser PARSER;
    /**
     * Null when absent; getReference then returns Resources$Reference.DEFAULT_INSTANCE, and the
     * presence tests below read this field directly.
     */
    public Resources$Reference reference;

    public Resources$Source source;
    /**
     * -1 means not yet checked, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized;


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
        // Initialised at class load so that newBuilderForType and getDefaultInstanceForType can
        // rely on the default instance.
        Resources$Style resources$Style = new Resources$Style();
        DEFAULT_INSTANCE = resources$Style;
        PARSER = new Resources$Style$1();
    }

    /**
     * Starts entries as the shared immutable empty list, so the size and write loops and equals
     * work on a style with no entries.
     */
    public Resources$Style() {

        this.memoizedIsInitialized = -1;
        this.entries = Collections.emptyList();
    }

    // exposes the protected flag of GeneratedMessageV3 to the builder
    public static boolean alwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }



    /**
     * Reference and source must match in both presence and value. Entries then use List equality,
     * which compares element by element in order, so the same entries in another order are
     * unequal.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$Style)) {
            return super.equals(obj);
        }
        final Resources$Style resources$Style = (Resources$Style) obj;
        if ((this.reference != null) == (resources$Style.reference != null)
                && (this.reference == null || this.getReference().equals(resources$Style.getReference()))) {
            if ((this.source != null) == (resources$Style.source != null)
                    && (this.source == null || this.getSource().equals(resources$Style.getSource())) && this.entries.equals(resources$Style.entries)
                    && this.getUnknownFields().equals(resources$Style.getUnknownFields())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Style.DEFAULT_INSTANCE;
    }





    @Override
    public final Parser getParserForType() {
        return Resources$Style.PARSER;
    }

    /**
     * Computed once and cached with -1 as the unset mark. Each entry adds its own field-3 tag and
     * length prefix, so three entries cost three tags. For example, a style with no reference, no
     * source and no entries sizes to its unknown fields alone.
     */
    @Override
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize == -1) {
            int computeMessageSize = 0;
            if (this.reference != null) {
                computeMessageSize = CodedOutputStream.computeMessageSize(1, this.getReference());
            }
            if (this.source != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(2, this.getSource());
            }
            for (int i = 0; i < this.entries.size(); ++i) {
                computeMessageSize += CodedOutputStream.computeMessageSize(3, (MessageLite) this.entries.get(i));
            }
            final int memoizedSize2 = computeMessageSize + this.getUnknownFields().getSerializedSize();
            this.memoizedSize = memoizedSize2;
            return memoizedSize2;
        }
        return memoizedSize;
    }

    /**
     * Unlike the entry's name, the entries list is mixed in only when it has at least one element.
     * An empty list therefore leaves the hash exactly as if the field did not exist; 0 still means
     * not yet computed.
     */
    @Override
    public final int hashCode() {
        final int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int n = 779 + Resources.styleDescriptor.hashCode();
        if (this.reference != null) {
            n = HashCombiner.combine(n, 37, 1, 53) + this.getReference().hashCode();
        }
        if (this.source != null) {
            n = HashCombiner.combine(n, 37, 2, 53) + this.getSource().hashCode();
        }
        if (this.entries.size() > 0) {
            n = HashCombiner.combine(n, 37, 3, 53) + this.entries.hashCode();
        }
        final int n2 = n * 29 + this.getUnknownFields().hashCode();
        return this.memoizedHashCode = n2;
    }

    /**
     * Sets up the reflection accessors for this type and its builder once, then returns the shared
     * table.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        final GeneratedMessageV3.FieldAccessorTable styleFieldAccessorTable = Resources.styleFieldAccessorTable;
        styleFieldAccessorTable.ensureFieldAccessorsInitialized(Resources$Style.class, Resources$Style$Builder.class);
        return styleFieldAccessorTable;
    }



    @Override
    public final Message.Builder newBuilderForType() {
        return Resources$Style.DEFAULT_INSTANCE.toBuilder();
    }




    @Override
    public final Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter generatedMessageV3$UnusedPrivateParameter) {
        return new Resources$Style();
    }



    /**
     * Skips the merge for the default instance; any other style is copied into a new builder.
     */
    @Override
    public final Resources$Style$Builder toBuilder() {
        if (this == Resources$Style.DEFAULT_INSTANCE) {
            return new Resources$Style$Builder();
        }
        final Resources$Style$Builder builder = new Resources$Style$Builder();
        builder.mergeFrom(this);
        return builder;
    }



    /**
     * Writes each entry as a separate field-3 record in list order, matching the per-element
     * sizing above.
     */
    @Override
    public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
        if (this.reference != null) {
            codedOutputStream.writeMessage(1, this.getReference());
        }
        if (this.source != null) {
            codedOutputStream.writeMessage(2, this.getSource());
        }
        for (int i = 0; i < this.entries.size(); ++i) {
            codedOutputStream.writeMessage(3, (MessageLite) this.entries.get(i));
        }
        this.getUnknownFields().writeTo(codedOutputStream);
    }



    /**
     * No required fields, so the first check caches 1 and returns true.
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
     * Starts the child builder's entries as the empty list.
     */
    @Override
    public final Message.Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
        final Resources$Style$Builder builder = new Resources$Style$Builder(parent);
        builder.entries = Collections.emptyList();
        return builder;
    }

    /**
     * Only the unknown fields come from the builder; the known fields are assigned by whoever
     * builds the message.
     */
    public Resources$Style(final GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
