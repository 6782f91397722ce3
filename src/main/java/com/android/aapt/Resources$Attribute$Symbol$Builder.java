package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$Attribute$Symbol$Builder extends GeneratedMessageV3.Builder<Resources$Attribute$Symbol$Builder> implements Resources$Attribute$SymbolOrBuilder {
    public Resources$Source source_;
    public Object name_;
    public Resources$Reference reference_;
    public int type_;
    public int flags_;

    public Resources$Attribute$Symbol$Builder() {
        super(null);
        this.source_ = null;
        this.name_ = "";
        this.reference_ = null;
        this.type_ = 0;
        this.flags_ = 0;
    }

    public Resources$Attribute$Symbol$Builder(Object parent) {
        super(Resources$Attribute$Symbol.asParent(parent));
        this.source_ = null;
        this.name_ = "";
        this.reference_ = null;
        this.type_ = 0;
        this.flags_ = 0;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.attributeSymbolDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.attributeSymbolFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Attribute$Symbol.class, Resources$Attribute$Symbol$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Attribute$Symbol.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Attribute$Symbol build() {
        Resources$Attribute$Symbol result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Attribute$Symbol buildPartial() {
        Resources$Attribute$Symbol result = new Resources$Attribute$Symbol(this);
        result.source_ = this.source_;
        result.name_ = this.name_;
        result.reference_ = this.reference_;
        result.type_ = this.type_;
        result.flags_ = this.flags_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Attribute$Symbol$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Attribute$Symbol) {
            mergeFrom((Resources$Attribute$Symbol) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Attribute$Symbol other) {
        if (other == Resources$Attribute$Symbol.DEFAULT_INSTANCE) {
            return;
        }
        if (other.source_ != null) {
            this.source_ = this.source_ == null ? other.source_
                    : (Resources$Source) this.source_.toBuilder().mergeFrom((Message) other.source_).buildPartial();
        }
        if (!other.getName().isEmpty()) {
            this.name_ = other.name_;
        }
        if (other.reference_ != null) {
            this.reference_ = this.reference_ == null ? other.reference_
                    : (Resources$Reference) this.reference_.toBuilder().mergeFrom((Message) other.reference_).buildPartial();
        }
        if (other.type_ != 0) {
            this.type_ = other.type_;
        }
        if (other.flags_ != 0) {
            this.flags_ = other.flags_;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Attribute$Symbol$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        this.name_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 26: {
                        Message.Builder builder = (this.reference_ == null ? Resources$Reference.DEFAULT_INSTANCE : this.reference_).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.reference_ = (Resources$Reference) builder.buildPartial();
                        break;
                    }
                    case 32: {
                        this.type_ = input.readUInt32();
                        break;
                    }
                    case 40: {
                        this.flags_ = input.readUInt32();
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
    public final Resources$Attribute$Symbol$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Attribute$Symbol$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
