package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$AllowNew$Builder extends GeneratedMessageV3.Builder<Resources$AllowNew$Builder> implements Resources$AllowNewOrBuilder {
    public Resources$Source source_;
    public Object comment_;

    public Resources$AllowNew$Builder() {
        super(null);
        this.source_ = null;
        this.comment_ = "";
    }

    public Resources$AllowNew$Builder(Object parent) {
        super(Resources$AllowNew.asParent(parent));
        this.source_ = null;
        this.comment_ = "";
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.allowNewDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.allowNewFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$AllowNew.class, Resources$AllowNew$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$AllowNew.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$AllowNew build() {
        Resources$AllowNew result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$AllowNew buildPartial() {
        Resources$AllowNew result = new Resources$AllowNew(this);
        result.source_ = this.source_;
        result.comment_ = this.comment_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$AllowNew$Builder mergeFrom(Message other) {
        if (other instanceof Resources$AllowNew) {
            mergeFrom((Resources$AllowNew) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$AllowNew other) {
        if (other == Resources$AllowNew.DEFAULT_INSTANCE) {
            return;
        }
        if (other.source_ != null) {
            this.source_ = this.source_ == null ? other.source_
                    : (Resources$Source) this.source_.toBuilder().mergeFrom((Message) other.source_).buildPartial();
        }
        if (!other.getComment().isEmpty()) {
            this.comment_ = other.comment_;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$AllowNew$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        Message.Builder builder = (this.source_ == null ? Resources$Source.DEFAULT_INSTANCE : this.source_).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.source_ = (Resources$Source) builder.buildPartial();
                        break;
                    }
                    case 18: {
                        this.comment_ = input.readStringRequireUtf8();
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
    public final Resources$AllowNew$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$AllowNew$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
