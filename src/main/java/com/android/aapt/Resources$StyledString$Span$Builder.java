package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$StyledString$Span$Builder extends GeneratedMessageV3.Builder<Resources$StyledString$Span$Builder> implements Resources$StyledString$SpanOrBuilder {
    public Object tag_;
    public int firstChar_;
    public int lastChar_;

    public Resources$StyledString$Span$Builder() {
        super(null);
        this.tag_ = "";
        this.firstChar_ = 0;
        this.lastChar_ = 0;
    }

    public Resources$StyledString$Span$Builder(Object parent) {
        super(Resources$StyledString$Span.asParent(parent));
        this.tag_ = "";
        this.firstChar_ = 0;
        this.lastChar_ = 0;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.styledStringSpanDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.styledStringSpanFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$StyledString$Span.class, Resources$StyledString$Span$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$StyledString$Span.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$StyledString$Span build() {
        Resources$StyledString$Span result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$StyledString$Span buildPartial() {
        Resources$StyledString$Span result = new Resources$StyledString$Span(this);
        result.tag_ = this.tag_;
        result.firstChar_ = this.firstChar_;
        result.lastChar_ = this.lastChar_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$StyledString$Span$Builder mergeFrom(Message other) {
        if (other instanceof Resources$StyledString$Span) {
            mergeFrom((Resources$StyledString$Span) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$StyledString$Span other) {
        if (other == Resources$StyledString$Span.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.getTag().isEmpty()) {
            this.tag_ = other.tag_;
        }
        if (other.firstChar_ != 0) {
            this.firstChar_ = other.firstChar_;
        }
        if (other.lastChar_ != 0) {
            this.lastChar_ = other.lastChar_;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$StyledString$Span$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        this.tag_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 16: {
                        this.firstChar_ = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.lastChar_ = input.readUInt32();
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
    public final Resources$StyledString$Span$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$StyledString$Span$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
