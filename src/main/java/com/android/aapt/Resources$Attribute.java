/*
 * Immutable protobuf message describing an attribute: a uint32 format (field 1), int32 min and max
 * bounds (fields 2 and 3) and a repeated list of Symbol messages (field 4). writeTo emits the
 * integers only when nonzero and then each symbol in list order; getSerializedSize sums the same
 * fields and caches the total. equals compares the three integers, the symbol lists and the
 * unknown fields, and hashCode stores its result after the first computation. The list starts as
 * an immutable empty list, and builders come from toBuilder or from newBuilderForType.
 */
package com.android.aapt;

import abcd.DescriptorHasher;
import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Resources$Attribute extends GeneratedMessageV3 implements Resources$AttributeOrBuilder {
    public static final Resources$Attribute DEFAULT_INSTANCE;
    public static final Parser PARSER;
    // -1: not yet computed, 0: not initialized, 1: initialized
    public byte memoizedIsInitialized;
    /**
     * Raw list whose elements are cast to MessageLite when written or sized, so every entry must
     * be a message.
     */
    public List symbols_;
    public int format_;
    /**
     * Field 2, written as int32, so a negative bound takes the ten-byte varint form.
     */
    public int min_;
    /**
     * Field 3, encoded the same way as min_.
     */
    public int max_;

    public Resources$Attribute(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public Resources$Attribute() {
        this.format_ = 0;
        this.min_ = 0;
        this.max_ = 0;
        this.memoizedIsInitialized = -1;
        this.symbols_ = Collections.emptyList();
    }

    /**
     * Reads the shared GeneratedMessageV3.alwaysUseFieldBuilders flag; nothing in this class
     * changes it.
     */
    public static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Attribute();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.attributeFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Attribute.class, Resources$Attribute$Builder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields, the state resolves to 1 on the first call and stays there.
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
        if (this.format_ != 0) {
            stream.writeUInt32(1, this.format_);
        }

        if (this.min_ != 0) {
            stream.writeInt32(2, this.min_);
        }

        if (this.max_ != 0) {
            stream.writeInt32(3, this.max_);
        }

        // Each symbol becomes its own length-delimited field-4 entry; an empty list writes
        // nothing.
        for(int index = 0; index < this.symbols_.size(); ++index) {
            stream.writeMessage(4, (MessageLite)this.symbols_.get(index));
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
            if (this.format_ != 0) {
                size += CodedOutputStream.computeUInt32Size(1, this.format_);
            }

            if (this.min_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.min_);
            }

            if (this.max_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.max_);
            }

            // Must match writeTo entry for entry, or the length prefix written by an enclosing
            // message would be wrong.
            for(int index = 0; index < this.symbols_.size(); ++index) {
                size += CodedOutputStream.computeMessageSize(4, (MessageLite)this.symbols_.get(index));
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
        } else if(!(obj instanceof Resources$Attribute)) {
            return super.equals(obj);
        } else {
            Resources$Attribute other = (Resources$Attribute)obj;
            if(this.format_ != other.format_) {
                return false;
            } else if(this.min_ != other.min_) {
                return false;
            } else if(this.max_ != other.max_) {
                return false;
            } else if(!this.symbols_.equals(other.symbols_)) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // Unlike Symbol, format and min are mixed in even when zero and max is added directly;
            // the symbol list contributes only when it is non-empty.
            int hash = DescriptorHasher.hashDescriptor(Resources.attributeDescriptor, 779, 37, 1, 53);
            hash = HashCombiner.mixValueAndField(hash, this.format_, 37, 2, 53);
            hash = HashCombiner.mixValueAndField(hash, this.min_, 37, 3, 53);
            hash += this.max_;
            if (this.symbols_.size() > 0) {
                hash = HashCombiner.combine(hash, 37, 4, 53);
                hash += this.symbols_.hashCode();
            }

            hash *= 29;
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
    public final Resources$Attribute$Builder toBuilder() {
        // Copying the default instance would add nothing, so a plain new builder is returned.
        if (this == DEFAULT_INSTANCE) {
            return new Resources$Attribute$Builder();
        }
        Resources$Attribute$Builder builder = new Resources$Attribute$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Resources$Attribute$Builder builder = new Resources$Attribute$Builder(parent);
        // A builder attached to a parent starts with an empty symbol list.
        builder.symbols_ = Collections.emptyList();
        return builder;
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
        DEFAULT_INSTANCE = new Resources$Attribute();
        PARSER = new Resources$Attribute$1();
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
