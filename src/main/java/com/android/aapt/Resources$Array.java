/*
 * Immutable protobuf message holding a repeated list of Element messages as field 1. Elements are
 * written, sized and hashed in list order, followed by the unknown fields. Size and hash are
 * memoized after the first computation. toBuilder and newBuilderForType create a
 * Resources$Array$Builder, and PARSER reads instances from the wire.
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

public final class Resources$Array extends GeneratedMessageV3 implements Resources$ArrayOrBuilder {
    public static final Resources$Array DEFAULT_INSTANCE = new Resources$Array();
    public static final Parser PARSER = new Resources$Array$1();
    /**
     * Raw list of Element messages; an empty message uses the shared Collections.EMPTY_LIST.
     */
    public List elements_;
    public byte memoizedIsInitialized;

    public Resources$Array() {
        this.memoizedIsInitialized = (byte) -1;
        this.elements_ = Collections.EMPTY_LIST;
    }

    /**
     * Returns the library flag GeneratedMessageV3.alwaysUseFieldBuilders unchanged.
     */
    public static boolean useFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$Array)) {
            return super.equals(obj);
        }
        Resources$Array array = (Resources$Array) obj;
        // Lists compare element by element in order, so the same elements in another order make
        // two arrays unequal.
        return this.elements_.equals(array.elements_) && getUnknownFields().equals(array.getUnknownFields());
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet; otherwise the cached value is returned.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int index = 0; index < this.elements_.size(); index++) {
            // Each element costs its tag, a length varint and its body. An element whose body is 5
            // bytes adds 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(1, (MessageLite) this.elements_.get(index));
        }
        int serializedSize = getUnknownFields().getSerializedSize() + size;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = Resources.internal_static_aapt_pb_Array_descriptor.hashCode() + 779;
        // An empty list leaves the seed untouched, so an empty array's hash depends only on the
        // descriptor and the unknown fields.
        if (this.elements_.size() > 0) {
            hashCode = this.elements_.hashCode() + HashCombiner.combine(hashCode, 37, 1, 53);
        }
        int hashCode2 = getUnknownFields().hashCode() + (hashCode * 29);
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_Array_fieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Array.class, Resources$Array$Builder.class);
        return table;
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
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Array();
    }

    @Override
    public final Resources$Array$Builder toBuilder() {
        // The default instance skips the merge and gets an empty builder.
        if (this == DEFAULT_INSTANCE) {
            return new Resources$Array$Builder();
        }
        Resources$Array$Builder builder = new Resources$Array$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Each element is written as its own field-1 record in list order, matching how the size
        // loop counts them.
        for (int i = 0; i < this.elements_.size(); i++) {
            codedOutputStream.writeMessage(1, (MessageLite) this.elements_.get(i));
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    /**
     * Attaches the builder to a parent and starts it with the shared empty list.
     */
    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Resources$Array$Builder builder = new Resources$Array$Builder(parent);
        builder.elements_ = Collections.EMPTY_LIST;
        return builder;
    }

    public Resources$Array(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Casts the argument, so a non-BuilderParent object throws ClassCastException.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
