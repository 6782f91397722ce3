package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * A resource entry: id, name, visibility, allow-new, overlayable item, one value per configuration
 * (field 6) and staged id.
 */
public final class Resources$Entry extends GeneratedMessageV3 implements Resources$EntryOrBuilder {
    public static final Resources$Entry DEFAULT_INSTANCE = new Resources$Entry();
    public static final Parser PARSER = new Resources$Entry$1();
    public Resources$EntryId entryId_;
    public volatile Object name_;
    public Resources$Visibility visibility_;
    public Resources$AllowNew allowNew_;
    public Resources$OverlayableItem overlayableItem_;
    public List configValues_;
    public Resources$StagedId stagedId_;
    public byte memoizedIsInitialized;

    public Resources$Entry() {
        this.entryId_ = null;
        this.name_ = "";
        this.visibility_ = null;
        this.allowNew_ = null;
        this.overlayableItem_ = null;
        this.configValues_ = Collections.emptyList();
        this.stagedId_ = null;
        this.memoizedIsInitialized = -1;
    }

    public Resources$Entry(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    public final Resources$EntryId getEntryId() {
        return this.entryId_ == null ? Resources$EntryId.DEFAULT_INSTANCE : this.entryId_;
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

    public final Resources$Visibility getVisibility() {
        return this.visibility_ == null ? Resources$Visibility.DEFAULT_INSTANCE : this.visibility_;
    }

    public final Resources$AllowNew getAllowNew() {
        return this.allowNew_ == null ? Resources$AllowNew.DEFAULT_INSTANCE : this.allowNew_;
    }

    public final Resources$OverlayableItem getOverlayableItem() {
        return this.overlayableItem_ == null ? Resources$OverlayableItem.DEFAULT_INSTANCE : this.overlayableItem_;
    }

    public final Resources$StagedId getStagedId() {
        return this.stagedId_ == null ? Resources$StagedId.DEFAULT_INSTANCE : this.stagedId_;
    }

    public static boolean alwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Entry();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_Entry_fieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Entry.class, Resources$Entry$Builder.class);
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
        if (this.entryId_ != null) {
            output.writeMessage(1, this.entryId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            GeneratedMessageV3.writeString(output, 2, this.name_);
        }
        if (this.visibility_ != null) {
            output.writeMessage(3, this.visibility_);
        }
        if (this.allowNew_ != null) {
            output.writeMessage(4, this.allowNew_);
        }
        if (this.overlayableItem_ != null) {
            output.writeMessage(5, this.overlayableItem_);
        }
        for (int i = 0; i < this.configValues_.size(); i++) {
            output.writeMessage(6, (MessageLite) this.configValues_.get(i));
        }
        if (this.stagedId_ != null) {
            output.writeMessage(7, this.stagedId_);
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
        if (this.entryId_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.entryId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.name_);
        }
        if (this.visibility_ != null) {
            size += CodedOutputStream.computeMessageSize(3, this.visibility_);
        }
        if (this.allowNew_ != null) {
            size += CodedOutputStream.computeMessageSize(4, this.allowNew_);
        }
        if (this.overlayableItem_ != null) {
            size += CodedOutputStream.computeMessageSize(5, this.overlayableItem_);
        }
        for (int i = 0; i < this.configValues_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(6, (MessageLite) this.configValues_.get(i));
        }
        if (this.stagedId_ != null) {
            size += CodedOutputStream.computeMessageSize(7, this.stagedId_);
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
        if (!(obj instanceof Resources$Entry)) {
            return super.equals(obj);
        }
        Resources$Entry other = (Resources$Entry) obj;
        return (this.entryId_ == null ? other.entryId_ == null : this.entryId_.equals(other.entryId_))
                && this.getName().equals(other.getName())
                && (this.visibility_ == null ? other.visibility_ == null : this.visibility_.equals(other.visibility_))
                && (this.allowNew_ == null ? other.allowNew_ == null : this.allowNew_.equals(other.allowNew_))
                && (this.overlayableItem_ == null ? other.overlayableItem_ == null : this.overlayableItem_.equals(other.overlayableItem_))
                && this.configValues_.equals(other.configValues_)
                && (this.stagedId_ == null ? other.stagedId_ == null : this.stagedId_.equals(other.stagedId_))
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.internal_static_aapt_pb_Entry_descriptor.hashCode() + 779;
        if (this.entryId_ != null) {
            hash = HashCombiner.combine(hash, 37, 1, 53) + this.entryId_.hashCode();
        }
        hash = HashCombiner.combine(hash, 37, 2, 53) + getName().hashCode();
        if (this.visibility_ != null) {
            hash = HashCombiner.combine(hash, 37, 3, 53) + this.visibility_.hashCode();
        }
        if (this.allowNew_ != null) {
            hash = HashCombiner.combine(hash, 37, 4, 53) + this.allowNew_.hashCode();
        }
        if (this.overlayableItem_ != null) {
            hash = HashCombiner.combine(hash, 37, 5, 53) + this.overlayableItem_.hashCode();
        }
        if (this.configValues_.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 6, 53) + this.configValues_.hashCode();
        }
        if (this.stagedId_ != null) {
            hash = HashCombiner.combine(hash, 37, 7, 53) + this.stagedId_.hashCode();
        }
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
        Resources$Entry$Builder builder = new Resources$Entry$Builder(parent);
        builder.name_ = "";
        builder.configValues = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final Resources$Entry$Builder toBuilder() {
        Resources$Entry$Builder builder = new Resources$Entry$Builder();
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
