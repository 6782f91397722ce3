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

public final class Resources$Type$Builder extends GeneratedMessageV3.Builder<Resources$Type$Builder> implements Resources$TypeOrBuilder {
    public Resources$TypeId id_;
    public Object name_;
    public List entry_;

    public Resources$Type$Builder() {
        super(null);
        this.id_ = null;
        this.name_ = "";
        this.entry_ = Collections.emptyList();
    }

    public Resources$Type$Builder(Object parent) {
        super(Resources$Type.asParent(parent));
        this.id_ = null;
        this.name_ = "";
        this.entry_ = Collections.emptyList();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.TYPE_DESCRIPTOR;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.TYPE_FIELD_ACCESSOR_TABLE;
        table.ensureFieldAccessorsInitialized(Resources$Type.class, Resources$Type$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Type.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Type build() {
        Resources$Type result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Type buildPartial() {
        Resources$Type result = new Resources$Type(this);
        result.id_ = this.id_;
        result.name_ = this.name_;
        result.entry_ = Collections.unmodifiableList(new ArrayList(this.entry_));
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Type$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Type) {
            mergeFrom((Resources$Type) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Type other) {
        if (other == Resources$Type.DEFAULT_INSTANCE) {
            return;
        }
        if (other.id_ != null) {
            this.id_ = this.id_ == null ? other.id_
                    : (Resources$TypeId) this.id_.toBuilder().mergeFrom((Message) other.id_).buildPartial();
        }
        if (!other.getName().isEmpty()) {
            this.name_ = other.name_;
        }
        if (!other.entry_.isEmpty()) {
            List list = new ArrayList(this.entry_);
            list.addAll(other.entry_);
            this.entry_ = list;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Type$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        Message.Builder builder = (this.id_ == null ? Resources$TypeId.DEFAULT_INSTANCE : this.id_).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.id_ = (Resources$TypeId) builder.buildPartial();
                        break;
                    }
                    case 18: {
                        this.name_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 26: {
                        List list = new ArrayList(this.entry_);
                        list.add(input.readMessage(Resources$Entry.PARSER, extensionRegistry));
                        this.entry_ = list;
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
    public final Resources$Type$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Type$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
