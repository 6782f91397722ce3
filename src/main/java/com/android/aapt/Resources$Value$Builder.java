package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$Value$Builder extends GeneratedMessageV3.Builder<Resources$Value$Builder> implements Resources$ValueOrBuilder {
    public Resources$Source source_;
    public Object comment_;
    public boolean weak_;
    public int valueCase_;
    public Object value_;

    public Resources$Value$Builder() {
        super(null);
        this.source_ = null;
        this.comment_ = "";
        this.weak_ = false;
    }

    public Resources$Value$Builder(Object parent) {
        super(Resources$Value.asParent(parent));
        this.source_ = null;
        this.comment_ = "";
        this.weak_ = false;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.valueDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.valueFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Value.class, Resources$Value$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Value.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Value build() {
        Resources$Value result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Value buildPartial() {
        Resources$Value result = new Resources$Value(this);
        result.source_ = this.source_;
        result.comment_ = this.comment_;
        result.weak_ = this.weak_;
        result.valueCase_ = this.valueCase_;
        result.value_ = this.value_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Value$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Value) {
            mergeFrom((Resources$Value) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Value other) {
        if (other == Resources$Value.DEFAULT_INSTANCE) {
            return;
        }
        if (other.source_ != null) {
            this.source_ = this.source_ == null ? other.source_
                    : (Resources$Source) this.source_.toBuilder().mergeFrom((Message) other.source_).buildPartial();
        }
        if (!other.getComment().isEmpty()) {
            this.comment_ = other.comment_;
        }
        if (other.weak_) {
            this.weak_ = other.weak_;
        }
        switch (other.valueCase_) {
            case 4:
                this.value_ = this.valueCase_ == 4 ? ((Resources$Item) this.value_).toBuilder().mergeFrom((Message) other.value_).buildPartial() : other.value_;
                this.valueCase_ = 4;
                break;
            case 5:
                this.value_ = this.valueCase_ == 5 ? ((Resources$CompoundValue) this.value_).toBuilder().mergeFrom((Message) other.value_).buildPartial() : other.value_;
                this.valueCase_ = 5;
                break;
            default:
                break;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Value$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        this.comment_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 24: {
                        this.weak_ = input.readBool();
                        break;
                    }
                    case 34: {
                        Message.Builder builder = (this.valueCase_ == 4 ? (Resources$Item) this.value_ : Resources$Item.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value_ = builder.buildPartial();
                        this.valueCase_ = 4;
                        break;
                    }
                    case 42: {
                        Message.Builder builder = (this.valueCase_ == 5 ? (Resources$CompoundValue) this.value_ : Resources$CompoundValue.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value_ = builder.buildPartial();
                        this.valueCase_ = 5;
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
    public final Resources$Value$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Value$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
