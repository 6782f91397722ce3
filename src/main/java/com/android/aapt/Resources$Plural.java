/*
 * Immutable plural message holding one repeated field: a list of entries under field number 1,
 * encoded in protobuf wire format. writeTo and getSerializedSize walk the list in the same order,
 * writing each entry as a length-delimited submessage. The size and hash code are cached after
 * first use. An empty list is the default and adds no bytes and no list hash term.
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

public final class Resources$Plural extends GeneratedMessageV3 implements Resources$PluralOrBuilder {
    public static final Resources$Plural DEFAULT_INSTANCE = new Resources$Plural();
    public static final Parser PARSER = new Resources$Plural$1();
    /**
     * Entries in wire order; the default constructor starts it as an empty immutable list.
     */
    public List entry_;
    public byte memoizedIsInitialized;

    /**
     * Reports the library's flag for always creating nested field builders.
     */
    public static boolean alwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new Resources$Plural();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$Plural)) {
            return super.equals(obj);
        }
        Resources$Plural other = (Resources$Plural) obj;
        // List equality compares entries pairwise in order, so the same entries in a different
        // order are unequal.
        return this.entry_.equals(other.entry_) && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable resources_plural_field_accessor_table = Resources.pluralFieldAccessorTable;
        resources_plural_field_accessor_table.ensureFieldAccessorsInitialized(Resources$Plural.class, Resources$Plural$Builder.class);
        return resources_plural_field_accessor_table;
    }

    @Override
    public final Resources$Plural$Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Resources$Plural$Builder();
        }
        Resources$Plural$Builder builder = new Resources$Plural$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        // Example: two entries whose bodies take 5 bytes each cost 1 tag byte, 1 length byte and 5
        // bytes apiece, 14 bytes in all.
        for (int index = 0; index < this.entry_.size(); index++) {
            size += CodedOutputStream.computeMessageSize(1, (MessageLite) this.entry_.get(index));
        }
        int serializedSize = size + getUnknownFields().getSerializedSize();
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
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2 = Resources.pluralDescriptor.hashCode() + 779;
        // An empty list leaves the hash at its base value before the unknown fields are mixed in.
        if (this.entry_.size() > 0) {
            hashCode2 = HashCombiner.combine(hashCode2, 37, 1, 53) + this.entry_.hashCode();
        }
        int hashCode3 = (hashCode2 * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode3;
        return hashCode3;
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
        // Each entry becomes its own field-1 record, in list order.
        for (int i = 0; i < this.entry_.size(); i++) {
            output.writeMessage(1, (MessageLite) this.entry_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Leaves entry_ unset; equals, hashCode and writeTo dereference it, so it has to be assigned
     * before they run.
     */
    public Resources$Plural(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public Resources$Plural() {
        this.memoizedIsInitialized = (byte) -1;
        this.entry_ = Collections.emptyList();
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        Resources$Plural$Builder builder = new Resources$Plural$Builder(builderParent);
        // Starts the attached builder with an empty entry list.
        builder.entry_ = Collections.emptyList();
        return builder;
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
