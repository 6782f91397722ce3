package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * An overlayable entry: source (field 1), comment (field 2), policy numbers written packed (field 3)
 * and the index of its overlayable (field 4).
 */
public final class Resources$OverlayableItem extends GeneratedMessageV3 implements Resources$OverlayableItemOrBuilder {
    public static final Resources$OverlayableItem DEFAULT_INSTANCE = new Resources$OverlayableItem();
    public static final Parser PARSER = new Resources$OverlayableItem$2();
    public Resources$Source source_;
    public volatile Object name_;
    public List policies_;
    public int flags_;
    public byte memoizedIsInitialized;

    public Resources$OverlayableItem() {
        this.source_ = null;
        this.name_ = "";
        this.policies_ = Collections.emptyList();
        this.flags_ = 0;
        this.memoizedIsInitialized = -1;
    }

    public Resources$OverlayableItem(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    public final Resources$Source getSource() {
        return this.source_ == null ? Resources$Source.DEFAULT_INSTANCE : this.source_;
    }

    public final String getName() {
        Object value = this.name_;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.name_ = text;
        return text;
    }

    static int packedSize(List values) {
        int size = 0;
        for (int i = 0; i < values.size(); i++) {
            size += CodedOutputStream.computeEnumSizeNoTag((Integer) values.get(i));
        }
        return size;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$OverlayableItem();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.overlayableItemFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$OverlayableItem.class, Resources$OverlayableItem$Builder.class);
        return table;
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
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (this.source_ != null) {
            output.writeMessage(1, this.source_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            GeneratedMessageV3.writeString(output, 2, this.name_);
        }
        if (!this.policies_.isEmpty()) {
            output.writeUInt32NoTag(26);
            output.writeUInt32NoTag(packedSize(this.policies_));
            for (int i = 0; i < this.policies_.size(); i++) {
                output.writeEnumNoTag((Integer) this.policies_.get(i));
            }
        }
        if (this.flags_ != 0) {
            output.writeUInt32(4, this.flags_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.source_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.source_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.name_);
        }
        if (!this.policies_.isEmpty()) {
            int data = packedSize(this.policies_);
            size += 1 + CodedOutputStream.computeUInt32SizeNoTag(data) + data;
        }
        if (this.flags_ != 0) {
            size += CodedOutputStream.computeUInt32Size(4, this.flags_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$OverlayableItem)) {
            return super.equals(obj);
        }
        Resources$OverlayableItem other = (Resources$OverlayableItem) obj;
        return (this.source_ == null ? other.source_ == null : this.source_.equals(other.source_))
                && this.getName().equals(other.getName())
                && this.policies_.equals(other.policies_)
                && this.flags_ == other.flags_
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.overlayableItemDescriptor.hashCode() + 779;
        if (this.source_ != null) {
            hash = HashCombiner.combine(hash, 37, 1, 53) + this.source_.hashCode();
        }
        hash = HashCombiner.combine(hash, 37, 2, 53) + getName().hashCode();
        if (this.policies_.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 3, 53) + this.policies_.hashCode();
        }
        hash = HashCombiner.combine(hash, 37, 4, 53) + this.flags_;
        hash = hash * 29 + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Resources$OverlayableItem$Builder builder = new Resources$OverlayableItem$Builder(parent);
        builder.name_ = "";
        builder.policies_ = Collections.emptyList();
        return builder;
    }

    @Override
    public final Resources$OverlayableItem$Builder toBuilder() {
        Resources$OverlayableItem$Builder builder = new Resources$OverlayableItem$Builder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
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
}
