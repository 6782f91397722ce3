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

public final class Resources$Array$Builder extends GeneratedMessageV3.Builder<Resources$Array$Builder> implements Resources$ArrayOrBuilder {
    public List elements_;

    public Resources$Array$Builder() {
        super(null);
        this.elements_ = Collections.emptyList();
    }

    public Resources$Array$Builder(Object parent) {
        super(Resources$Array.asParent(parent));
        this.elements_ = Collections.emptyList();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.internal_static_aapt_pb_Array_descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_Array_fieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Array.class, Resources$Array$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Array.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Array build() {
        Resources$Array result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Array buildPartial() {
        Resources$Array result = new Resources$Array(this);
        result.elements_ = Collections.unmodifiableList(new ArrayList(this.elements_));
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Array$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Array) {
            mergeFrom((Resources$Array) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Array other) {
        if (other == Resources$Array.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.elements_.isEmpty()) {
            List list = new ArrayList(this.elements_);
            list.addAll(other.elements_);
            this.elements_ = list;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Array$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        List list = new ArrayList(this.elements_);
                        list.add(input.readMessage(Resources$Array$Element.PARSER, extensionRegistry));
                        this.elements_ = list;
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
    public final Resources$Array$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Array$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
