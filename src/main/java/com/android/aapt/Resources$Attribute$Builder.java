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

public final class Resources$Attribute$Builder extends GeneratedMessageV3.Builder<Resources$Attribute$Builder> implements Resources$AttributeOrBuilder {
    public int format_;
    public int min_;
    public int max_;
    public List symbols_;

    public Resources$Attribute$Builder() {
        super(null);
        this.format_ = 0;
        this.min_ = 0;
        this.max_ = 0;
        this.symbols_ = Collections.emptyList();
    }

    public Resources$Attribute$Builder(Object parent) {
        super(Resources$Attribute.asParent(parent));
        this.format_ = 0;
        this.min_ = 0;
        this.max_ = 0;
        this.symbols_ = Collections.emptyList();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.attributeDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.attributeFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Attribute.class, Resources$Attribute$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Attribute.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Attribute build() {
        Resources$Attribute result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Attribute buildPartial() {
        Resources$Attribute result = new Resources$Attribute(this);
        result.format_ = this.format_;
        result.min_ = this.min_;
        result.max_ = this.max_;
        result.symbols_ = Collections.unmodifiableList(new ArrayList(this.symbols_));
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Attribute$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Attribute) {
            mergeFrom((Resources$Attribute) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Attribute other) {
        if (other == Resources$Attribute.DEFAULT_INSTANCE) {
            return;
        }
        if (other.format_ != 0) {
            this.format_ = other.format_;
        }
        if (other.min_ != 0) {
            this.min_ = other.min_;
        }
        if (other.max_ != 0) {
            this.max_ = other.max_;
        }
        if (!other.symbols_.isEmpty()) {
            List list = new ArrayList(this.symbols_);
            list.addAll(other.symbols_);
            this.symbols_ = list;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Attribute$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                    case 8: {
                        this.format_ = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.min_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.max_ = input.readInt32();
                        break;
                    }
                    case 34: {
                        List list = new ArrayList(this.symbols_);
                        list.add(input.readMessage(Resources$Attribute$Symbol.PARSER, extensionRegistry));
                        this.symbols_ = list;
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
    public final Resources$Attribute$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Attribute$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
