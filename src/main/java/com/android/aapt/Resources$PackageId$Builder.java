package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$PackageId$Builder extends GeneratedMessageV3.Builder<Resources$PackageId$Builder> implements Resources$PackageIdOrBuilder {
    public int id_;

    public Resources$PackageId$Builder() {
        super(null);
        this.id_ = 0;
    }

    public Resources$PackageId$Builder(Object parent) {
        super(Resources$PackageId.asParent(parent));
        this.id_ = 0;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.packageIdDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.packageIdFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$PackageId.class, Resources$PackageId$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$PackageId.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$PackageId build() {
        Resources$PackageId result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$PackageId buildPartial() {
        Resources$PackageId result = new Resources$PackageId(this);
        result.id_ = this.id_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$PackageId$Builder mergeFrom(Message other) {
        if (other instanceof Resources$PackageId) {
            mergeFrom((Resources$PackageId) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$PackageId other) {
        if (other == Resources$PackageId.DEFAULT_INSTANCE) {
            return;
        }
        if (other.id_ != 0) {
            this.id_ = other.id_;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$PackageId$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        this.id_ = input.readUInt32();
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
    public final Resources$PackageId$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$PackageId$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
