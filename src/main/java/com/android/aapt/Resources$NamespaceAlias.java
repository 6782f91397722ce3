/*
 * Represents a protobuf message with a prefix string, a package name string and a private flag,
 * and serializes, sizes, compares and hashes it. Default values, meaning empty strings and false,
 * are left out of both the wire bytes and the size, so writeTo and getSerializedSize must keep the
 * same skip rules. Size and hash are cached in inherited fields on first use. The string fields
 * hold a String or a ByteString, and their getters decode a ByteString to a String on first read.
 * Parsing goes through PARSER and building through Resources$NamespaceAlias$Builder.
 */
package com.android.aapt;

import abcd.DescriptorHasher;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$NamespaceAlias extends GeneratedMessageV3 implements Resources$NamespaceAliasOrBuilder {
    /**
     * Holds a String or a ByteString; getPrefix replaces a ByteString with its decoded String, and
     * volatile makes that replacement visible to other threads.
     */
    public volatile Object prefix;
    public volatile Object packageName;
    public boolean isPrivate;
    public byte memoizedIsInitialized;
    /**
     * Assigned in the static block at the end of the class; toBuilder and the builder's mergeFrom
     * compare against it by identity.
     */
    public static final Resources$NamespaceAlias DEFAULT_INSTANCE;

    public static final Parser PARSER = new Resources$NamespaceAlias$1();



    /**
     * Sets no field values itself; the builder's buildPartial fills every field after this call.
     */
    public Resources$NamespaceAlias(GeneratedMessageV3.Builder builder) {
        super(builder);
    }


    /**
     * No field is required, so an unchecked cache of -1 becomes 1 and the method returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        memoizedIsInitialized = (byte) 1;
        return true;
    }



    /**
     * isPrivate is written only when true, because false is the default and is left off the wire.
     */
    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!isStringEmpty(prefix)) {
            writeString(codedOutputStream, 1, prefix);
        }
        if (!isStringEmpty(packageName)) {
            writeString(codedOutputStream, 2, packageName);
        }
        boolean value = isPrivate;
        if (value) {
            codedOutputStream.writeBool(3, value);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    /**
     * For example, prefix "app" with the other fields at their defaults sizes as 1 tag byte, 1
     * length byte and 3 data bytes, 5 in all; a true isPrivate adds 2 more, one tag byte and one
     * value byte.
     */
    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        int computeStringSize = isStringEmpty(prefix) ? 0 : 0 + computeStringSize(1, prefix);
        if (!isStringEmpty(packageName)) {
            computeStringSize += computeStringSize(2, packageName);
        }
        boolean value = isPrivate;
        if (value) {
            computeStringSize += CodedOutputStream.computeBoolSize(3, true);
        }
        int serializedSize = computeStringSize + getUnknownFields().getSerializedSize();
        memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Compares decoded strings, so a field holding a ByteString equals one holding a String with
     * the same text.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$NamespaceAlias)) {
            return super.equals(obj);
        }
        Resources$NamespaceAlias namespaceAlias = (Resources$NamespaceAlias) obj;
        return getPrefix().equals(namespaceAlias.getPrefix()) && getPackageName().equals(namespaceAlias.getPackageName()) && isPrivate == namespaceAlias.isPrivate && getUnknownFields().equals(namespaceAlias.getUnknownFields());
    }

    /**
     * Mixes in every field, even at its default value, each preceded by its field number; equals
     * compares the same fields, so equal messages hash alike. A computed value of 0 is not cached
     * and is recomputed on each call.
     */
    @Override
    public final int hashCode() {
        int memoized = memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        int hashCode = (((((DescriptorHasher.hashDescriptor(Resources.namespaceAliasDescriptor, 779, 37, 1, 53) + getPrefix().hashCode()) * 37 + 2) * 53 + getPackageName().hashCode()) * 37 + 3) * 53 + Internal.hashBoolean(isPrivate)) * 29 + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.namespaceAliasFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$NamespaceAlias.class, Resources$NamespaceAlias$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets the empty defaults; the default instance and newInstance both use this constructor.
     */
    public Resources$NamespaceAlias() {
        prefix = "";
        packageName = "";
        isPrivate = false;
        memoizedIsInitialized = -1;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    public final String getPrefix() {
        Object obj = prefix;
        if (obj instanceof String) {
            return (String) obj;
        }
        String decoded = ((ByteString) obj).toStringUtf8();
        prefix = decoded;
        return decoded;
    }

    public final String getPackageName() {
        Object obj = packageName;
        if (obj instanceof String) {
            return (String) obj;
        }
        String decoded = ((ByteString) obj).toStringUtf8();
        packageName = decoded;
        return decoded;
    }

    /**
     * The default instance has nothing to copy, so it gets a fresh builder; any other message is
     * merged into a new builder.
     */
    @Override
    public final Resources$NamespaceAlias$Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Resources$NamespaceAlias$Builder();
        }
        Resources$NamespaceAlias$Builder builder = new Resources$NamespaceAlias$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Resources$NamespaceAlias();
    }

    /**
     * A builder built with a parent starts with null strings, so both are set to empty strings
     * here.
     */
    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Resources$NamespaceAlias$Builder builder = new Resources$NamespaceAlias$Builder(parent);
        builder.prefix = "";
        builder.packageName = "";
        return builder;
    }



    static {
        // Creates the shared default message with every field at its empty value.
        Resources$NamespaceAlias namespaceAlias = new Resources$NamespaceAlias();
        DEFAULT_INSTANCE = namespaceAlias;
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
