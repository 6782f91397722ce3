/*
 * Holds one XML attribute as an immutable protobuf message: namespace URI, name, value, source
 * position, resource id and compiled item. Instances come from the builder's buildPartial, from
 * PARSER, or as the shared DEFAULT_INSTANCE, and toBuilder goes back the other way through the
 * builder's mergeFromAttribute. writeTo and getSerializedSize skip every field that is at its
 * default value, and they must agree on which fields are emitted. The size, the hash code and the
 * initialization check are cached in fields after they are first computed. String fields are
 * decoded lazily from bytes on first read.
 */
package com.android.aapt;

import abcd.DescriptorHasher;
import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$XmlAttribute extends GeneratedMessageV3 implements Resources$XmlAttributeOrBuilder {
    /**
     * Shared empty message; toBuilder and newBuilderForType start from it, and the builder treats
     * it as holding nothing to merge.
     */
    public static final Resources$XmlAttribute DEFAULT_INSTANCE = new Resources$XmlAttribute();
    public static final Parser PARSER = new Resources$XmlAttribute$1();
    public Resources$Item compiledItem;
    public int resourceId;
    public Resources$SourcePosition source;
    /**
     * Each string field holds a String or an undecoded ByteString; the getters decode once and
     * store the String back, and volatile makes that replacement visible to other threads.
     */
    public volatile Object namespaceUri;
    public volatile Object name;
    public volatile Object value;
    /**
     * -1 not yet checked, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized;

    /**
     * Builds the empty message: empty strings, zero resourceId and null nested messages, which
     * mean absent.
     */
    public Resources$XmlAttribute() {
        this.namespaceUri = "";
        this.name = "";
        this.value = "";
        this.resourceId = 0;
        this.memoizedIsInitialized = (byte) -1;
        this.namespaceUri = "";
        this.name = "";
        this.value = "";
    }

    /**
     * Compares decoded strings, nested-message presence and content, resourceId and unknown
     * fields; a nested message absent on one side and set to its default on the other makes the
     * two unequal even though both getters return the same value.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$XmlAttribute)) {
            return super.equals(obj);
        }
        Resources$XmlAttribute resources$XmlAttribute = (Resources$XmlAttribute) obj;
        if (getNamespaceUri().equals(resources$XmlAttribute.getNamespaceUri()) && getName().equals(resources$XmlAttribute.getName()) && getValue().equals(resources$XmlAttribute.getValue())) {
            Resources$SourcePosition resources$SourcePosition = this.source;
            if ((resources$SourcePosition != null) == (resources$XmlAttribute.source != null)
                    && (resources$SourcePosition == null || getSource().equals(resources$XmlAttribute.getSource()))
                    && this.resourceId == resources$XmlAttribute.resourceId) {
                Resources$Item resources$Item = this.compiledItem;
                if ((resources$Item != null) == (resources$XmlAttribute.compiledItem != null)
                        && (resources$Item == null || getCompiledItem().equals(resources$XmlAttribute.getCompiledItem()))
                        && getUnknownFields().equals(resources$XmlAttribute.getUnknownFields())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final Parser getParserForType() {
        return PARSER;
    }

    public final int getSerializedSize() {
        // -1 means not computed yet; the total is cached after the first call.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Fields follow the same skip rules as writeTo; for example a name of "id" adds 4 bytes:
        // one tag byte, one length byte and two UTF-8 bytes.
        int computeStringSize = GeneratedMessageV3.isStringEmpty(this.namespaceUri) ? 0 : GeneratedMessageV3.computeStringSize(1, this.namespaceUri);
        if (!GeneratedMessageV3.isStringEmpty(this.name)) {
            computeStringSize += GeneratedMessageV3.computeStringSize(2, this.name);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.value)) {
            computeStringSize += GeneratedMessageV3.computeStringSize(3, this.value);
        }
        if (this.source != null) {
            computeStringSize += CodedOutputStream.computeMessageSize(4, getSource());
        }
        if (this.resourceId != 0) {
            computeStringSize += CodedOutputStream.computeUInt32Size(5, this.resourceId);
        }
        if (this.compiledItem != null) {
            computeStringSize += CodedOutputStream.computeMessageSize(6, getCompiledItem());
        }
        int serializedSize = getUnknownFields().getSerializedSize() + computeStringSize;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public final Resources$SourcePosition getSource() {
        Resources$SourcePosition resources$SourcePosition = this.source;
        // An absent source reads as the default instance, so callers never get null here; presence
        // must be tested on the field itself.
        return resources$SourcePosition == null ? Resources$SourcePosition.DEFAULT_INSTANCE : resources$SourcePosition;
    }

    public final int hashCode() {
        int i = this.memoizedHashCode;
        // 0 means not computed, so a hash that works out to 0 is recomputed on every call.
        if (i != 0) {
            return i;
        }
        int hashCombine = DescriptorHasher.hashDescriptor(Resources.descriptor, 779, 37, 1, 53);
        // Field numbers and contents are folded in field order, so messages that are equal under
        // equals yield the same hash.
        int hashCombine3 = ((getNamespaceUri().hashCode() + hashCombine) * 37 + 2) * 53;
        int hashCombine5 = ((getName().hashCode() + hashCombine3) * 37 + 3) * 53;
        int hashCombine7 = getValue().hashCode() + hashCombine5;
        if (this.source != null) {
            int hashCombine8 = HashCombiner.combine(hashCombine7, 37, 4, 53);
            hashCombine7 = getSource().hashCode() + hashCombine8;
        }
        // resourceId is folded in even when zero, while the nested messages contribute only when
        // present.
        int hashCombine10 = HashCombiner.combine(hashCombine7, 37, 5, 53) + this.resourceId;
        if (this.compiledItem != null) {
            hashCombine10 = HashCombiner.combine(hashCombine10, 37, 6, 53) + getCompiledItem().hashCode();
        }
        int hashCode = getUnknownFields().hashCode() + hashCombine10 * 29;
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable generatedMessageV3$FieldAccessorTable = Resources.fieldAccessorTable;
        generatedMessageV3$FieldAccessorTable.ensureFieldAccessorsInitialized(Resources$XmlAttribute.class, Resources$XmlAttribute$Builder.class);
        return generatedMessageV3$FieldAccessorTable;
    }

    /**
     * No field is required, so an unchecked memo becomes 1 and the result is true.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns a fresh empty message, separate from DEFAULT_INSTANCE.
     */
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter generatedMessageV3$UnusedPrivateParameter) {
        return new Resources$XmlAttribute();
    }

    /**
     * Writes fields in field-number order, skipping empty strings, a zero resourceId and absent
     * nested messages, then appends unknown fields; the bytes written must total
     * getSerializedSize.
     */
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(this.namespaceUri)) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.namespaceUri);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.name)) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.name);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.value)) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.value);
        }
        if (this.source != null) {
            codedOutputStream.writeMessage(4, getSource());
        }
        int i = this.resourceId;
        if (i != 0) {
            codedOutputStream.writeUInt32(5, i);
        }
        if (this.compiledItem != null) {
            codedOutputStream.writeMessage(6, getCompiledItem());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    /**
     * Decodes bytes as UTF-8 on first read and caches the String in the field, so later calls
     * return it directly.
     */
    public final String getName() {
        Object obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        String string = ((ByteString) obj).toStringUtf8();
        this.name = string;
        return string;
    }

    /**
     * An absent compiled item reads as the default instance.
     */
    public final Resources$Item getCompiledItem() {
        Resources$Item resources$Item = this.compiledItem;
        return resources$Item == null ? Resources$Item.DEFAULT_INSTANCE : resources$Item;
    }

    /**
     * Same decode-and-cache path as getName.
     */
    public final String getValue() {
        Object obj = this.value;
        if (obj instanceof String) {
            return (String) obj;
        }
        String string = ((ByteString) obj).toStringUtf8();
        this.value = string;
        return string;
    }

    public final Resources$XmlAttribute$Builder toBuilder() {
        // The default instance holds no fields, so it gets a new empty builder without merging;
        // any other message has every non-default field copied in.
        if (this != DEFAULT_INSTANCE) {
            Resources$XmlAttribute$Builder builder = new Resources$XmlAttribute$Builder();
            builder.mergeFromAttribute(this);
            return builder;
        }
        return new Resources$XmlAttribute$Builder();
    }

    /**
     * Same decode-and-cache path as getName.
     */
    public final String getNamespaceUri() {
        Object obj = this.namespaceUri;
        if (obj instanceof String) {
            return (String) obj;
        }
        String string = ((ByteString) obj).toStringUtf8();
        this.namespaceUri = string;
        return string;
    }

    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent generatedMessageV3$BuilderParent) {
        // The builder is linked to a parent so its changes reach that parent, and its strings
        // start empty as in the no-argument builder constructor.
        Resources$XmlAttribute$Builder resources$XmlAttribute$Builder = new Resources$XmlAttribute$Builder(generatedMessageV3$BuilderParent);
        resources$XmlAttribute$Builder.namespaceUri = "";
        resources$XmlAttribute$Builder.name = "";
        resources$XmlAttribute$Builder.value = "";
        return resources$XmlAttribute$Builder;
    }

    /**
     * Leaves every instance field at its Java default (null strings, zero id); buildPartial
     * assigns them afterwards.
     */
    public Resources$XmlAttribute(GeneratedMessageV3.Builder generatedMessageV3$Builder) {
        super(generatedMessageV3$Builder);
    }

    /**
     * Casts the builder's untyped parent argument; anything that is not a BuilderParent throws
     * ClassCastException here.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
