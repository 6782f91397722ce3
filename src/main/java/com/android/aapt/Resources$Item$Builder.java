package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$Item$Builder extends GeneratedMessageV3.Builder<Resources$Item$Builder> implements Resources$ItemOrBuilder {
    public int valueCase_;
    public Object value;

    public Resources$Item$Builder() {
        super(null);
    }

    public Resources$Item$Builder(Object parent) {
        super(Resources$Item.asParent(parent));
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.itemDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.itemFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Item.class, Resources$Item$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Item.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Item build() {
        Resources$Item result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Item buildPartial() {
        Resources$Item result = new Resources$Item(this);
        result.valueCase_ = this.valueCase_;
        result.value = this.value;
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Item$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Item) {
            mergeFrom((Resources$Item) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Item other) {
        if (other == Resources$Item.DEFAULT_INSTANCE) {
            return;
        }
        switch (other.valueCase_) {
            case 1:
                this.value = this.valueCase_ == 1 ? ((Resources$Reference) this.value).toBuilder().mergeFrom((Message) other.value).buildPartial() : other.value;
                this.valueCase_ = 1;
                break;
            case 2:
                this.value = this.valueCase_ == 2 ? ((Resources$String) this.value).toBuilder().mergeFrom((Message) other.value).buildPartial() : other.value;
                this.valueCase_ = 2;
                break;
            case 3:
                this.value = this.valueCase_ == 3 ? ((Resources$RawString) this.value).toBuilder().mergeFrom((Message) other.value).buildPartial() : other.value;
                this.valueCase_ = 3;
                break;
            case 4:
                this.value = this.valueCase_ == 4 ? ((Resources$StyledString) this.value).toBuilder().mergeFrom((Message) other.value).buildPartial() : other.value;
                this.valueCase_ = 4;
                break;
            case 5:
                this.value = this.valueCase_ == 5 ? ((Resources$FileReference) this.value).toBuilder().mergeFrom((Message) other.value).buildPartial() : other.value;
                this.valueCase_ = 5;
                break;
            case 6:
                this.value = this.valueCase_ == 6 ? ((Resources$Id) this.value).toBuilder().mergeFrom((Message) other.value).buildPartial() : other.value;
                this.valueCase_ = 6;
                break;
            case 7:
                this.value = this.valueCase_ == 7 ? ((Resources$Primitive) this.value).toBuilder().mergeFrom((Message) other.value).buildPartial() : other.value;
                this.valueCase_ = 7;
                break;
            default:
                break;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Item$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        Message.Builder builder = (this.valueCase_ == 1 ? (Resources$Reference) this.value : Resources$Reference.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value = builder.buildPartial();
                        this.valueCase_ = 1;
                        break;
                    }
                    case 18: {
                        Message.Builder builder = (this.valueCase_ == 2 ? (Resources$String) this.value : Resources$String.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value = builder.buildPartial();
                        this.valueCase_ = 2;
                        break;
                    }
                    case 26: {
                        Message.Builder builder = (this.valueCase_ == 3 ? (Resources$RawString) this.value : Resources$RawString.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value = builder.buildPartial();
                        this.valueCase_ = 3;
                        break;
                    }
                    case 34: {
                        Message.Builder builder = (this.valueCase_ == 4 ? (Resources$StyledString) this.value : Resources$StyledString.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value = builder.buildPartial();
                        this.valueCase_ = 4;
                        break;
                    }
                    case 42: {
                        Message.Builder builder = (this.valueCase_ == 5 ? (Resources$FileReference) this.value : Resources$FileReference.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value = builder.buildPartial();
                        this.valueCase_ = 5;
                        break;
                    }
                    case 50: {
                        Message.Builder builder = (this.valueCase_ == 6 ? (Resources$Id) this.value : Resources$Id.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value = builder.buildPartial();
                        this.valueCase_ = 6;
                        break;
                    }
                    case 58: {
                        Message.Builder builder = (this.valueCase_ == 7 ? (Resources$Primitive) this.value : Resources$Primitive.DEFAULT_INSTANCE).toBuilder();
                        input.readMessage(builder, extensionRegistry);
                        this.value = builder.buildPartial();
                        this.valueCase_ = 7;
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
    public final Resources$Item$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Item$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
