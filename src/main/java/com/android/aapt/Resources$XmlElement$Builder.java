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

public final class Resources$XmlElement$Builder extends GeneratedMessageV3.Builder<Resources$XmlElement$Builder> implements Resources$XmlElementOrBuilder {
    public Object namespaceUri_;
    public Object name_;
    public List attribute_;

    public Resources$XmlElement$Builder() {
        super(null);
        this.namespaceUri_ = "";
        this.name_ = "";
        this.attribute_ = Collections.emptyList();
    }

    public Resources$XmlElement$Builder(Object parent) {
        super(Resources$XmlElement.asParent(parent));
        this.namespaceUri_ = "";
        this.name_ = "";
        this.attribute_ = Collections.emptyList();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.xmlElementDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.xmlElementFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$XmlElement.class, Resources$XmlElement$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$XmlElement.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$XmlElement build() {
        Resources$XmlElement result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$XmlElement buildPartial() {
        Resources$XmlElement result = new Resources$XmlElement(this);
        result.namespaceUri_ = this.namespaceUri_;
        result.name_ = this.name_;
        result.attribute_ = Collections.unmodifiableList(new ArrayList(this.attribute_));
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$XmlElement$Builder mergeFrom(Message other) {
        if (other instanceof Resources$XmlElement) {
            mergeFrom((Resources$XmlElement) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$XmlElement other) {
        if (other == Resources$XmlElement.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.getNamespaceUri().isEmpty()) {
            this.namespaceUri_ = other.namespaceUri_;
        }
        if (!other.getName().isEmpty()) {
            this.name_ = other.name_;
        }
        if (!other.attribute_.isEmpty()) {
            List list = new ArrayList(this.attribute_);
            list.addAll(other.attribute_);
            this.attribute_ = list;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$XmlElement$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                    case 18: {
                        this.namespaceUri_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 26: {
                        this.name_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 34: {
                        List list = new ArrayList(this.attribute_);
                        list.add(input.readMessage(Resources$XmlAttribute.PARSER, extensionRegistry));
                        this.attribute_ = list;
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
    public final Resources$XmlElement$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$XmlElement$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
