package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$Reference$Builder extends GeneratedMessageV3.Builder<Resources$Reference$Builder> implements Resources$ReferenceOrBuilder {
    public int type_;
    public int id_;
    public Object name_;
    public boolean private_;
    public Resources$Boolean isDynamic_;
    public int typeFlags_;
    public boolean allowRaw_;

    public Resources$Reference$Builder() {
        super(null);
        this.type_ = 0;
        this.id_ = 0;
        this.name_ = "";
        this.private_ = false;
        this.isDynamic_ = null;
        this.typeFlags_ = 0;
        this.allowRaw_ = false;
    }

    public Resources$Reference$Builder(Object parent) {
        super(Resources$Reference.asParent(parent));
        this.type_ = 0;
        this.id_ = 0;
        this.name_ = "";
        this.private_ = false;
        this.isDynamic_ = null;
        this.typeFlags_ = 0;
        this.allowRaw_ = false;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.referenceDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.referenceFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Reference.class, Resources$Reference$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Reference.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Reference build() {
        Resources$Reference result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Reference buildPartial() {
        Resources$Reference result = new Resources$Reference(this);
        result.type_ = this.type_;
        result.id_ = this.id_;
        result.name_ = this.name_;
        result.private_ = this.private_;
        result.isDynamic_ = this.isDynamic_;
        result.typeFlags_ = this.typeFlags_;
        result.allowRaw_ = this.allowRaw_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Reference$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Reference) {
            mergeFrom((Resources$Reference) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Reference other) {
        if (other == Resources$Reference.DEFAULT_INSTANCE) {
            return;
        }
        if (other.type_ != 0) {
            this.type_ = other.type_;
        }
        if (other.id_ != 0) {
            this.id_ = other.id_;
        }
        if (!other.getName().isEmpty()) {
            this.name_ = other.name_;
        }
        if (other.private_) {
            this.private_ = other.private_;
        }
        if (other.isDynamic_ != null) {
            this.isDynamic_ = this.isDynamic_ == null ? other.isDynamic_
                    : (Resources$Boolean) this.isDynamic_.toBuilder().mergeFrom((Message) other.isDynamic_).buildPartial();
        }
        if (other.typeFlags_ != 0) {
            this.typeFlags_ = other.typeFlags_;
        }
        if (other.allowRaw_) {
            this.allowRaw_ = other.allowRaw_;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Reference$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                    case 8: {
                        this.type_ = input.readEnum();
                        break;
                    }
                    case 16: {
                        this.id_ = input.readUInt32();
                        break;
                    }
                    case 26: {
                        this.name_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 32: {
                        this.private_ = input.readBool();
                        break;
                    }
                    case 42: {
                        Message.Builder builder = (this.isDynamic_ == null ? Resources$Boolean.DEFAULT_INSTANCE : this.isDynamic_).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.isDynamic_ = (Resources$Boolean) builder.buildPartial();
                        break;
                    }
                    case 48: {
                        this.typeFlags_ = input.readUInt32();
                        break;
                    }
                    case 56: {
                        this.allowRaw_ = input.readBool();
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
    public final Resources$Reference$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Reference$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
