package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$Visibility$Builder extends GeneratedMessageV3.Builder<Resources$Visibility$Builder> implements Resources$VisibilityOrBuilder {
    public int level_;
    public Resources$Source source_;
    public Object comment_;
    public boolean stagedApi_;

    public Resources$Visibility$Builder() {
        super(null);
        this.level_ = 0;
        this.source_ = null;
        this.comment_ = "";
        this.stagedApi_ = false;
    }

    public Resources$Visibility$Builder(Object parent) {
        super(Resources$Visibility.asParent(parent));
        this.level_ = 0;
        this.source_ = null;
        this.comment_ = "";
        this.stagedApi_ = false;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.visibilityDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.visibilityFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Visibility.class, Resources$Visibility$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Visibility.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Visibility build() {
        Resources$Visibility result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Visibility buildPartial() {
        Resources$Visibility result = new Resources$Visibility(this);
        result.level_ = this.level_;
        result.source_ = this.source_;
        result.comment_ = this.comment_;
        result.stagedApi_ = this.stagedApi_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Visibility$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Visibility) {
            mergeFrom((Resources$Visibility) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Visibility other) {
        if (other == Resources$Visibility.DEFAULT_INSTANCE) {
            return;
        }
        if (other.level_ != 0) {
            this.level_ = other.level_;
        }
        if (other.source_ != null) {
            this.source_ = this.source_ == null ? other.source_
                    : (Resources$Source) this.source_.toBuilder().mergeFrom((Message) other.source_).buildPartial();
        }
        if (!other.getComment().isEmpty()) {
            this.comment_ = other.comment_;
        }
        if (other.stagedApi_) {
            this.stagedApi_ = other.stagedApi_;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Visibility$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        this.level_ = input.readEnum();
                        break;
                    }
                    case 18: {
                        Message.Builder builder = (this.source_ == null ? Resources$Source.DEFAULT_INSTANCE : this.source_).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.source_ = (Resources$Source) builder.buildPartial();
                        break;
                    }
                    case 26: {
                        this.comment_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 32: {
                        this.stagedApi_ = input.readBool();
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
    public final Resources$Visibility$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Visibility$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
