package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * An XML element: namespace URI (field 2), name (field 3) and attributes (field 4). Namespace
 * declarations (field 1) and children (field 5) are kept as unknown fields.
 */
public final class Resources$XmlElement extends GeneratedMessageV3 implements Resources$XmlElementOrBuilder {
    public static final Resources$XmlElement DEFAULT_INSTANCE = new Resources$XmlElement();
    public static final Parser PARSER = new Resources$XmlElement$1();
    public volatile Object namespaceUri_;
    public volatile Object name_;
    public List attribute_;
    public byte memoizedIsInitialized;

    public Resources$XmlElement() {
        this.namespaceUri_ = "";
        this.name_ = "";
        this.attribute_ = Collections.emptyList();
        this.memoizedIsInitialized = -1;
    }

    public Resources$XmlElement(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    public final String getNamespaceUri() {
        Object value = this.namespaceUri_;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.namespaceUri_ = text;
        return text;
    }

    public final String getName() {
        Object value = this.name_;
        if (value instanceof String) {
            return (String) value;
        }
        String text = ((ByteString) value).toStringUtf8();
        this.name_ = text;
        return text;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$XmlElement();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.xmlElementFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$XmlElement.class, Resources$XmlElement$Builder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(this.namespaceUri_)) {
            GeneratedMessageV3.writeString(output, 2, this.namespaceUri_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            GeneratedMessageV3.writeString(output, 3, this.name_);
        }
        for (int i = 0; i < this.attribute_.size(); i++) {
            output.writeMessage(4, (MessageLite) this.attribute_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!GeneratedMessageV3.isStringEmpty(this.namespaceUri_)) {
            size += GeneratedMessageV3.computeStringSize(2, this.namespaceUri_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            size += GeneratedMessageV3.computeStringSize(3, this.name_);
        }
        for (int i = 0; i < this.attribute_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, (MessageLite) this.attribute_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$XmlElement)) {
            return super.equals(obj);
        }
        Resources$XmlElement other = (Resources$XmlElement) obj;
        return this.getNamespaceUri().equals(other.getNamespaceUri())
                && this.getName().equals(other.getName())
                && this.attribute_.equals(other.attribute_)
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.xmlElementDescriptor.hashCode() + 779;
        hash = HashCombiner.combine(hash, 37, 2, 53) + getNamespaceUri().hashCode();
        hash = HashCombiner.combine(hash, 37, 3, 53) + getName().hashCode();
        if (this.attribute_.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 4, 53) + this.attribute_.hashCode();
        }
        hash = hash * 29 + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Resources$XmlElement$Builder(parent);
    }

    @Override
    public final Resources$XmlElement$Builder toBuilder() {
        Resources$XmlElement$Builder builder = new Resources$XmlElement$Builder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }
}
