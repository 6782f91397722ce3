package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$CompoundValue$Builder extends GeneratedMessageV3.Builder<Resources$CompoundValue$Builder> implements Resources$CompoundValueOrBuilder {
    public int valueCase_;
    public Object value_;

    public Resources$CompoundValue$Builder() {
        super(null);
    }

    public Resources$CompoundValue$Builder(Object parent) {
        super(Resources$CompoundValue.asParent(parent));
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.compoundValueDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.compoundValueFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$CompoundValue.class, Resources$CompoundValue$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$CompoundValue.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$CompoundValue build() {
        Resources$CompoundValue result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$CompoundValue buildPartial() {
        Resources$CompoundValue result = new Resources$CompoundValue(this);
        result.valueCase_ = this.valueCase_;
        result.value_ = this.value_;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$CompoundValue$Builder mergeFrom(Message other) {
        if (other instanceof Resources$CompoundValue) {
            mergeFrom((Resources$CompoundValue) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$CompoundValue other) {
        if (other == Resources$CompoundValue.DEFAULT_INSTANCE) {
            return;
        }
        switch (other.valueCase_) {
            case 1:
                this.value_ = this.valueCase_ == 1 ? ((Resources$Attribute) this.value_).toBuilder().mergeFrom((Message) other.value_).buildPartial() : other.value_;
                this.valueCase_ = 1;
                break;
            case 2:
                this.value_ = this.valueCase_ == 2 ? ((Resources$Style) this.value_).toBuilder().mergeFrom((Message) other.value_).buildPartial() : other.value_;
                this.valueCase_ = 2;
                break;
            case 3:
                this.value_ = this.valueCase_ == 3 ? ((Resources$Styleable) this.value_).toBuilder().mergeFrom((Message) other.value_).buildPartial() : other.value_;
                this.valueCase_ = 3;
                break;
            case 4:
                this.value_ = this.valueCase_ == 4 ? ((Resources$Array) this.value_).toBuilder().mergeFrom((Message) other.value_).buildPartial() : other.value_;
                this.valueCase_ = 4;
                break;
            case 5:
                this.value_ = this.valueCase_ == 5 ? ((Resources$Plural) this.value_).toBuilder().mergeFrom((Message) other.value_).buildPartial() : other.value_;
                this.valueCase_ = 5;
                break;
            case 6:
                this.value_ = this.valueCase_ == 6 ? ((Resources$MacroBody) this.value_).toBuilder().mergeFrom((Message) other.value_).buildPartial() : other.value_;
                this.valueCase_ = 6;
                break;
            default:
                break;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$CompoundValue$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        Message.Builder builder = (this.valueCase_ == 1 ? (Resources$Attribute) this.value_ : Resources$Attribute.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value_ = builder.buildPartial();
                        this.valueCase_ = 1;
                        break;
                    }
                    case 18: {
                        Message.Builder builder = (this.valueCase_ == 2 ? (Resources$Style) this.value_ : Resources$Style.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value_ = builder.buildPartial();
                        this.valueCase_ = 2;
                        break;
                    }
                    case 26: {
                        Message.Builder builder = (this.valueCase_ == 3 ? (Resources$Styleable) this.value_ : Resources$Styleable.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value_ = builder.buildPartial();
                        this.valueCase_ = 3;
                        break;
                    }
                    case 34: {
                        Message.Builder builder = (this.valueCase_ == 4 ? (Resources$Array) this.value_ : Resources$Array.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value_ = builder.buildPartial();
                        this.valueCase_ = 4;
                        break;
                    }
                    case 42: {
                        Message.Builder builder = (this.valueCase_ == 5 ? (Resources$Plural) this.value_ : Resources$Plural.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value_ = builder.buildPartial();
                        this.valueCase_ = 5;
                        break;
                    }
                    case 50: {
                        Message.Builder builder = (this.valueCase_ == 6 ? (Resources$MacroBody) this.value_ : Resources$MacroBody.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value_ = builder.buildPartial();
                        this.valueCase_ = 6;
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
    public final Resources$CompoundValue$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$CompoundValue$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
