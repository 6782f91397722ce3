package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$FileReference$Builder extends GeneratedMessageV3.Builder<Resources$FileReference$Builder> implements Resources$FileReferenceOrBuilder {
    public Object path_;
    public int type_;

    public Resources$FileReference$Builder() {
        super(null);
        this.path_ = "";
        this.type_ = 0;
    }

    public Resources$FileReference$Builder(Object parent) {
        super(Resources$FileReference.asParent(parent));
        this.path_ = "";
        this.type_ = 0;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.fileReferenceDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.fileReferenceFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$FileReference.class, Resources$FileReference$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$FileReference.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$FileReference build() {
        Resources$FileReference result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$FileReference buildPartial() {
        Resources$FileReference result = new Resources$FileReference(this);
        result.path_ = this.path_;
        result.type_ = this.type_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$FileReference$Builder mergeFrom(Message other) {
        if (other instanceof Resources$FileReference) {
            mergeFrom((Resources$FileReference) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$FileReference other) {
        if (other == Resources$FileReference.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.getPath().isEmpty()) {
            this.path_ = other.path_;
        }
        if (other.type_ != 0) {
            this.type_ = other.type_;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$FileReference$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        this.path_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 16: {
                        this.type_ = input.readEnum();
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
    public final Resources$FileReference$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$FileReference$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
