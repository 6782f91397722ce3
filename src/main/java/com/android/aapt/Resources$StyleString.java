/*
 * Immutable message pairing a name string with a list of span messages. It writes the name as
 * field 1 when non-empty and every span, in list order, as a length-delimited field 2, followed by
 * unknown fields. Size and hash are computed once and cached, and equality and hashing both cover
 * the name, the span list and unknown fields. toBuilder copies into a
 * Resources$StyleString$Builder by merging, except for the default instance, which gets a fresh
 * builder.
 */
package com.android.aapt;

import abcd.DescriptorHasher;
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

public final class Resources$StyleString extends GeneratedMessageV3 implements Resources$StyleStringOrBuilder {
    /**
     * Shared empty instance with an empty name and an empty span list.
     */
    public static final Resources$StyleString DEFAULT_INSTANCE = new Resources$StyleString();
    public static final Parser PARSER = new Resources$StyleString$1();
    /**
     * String or ByteString; getName replaces a ByteString with its decoded String.
     */
    public volatile Object name_;
    public byte memoizedIsInitialized;
    /**
     * Raw list of span messages, cast to MessageLite when written or sized.
     */
    public List spans_;

    public Resources$StyleString(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public Resources$StyleString() {
        this.name_ = "";
        this.memoizedIsInitialized = -1;
        this.name_ = "";
        // Collections.EMPTY_LIST is shared and immutable, so the list must be replaced rather than
        // added to.
        this.spans_ = Collections.EMPTY_LIST;
    }

    public static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.styleStringFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$StyleString.class, Resources$StyleString$Builder.class);
        return table;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Resources$StyleString();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        // Neither field can be missing, so the first call caches 1 and returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            GeneratedMessageV3.writeString(output, 1, this.name_);
        }
        // Each span is written with its own tag and length prefix; an empty list writes nothing
        // for field 2.
        for (int i = 0; i < this.spans_.size(); i++) {
            output.writeMessage(2, (MessageLite) this.spans_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int len;
        // -1 means the size has not been computed yet.
        int result = this.memoizedSize;
        if (result != -1) {
            return result;
        }
        if (GeneratedMessageV3.isStringEmpty(this.name_)) {
            len = 0;
        } else {
            len = 0 + GeneratedMessageV3.computeStringSize(1, this.name_);
        }
        for (int i = 0; i < this.spans_.size(); i++) {
            // Example: name "x" takes 1 + 1 + 1 = 3 bytes and two spans of 2 bytes take 1 + 1 + 2
            // = 4 each, so 11 bytes before unknown fields.
            len += CodedOutputStream.computeMessageSize(2, (MessageLite) this.spans_.get(i));
        }
        this.memoizedSize = len + getUnknownFields().getSerializedSize();
        return this.memoizedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$StyleString)) {
            return super.equals(obj);
        }
        Resources$StyleString other = (Resources$StyleString) obj;
        // List equality compares spans pairwise in order, so the same spans in another order are
        // not equal.
        return getName().equals(other.getName()) && this.spans_.equals(other.spans_) && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        int hash = this.memoizedHashCode;
        // 0 means not computed, so a zero result is recomputed on every call.
        if (hash != 0) {
            return hash;
        }
        // Seed from the descriptor, then mix in each non-empty field.
        int seed = DescriptorHasher.hashDescriptor(Resources.styleStringDescriptor, 779, 37, 1, 53);
        int hash2 = getName().hashCode() + seed;
        // With no spans the hash is (seed + name hash) * 29 + the unknown-field hash.
        if (this.spans_.size() > 0) {
            int hash3 = HashCombiner.combine(hash2, 37, 2, 53);
            hash2 = this.spans_.hashCode() + hash3;
        }
        int hash4 = hash2 * 29;
        this.memoizedHashCode = getUnknownFields().hashCode() + hash4;
        return this.memoizedHashCode;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Resources$StyleString$Builder toBuilder() {
        // Fresh builder for the default instance; any other message is copied in by mergeFrom.
        if (this == DEFAULT_INSTANCE) {
            return new Resources$StyleString$Builder();
        }
        Resources$StyleString$Builder builder = new Resources$StyleString$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    public final String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        // Storing the String back means later calls skip the UTF-8 decode.
        this.name_ = s;
        return s;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Resources$StyleString$Builder builder = new Resources$StyleString$Builder(parent);
        // The parent-attached builder starts with an empty text and the shared empty span list.
        builder.text = "";
        builder.spans = Collections.EMPTY_LIST;
        return builder;
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        // Unchecked cast; a non-BuilderParent argument throws ClassCastException.
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
