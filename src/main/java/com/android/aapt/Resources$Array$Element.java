/*
 * Immutable protobuf message for one array element, with a source message (field 1), a string
 * value (field 2) and an item message (field 3). Instances come from the builder's buildPartial or
 * from PARSER, and toBuilder goes back by merging this message into a new builder. Serialization,
 * size, equality and hash all work from these three fields plus unknown fields. Size and hash are
 * memoized after the first call.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$Array$Element extends GeneratedMessageV3 implements Resources$Array$ElementOrBuilder {
    /**
     * Shared empty Element: the parser and toBuilder start from it, and the builder's mergeFrom
     * treats it as a no-op.
     */
    public static final Resources$Array$Element DEFAULT_INSTANCE = new Resources$Array$Element();
    public static final Parser PARSER = new Resources$Array$Element$1();
    public Resources$Item item_;
    /**
     * -1 = not computed yet, 1 = initialized, 0 = not initialized.
     */
    public byte memoizedIsInitialized;
    public Resources$Source source_;
    /**
     * Holds a String or a ByteString; being volatile, the String that getValue caches is visible
     * to other threads.
     */
    public volatile Object value_;

    public Resources$Array$Element() {
        this.memoizedIsInitialized = (byte) -1;
        this.value_ = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$Array$Element)) {
            return super.equals(obj);
        }
        Resources$Array$Element element = (Resources$Array$Element) obj;
        // Presence must match for each message field, so an Element with no source differs from
        // one holding an empty source, even though getSource returns equal values for both.
        if ((this.source_ != null) != (element.source_ != null)) {
            return false;
        }
        if ((this.source_ == null || getSource().equals(element.getSource())) && getValue().equals(element.getValue()) && (this.item_ != null) == (element.item_ != null)) {
            return (this.item_ == null || getItem().equals(element.getItem())) && getUnknownFields().equals(element.getUnknownFields());
        }
        return false;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // The size is cached in memoizedSize, where -1 means not computed yet.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = this.source_ != null ? CodedOutputStream.computeMessageSize(1, getSource()) : 0;
        // An empty value is skipped here and in writeTo, so an empty string and an absent value
        // serialize the same way.
        if (!GeneratedMessageV3.isStringEmpty(this.value_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.value_);
        }
        if (this.item_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getItem());
        }
        int serializedSize = getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize + size;
        return size + serializedSize;
    }

    public final Resources$Item getItem() {
        Resources$Item item = this.item_;
        return item == null ? Resources$Item.DEFAULT_INSTANCE : item;
    }

    public final Resources$Source getSource() {
        Resources$Source source = this.source_;
        return source == null ? Resources$Source.DEFAULT_INSTANCE : source;
    }

    /**
     * On first access, a ByteString value is decoded as UTF-8 and the String is stored back into
     * value_, so later calls skip the decode.
     */
    public final String getValue() {
        Object obj = this.value_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String string = ((ByteString) obj).toStringUtf8();
        this.value_ = string;
        return string;
    }

    @Override
    public final int hashCode() {
        int i;
        // A hash of 0 counts as not cached, so a message whose hash happens to be 0 is rehashed on
        // every call.
        int i2 = this.memoizedHashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode = Resources.internal_static_aapt_pb_Array_Element_descriptor.hashCode() + 779;
        if (this.source_ != null) {
            i = HashCombiner.combine(hashCode, 37, 1, 53) + getSource().hashCode();
        } else {
            i = hashCode;
        }
        // The value is always folded in, while the two message fields contribute only when
        // present.
        int hashCode2 = getValue().hashCode() + HashCombiner.combine(i, 37, 2, 53);
        if (this.item_ != null) {
            hashCode2 = getItem().hashCode() + HashCombiner.combine(hashCode2, 37, 3, 53);
        }
        int hashCode3 = getUnknownFields().hashCode() + (hashCode2 * 29);
        this.memoizedHashCode = hashCode3;
        return hashCode3;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_Array_Element_fieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Array$Element.class, Resources$Array$Element$Builder.class);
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
        // Nothing in this message can be uninitialized, so the first check stores 1.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Array$Element();
    }

    @Override
    public final Resources$Array$Element$Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Resources$Array$Element$Builder();
        }
        Resources$Array$Element$Builder builder = new Resources$Array$Element$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.source_ != null) {
            codedOutputStream.writeMessage(1, getSource());
        }
        if (!GeneratedMessageV3.isStringEmpty(this.value_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.value_);
        }
        if (this.item_ != null) {
            codedOutputStream.writeMessage(3, getItem());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Creates a builder attached to a parent, so its edits are reported upward through
        // onChanged.
        Resources$Array$Element$Builder builder = new Resources$Array$Element$Builder(parent);
        builder.value_ = "";
        return builder;
    }

    public Resources$Array$Element(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Casts the argument, so a non-BuilderParent object throws ClassCastException, while null
     * passes through as null.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
