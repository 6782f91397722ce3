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
 * A package of the table: id (field 1), name (field 2) and its types (field 3).
 */
public final class Resources$Package extends GeneratedMessageV3 implements Resources$PackageOrBuilder {
    public static final Resources$Package DEFAULT_INSTANCE = new Resources$Package();
    public static final Parser PARSER = new Resources$Package$1();
    public Resources$PackageId packageId_;
    public volatile Object packageName_;
    public List type_;
    public byte memoizedIsInitialized;

    public Resources$Package() {
        this.packageId_ = null;
        this.packageName_ = "";
        this.type_ = Collections.emptyList();
        this.memoizedIsInitialized = -1;
    }

    public Resources$Package(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    public final Resources$PackageId getPackageId() {
        return this.packageId_ == null ? Resources$PackageId.DEFAULT_INSTANCE : this.packageId_;
    }

    public final String getPackageName() {
        Object value = this.packageName_;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.packageName_ = text;
        return text;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Package();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.packageFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Package.class, Resources$Package$Builder.class);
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
        if (this.packageId_ != null) {
            output.writeMessage(1, this.packageId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.packageName_)) {
            GeneratedMessageV3.writeString(output, 2, this.packageName_);
        }
        for (int i = 0; i < this.type_.size(); i++) {
            output.writeMessage(3, (MessageLite) this.type_.get(i));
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
        if (this.packageId_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.packageId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.packageName_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.packageName_);
        }
        for (int i = 0; i < this.type_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, (MessageLite) this.type_.get(i));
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
        if (!(obj instanceof Resources$Package)) {
            return super.equals(obj);
        }
        Resources$Package other = (Resources$Package) obj;
        return (this.packageId_ == null ? other.packageId_ == null : this.packageId_.equals(other.packageId_))
                && this.getPackageName().equals(other.getPackageName())
                && this.type_.equals(other.type_)
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.packageDescriptor.hashCode() + 779;
        if (this.packageId_ != null) {
            hash = HashCombiner.combine(hash, 37, 1, 53) + this.packageId_.hashCode();
        }
        hash = HashCombiner.combine(hash, 37, 2, 53) + getPackageName().hashCode();
        if (this.type_.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 3, 53) + this.type_.hashCode();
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
        return new Resources$Package$Builder(parent);
    }

    @Override
    public final Resources$Package$Builder toBuilder() {
        Resources$Package$Builder builder = new Resources$Package$Builder();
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
