/*
 * Immutable span message: a text string plus first and last character positions, each defaulting
 * to empty or zero and left off the wire at that default. Instances come from
 * Span$Builder.buildPartial or from PARSER; toBuilder goes the other way by merging into a fresh
 * builder. Serialized size and hash code are computed once and cached in base-class fields, and
 * getText caches the decoded string back into text_.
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

public final class Resources$StyleString$Span extends GeneratedMessageV3 implements Resources$StyleString$SpanOrBuilder {
    /**
     * Shared empty span; toBuilder and the builder's mergeFrom compare against it by identity to
     * skip work.
     */
    public static final Resources$StyleString$Span DEFAULT_INSTANCE = new Resources$StyleString$Span();
    public static final Parser PARSER = new Resources$StyleString$Span$1();
    /**
     * String or ByteString; volatile so a String stored back by getText is seen by other threads.
     */
    public volatile Object text_;
    public int firstChar_;
    public int lastChar_;
    /**
     * -1 not yet checked, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized;

    public Resources$StyleString$Span(GeneratedMessageV3.Builder builder) {
        // Fields are left unset here; Span$Builder.buildPartial assigns them right after
        // construction.
        super(builder);
    }

    public Resources$StyleString$Span() {
        this.text_ = "";
        this.firstChar_ = 0;
        this.lastChar_ = 0;
        this.memoizedIsInitialized = -1;
        this.text_ = "";
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.spanFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$StyleString$Span.class, Resources$StyleString$Span$Builder.class);
        return table;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Resources$StyleString$Span();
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
        // No field can be missing, so the first check stores 1 and later calls return it; 0 is
        // returned only if something else stored it.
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
        // Default values are skipped, so DEFAULT_INSTANCE writes only its unknown fields.
        if (!GeneratedMessageV3.isStringEmpty(this.text_)) {
            GeneratedMessageV3.writeString(output, 1, this.text_);
        }
        if (this.firstChar_ != 0) {
            output.writeUInt32(2, this.firstChar_);
        }
        if (this.lastChar_ != 0) {
            output.writeUInt32(3, this.lastChar_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int result;
        int result2 = this.memoizedSize;
        // memoizedSize is -1 until the first computation.
        if (result2 != -1) {
            return result2;
        }
        int len = 0;
        if (!GeneratedMessageV3.isStringEmpty(this.text_)) {
            // Example: text "ab", firstChar_ 5, lastChar_ 300 gives 1 tag + 1 length + 2 bytes =
            // 4, plus 1 + 1 = 2, plus 1 + 2 = 3 for the two-byte varint, so 9 bytes before unknown
            // fields.
            len = 0 + GeneratedMessageV3.computeStringSize(1, this.text_);
        }
        int i = this.firstChar_;
        if (i != 0) {
            len += CodedOutputStream.computeUInt32Size(2, i);
        }
        int i2 = this.lastChar_;
        if (i2 != 0) {
            result = len + CodedOutputStream.computeUInt32Size(3, i2);
        } else {
            result = len;
        }
        this.memoizedSize = result + getUnknownFields().getSerializedSize();
        return this.memoizedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$StyleString$Span)) {
            return super.equals(obj);
        }
        Resources$StyleString$Span other = (Resources$StyleString$Span) obj;
        // getText is used so a ByteString and an equal String compare equal; unknown fields must
        // match too.
        return getText().equals(other.getText()) && this.firstChar_ == other.firstChar_ && this.lastChar_ == other.lastChar_ && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        int hash = this.memoizedHashCode;
        // 0 doubles as not computed, so a hash that comes out as 0 is recomputed on every call.
        if (hash != 0) {
            return hash;
        }
        // Seed from the descriptor, then mix in each field number and value.
        int seed = DescriptorHasher.hashDescriptor(Resources.spanDescriptor, 779, 37, 1, 53);
        // The result depends only on text, firstChar_, lastChar_ and unknown fields, the same
        // values equals compares.
        int combined = (HashCombiner.mixValueAndField(((getText().hashCode() + seed) * 37 + 2) * 53, this.firstChar_, 37, 3, 53) + this.lastChar_) * 29;
        this.memoizedHashCode = getUnknownFields().hashCode() + combined;
        return this.memoizedHashCode;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Resources$StyleString$Span$Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            // The default instance has nothing to merge, so a plain new builder is returned.
            return new Resources$StyleString$Span$Builder();
        }
        Resources$StyleString$Span$Builder builder = new Resources$StyleString$Span$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    public final String getText() {
        // A ByteString is decoded as UTF-8 once and the String stored back, so later calls return
        // it directly.
        Object ref = this.text_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.text_ = s;
        return s;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Resources$StyleString$Span$Builder builder = new Resources$StyleString$Span$Builder(parent);
        // The parent-taking builder constructor leaves text_ null, so it gets the empty default
        // here.
        builder.text_ = "";
        return builder;
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        // Unchecked cast used by the builder constructor; a non-BuilderParent argument throws
        // ClassCastException.
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
