package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$ToolFingerprint$Builder extends GeneratedMessageV3.Builder<Resources$ToolFingerprint$Builder> implements Resources$ToolFingerprintOrBuilder {
    public Object tool_;
    public Object version_;

    public Resources$ToolFingerprint$Builder() {
        super(null);
        this.tool_ = "";
        this.version_ = "";
    }

    public Resources$ToolFingerprint$Builder(Object parent) {
        super(Resources$ToolFingerprint.asParent(parent));
        this.tool_ = "";
        this.version_ = "";
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.toolFingerprintDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.toolFingerprintFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$ToolFingerprint.class, Resources$ToolFingerprint$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$ToolFingerprint.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$ToolFingerprint build() {
        Resources$ToolFingerprint result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$ToolFingerprint buildPartial() {
        Resources$ToolFingerprint result = new Resources$ToolFingerprint(this);
        result.tool_ = this.tool_;
        result.version_ = this.version_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$ToolFingerprint$Builder mergeFrom(Message other) {
        if (other instanceof Resources$ToolFingerprint) {
            mergeFrom((Resources$ToolFingerprint) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$ToolFingerprint other) {
        if (other == Resources$ToolFingerprint.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.getTool().isEmpty()) {
            this.tool_ = other.tool_;
        }
        if (!other.getVersion().isEmpty()) {
            this.version_ = other.version_;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$ToolFingerprint$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        this.tool_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 18: {
                        this.version_ = input.readStringRequireUtf8();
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
    public final Resources$ToolFingerprint$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$ToolFingerprint$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
