package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Resources$Package$Builder extends GeneratedMessageV3.Builder<Resources$Package$Builder> implements Resources$PackageOrBuilder {
    public Resources$PackageId packageId_;
    public Object packageName_;
    public List type_;

    public Resources$Package$Builder() {
        super(null);
        this.packageId_ = null;
        this.packageName_ = "";
        this.type_ = Collections.emptyList();
    }

    public Resources$Package$Builder(Object parent) {
        super(Resources$Package.asParent(parent));
        this.packageId_ = null;
        this.packageName_ = "";
        this.type_ = Collections.emptyList();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.packageDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.packageFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Package.class, Resources$Package$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Package.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Package build() {
        Resources$Package result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Package buildPartial() {
        Resources$Package result = new Resources$Package(this);
        result.packageId_ = this.packageId_;
        result.packageName_ = this.packageName_;
        result.type_ = Collections.unmodifiableList(new ArrayList(this.type_));
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Package$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Package) {
            mergeFrom((Resources$Package) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Package other) {
        if (other == Resources$Package.DEFAULT_INSTANCE) {
            return;
        }
        if (other.packageId_ != null) {
            this.packageId_ = this.packageId_ == null ? other.packageId_
                    : (Resources$PackageId) this.packageId_.toBuilder().mergeFrom((Message) other.packageId_).buildPartial();
        }
        if (!other.getPackageName().isEmpty()) {
            this.packageName_ = other.packageName_;
        }
        if (!other.type_.isEmpty()) {
            List list = new ArrayList(this.type_);
            list.addAll(other.type_);
            this.type_ = list;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Package$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Reads tags until tag 0 or an end-group tag; tags of other fields are kept as unknown fields.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        Message.Builder builder = (this.packageId_ == null ? Resources$PackageId.DEFAULT_INSTANCE : this.packageId_).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.packageId_ = (Resources$PackageId) builder.buildPartial();
                        break;
                    }
                    case 18: {
                        this.packageName_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 26: {
                        List list = new ArrayList(this.type_);
                        list.add(input.readMessage(Resources$Type.PARSER, extensionRegistry));
                        this.type_ = list;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            onChanged();
        }
    }

    @Override
    public final Resources$Package$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Package$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
