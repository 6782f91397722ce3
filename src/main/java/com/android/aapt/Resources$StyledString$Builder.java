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

public final class Resources$StyledString$Builder extends GeneratedMessageV3.Builder<Resources$StyledString$Builder> implements Resources$StyledStringOrBuilder {
    public Object value_;
    public List span_;

    public Resources$StyledString$Builder() {
        super(null);
        this.value_ = "";
        this.span_ = Collections.emptyList();
    }

    public Resources$StyledString$Builder(Object parent) {
        super(Resources$StyledString.asParent(parent));
        this.value_ = "";
        this.span_ = Collections.emptyList();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.styledStringDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.styledStringFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$StyledString.class, Resources$StyledString$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$StyledString.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$StyledString build() {
        Resources$StyledString result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$StyledString buildPartial() {
        Resources$StyledString result = new Resources$StyledString(this);
        result.value_ = this.value_;
        result.span_ = Collections.unmodifiableList(new ArrayList(this.span_));
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$StyledString$Builder mergeFrom(Message other) {
        if (other instanceof Resources$StyledString) {
            mergeFrom((Resources$StyledString) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$StyledString other) {
        if (other == Resources$StyledString.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.getValue().isEmpty()) {
            this.value_ = other.value_;
        }
        if (!other.span_.isEmpty()) {
            List list = new ArrayList(this.span_);
            list.addAll(other.span_);
            this.span_ = list;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$StyledString$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        parseFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Reads tags until tag 0 or an end-group tag; tags of other fields are kept as unknown fields.
     */
    public final void parseFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        this.value_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 18: {
                        List list = new ArrayList(this.span_);
                        list.add(input.readMessage(Resources$StyledString$Span.PARSER, extensionRegistry));
                        this.span_ = list;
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
    public final Resources$StyledString$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$StyledString$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
