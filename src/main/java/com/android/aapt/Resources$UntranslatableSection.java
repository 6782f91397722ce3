package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A section of a macro string that is not translated: start (field 1) and end (field 2) index.
 */
public final class Resources$UntranslatableSection extends GeneratedMessageV3 implements Resources$UntranslatableSectionOrBuilder {
    public static final Resources$UntranslatableSection DEFAULT_INSTANCE = new Resources$UntranslatableSection();
    public static final Parser PARSER = new Resources$UntranslatableSection$1();
    public long start_;
    public long end_;
    public byte memoizedIsInitialized;

    public Resources$UntranslatableSection() {
        this.start_ = 0L;
        this.end_ = 0L;
        this.memoizedIsInitialized = -1;
    }

    public Resources$UntranslatableSection(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$UntranslatableSection();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.UNTRANSLATABLE_SECTION_FIELD_ACCESSOR_TABLE;
        table.ensureFieldAccessorsInitialized(Resources$UntranslatableSection.class, Resources$UntranslatableSection$Builder.class);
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
        if (this.start_ != 0L) {
            output.writeUInt64(1, this.start_);
        }
        if (this.end_ != 0L) {
            output.writeUInt64(2, this.end_);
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
        if (this.start_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(1, this.start_);
        }
        if (this.end_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(2, this.end_);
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
        if (!(obj instanceof Resources$UntranslatableSection)) {
            return super.equals(obj);
        }
        Resources$UntranslatableSection other = (Resources$UntranslatableSection) obj;
        return this.start_ == other.start_
                && this.end_ == other.end_
                && getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = Resources.UNTRANSLATABLE_SECTION_DESCRIPTOR.hashCode() + 779;
        hash = HashCombiner.combine(hash, 37, 1, 53) + Internal.hashLong(this.start_);
        hash = HashCombiner.combine(hash, 37, 2, 53) + Internal.hashLong(this.end_);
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
        return new Resources$UntranslatableSection$Builder(parent);
    }

    @Override
    public final Resources$UntranslatableSection$Builder toBuilder() {
        Resources$UntranslatableSection$Builder builder = new Resources$UntranslatableSection$Builder(null);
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
