/*
 * A protobuf message with three fields: an optional TypeId submessage (field 1), a string name
 * (field 2) and a repeated list of entry messages (field 3). getSerializedSize and writeTo walk
 * the fields in the same order and skip the same unset values, so the computed size matches the
 * bytes written. Size and hash are computed once and cached in inherited memo fields. The name is
 * stored as either a String or a ByteString and is decoded to a String on first read. Builders
 * come from toBuilder, which copies this message through the builder's mergeFrom.
 */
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

public final class Resources$Type extends GeneratedMessageV3 implements Resources$TypeOrBuilder {
    /**
     * Shared empty message; it is returned by getDefaultInstanceForType and its toBuilder backs
     * newBuilderForType().
     */
    public static final Resources$Type DEFAULT_INSTANCE = new Resources$Type();
    public static final Parser PARSER = new Resources$Type$1();
    public Resources$TypeId id_;
    public byte memoizedIsInitialized;
    /**
     * Holds either a String or a UTF-8 ByteString; getName swaps a ByteString for its decoded
     * String.
     */
    public volatile Object name_;
    public List entry_;

    public Resources$Type(GeneratedMessageV3.Builder builder_p) {
        super(builder_p);
    }

    public Resources$Type() {
        // -1 means "not yet checked"; isInitialized replaces it with 1 on first call.
        memoizedIsInitialized = -1;
        name_ = "";
        entry_ = Collections.emptyList();
    }

    public static boolean isAlwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public final Resources$TypeId getId() {
        // A null id_ means field 1 is unset, and readers get the TypeId default instance instead
        // of null. writeTo, getSerializedSize and equals test id_ itself, so a set id that equals
        // the default is still written and compared as present.
        return id_ == null ? Resources$TypeId.DEFAULT_INSTANCE : id_;
    }

    public final String getName() {
        Object obj_v = name_;
        if (obj_v instanceof String)
            return (String) obj_v;
        // Any non-String value is taken to be a ByteString; the cast fails for anything else.
        ByteString bStr_v = (ByteString) obj_v;
        String str_v = bStr_v.toStringUtf8();
        // Caching the decoded text lets later calls take the String branch without decoding again.
        name_ = str_v;
        return str_v;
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
    public final int getSerializedSize() {
        // memoizedSize is -1 until first computed. For example, with only name "abc" set the size
        // is 1 tag byte + 1 length byte + 3 bytes = 5, plus any unknown fields.
        int index_v = memoizedSize;
        if (index_v == -1) {
            index_v = 0;
            if (id_ != null)
                index_v = 0 + CodedOutputStream.computeMessageSize(1, getId());
            if (!GeneratedMessageV3.isStringEmpty(name_))
                index_v += GeneratedMessageV3.computeStringSize(2, name_);
            for (int k_v = 0; k_v < entry_.size(); ++k_v)
                index_v += CodedOutputStream.computeMessageSize(3, (MessageLite) entry_.get(k_v));
            index_v += getUnknownFields().getSerializedSize();
            memoizedSize = index_v;
        }
        return index_v;
    }

    @Override
    public final boolean isInitialized() {
        byte bt_v = memoizedIsInitialized;
        // No field is required, so an unchecked state always resolves to true and is cached as 1.
        if (bt_v == 1)
            return true;
        if (bt_v == 0)
            return false;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Resources$Type$Builder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is enough.
        if (this == DEFAULT_INSTANCE)
            return new Resources$Type$Builder();
        Resources$Type$Builder builder_v = new Resources$Type$Builder();
        builder_v.mergeFrom(this);
        return builder_v;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream_p) throws IOException {
        // Keep the field order and skip conditions identical to getSerializedSize, or the
        // precomputed size will not match the written bytes.
        if (id_ != null)
            codedOutputStream_p.writeMessage(1, getId());
        if (!GeneratedMessageV3.isStringEmpty(name_))
            GeneratedMessageV3.writeString(codedOutputStream_p, 2, name_);
        for (int k_v = 0; k_v < entry_.size(); ++k_v)
            codedOutputStream_p.writeMessage(3, (MessageLite) entry_.get(k_v));
        getUnknownFields().writeTo(codedOutputStream_p);
    }

    @Override
    public final boolean equals(Object obj_p) {
        if (obj_p == this)
            return true;
        if (!(obj_p instanceof Resources$Type))
            return super.equals(obj_p);
        Resources$Type resType_v = (Resources$Type) obj_p;
        // Presence of id is compared before its value, so an unset id never equals a set one, even
        // a default-valued one.
        boolean stmtRes_v = ((id_ != null) == (resType_v.id_ != null)) && (id_ == null || getId().equals(resType_v.getId()));
        boolean retRes_v = stmtRes_v && getName().equals(resType_v.getName()) && entry_.equals(resType_v.entry_) && getUnknownFields().equals(resType_v.getUnknownFields());
        return retRes_v;
    }

    @Override
    public final int hashCode() {
        int code_v = memoizedHashCode;
        if (code_v != 0)
            return code_v;
        // The seed comes from the message descriptor. Each present field then goes through
        // HashCombiner.combine with its field number before that field's own hash is added. The
        // name is always mixed in; entries are mixed in only when the list is non-empty.
        code_v = Resources.TYPE_DESCRIPTOR.hashCode() + 779;
        if (id_ != null)
            code_v = HashCombiner.combine(code_v, 37, 1, 53) + getId().hashCode();
        code_v = HashCombiner.combine(code_v, 37, 2, 53) + getName().hashCode();
        if (entry_.size() > 0)
            code_v = HashCombiner.combine(code_v, 37, 3, 53) + entry_.hashCode();
        code_v = code_v * 29 + getUnknownFields().hashCode();
        // A hash that works out to exactly 0 is indistinguishable from "not cached" and is
        // recomputed on every call.
        memoizedHashCode = code_v;
        return code_v;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table_v = Resources.TYPE_FIELD_ACCESSOR_TABLE;
        // Reflection accessors are set up lazily on first use, binding the message and builder
        // classes to the shared table.
        table_v.ensureFieldAccessorsInitialized(Resources$Type.class, Resources$Type$Builder.class);
        return table_v;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter surperParam_p) {
        return new Resources$Type();
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent_p) {
        Resources$Type$Builder builder_v = new Resources$Type$Builder(parent_p);
        // A builder created for a parent starts with the same empty name and entry list as a fresh
        // message.
        builder_v.name_ = "";
        builder_v.entry_ = Collections.emptyList();
        return builder_v;
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
