package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$Primitive$NullType$Builder extends GeneratedMessageV3.Builder<Resources$Primitive$NullType$Builder> implements Resources$Primitive$NullTypeOrBuilder {

    public Resources$Primitive$NullType$Builder() {
        super(null);
    }

    public Resources$Primitive$NullType$Builder(Object parent) {
        super(Resources$Primitive$NullType.asParent(parent));
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.nullTypeDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.nullTypeFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Primitive$NullType.class, Resources$Primitive$NullType$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Primitive$NullType.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Primitive$NullType build() {
        Resources$Primitive$NullType result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Primitive$NullType buildPartial() {
        Resources$Primitive$NullType result = new Resources$Primitive$NullType(this);
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Primitive$NullType$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Primitive$NullType) {
            mergeFrom((Resources$Primitive$NullType) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Primitive$NullType other) {
        if (other == Resources$Primitive$NullType.DEFAULT_INSTANCE) {
            return;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Primitive$NullType$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
    public final Resources$Primitive$NullType$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Primitive$NullType$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
