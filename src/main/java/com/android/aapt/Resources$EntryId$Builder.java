package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$EntryId$Builder extends GeneratedMessageV3.Builder<Resources$EntryId$Builder> implements Resources$EntryIdOrBuilder {
    public int id_;

    public Resources$EntryId$Builder() {
        super(null);
        this.id_ = 0;
    }

    public Resources$EntryId$Builder(Object parent) {
        super(Resources$EntryId.asParent(parent));
        this.id_ = 0;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.entryIdDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.entryIdFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$EntryId.class, Resources$EntryId$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$EntryId.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$EntryId build() {
        Resources$EntryId result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$EntryId buildPartial() {
        Resources$EntryId result = new Resources$EntryId(this);
        result.id_ = this.id_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$EntryId$Builder mergeFrom(Message other) {
        if (other instanceof Resources$EntryId) {
            mergeFrom((Resources$EntryId) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$EntryId other) {
        if (other == Resources$EntryId.DEFAULT_INSTANCE) {
            return;
        }
        if (other.id_ != 0) {
            this.id_ = other.id_;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$EntryId$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
    public final Resources$EntryId$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$EntryId$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
