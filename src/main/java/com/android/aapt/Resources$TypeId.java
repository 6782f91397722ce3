/*
 * An immutable protobuf message holding one unsigned 32-bit id (field 1), where 0 means absent.
 * Size and hash are computed lazily and cached in inherited memo fields. toBuilder copies the
 * message into an unparented builder through the builder's mergeFrom. Parsing goes through PARSER.
 */
package com.android.aapt;

import abcd.DescriptorHasher;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$TypeId extends GeneratedMessageV3 implements Resources$TypeIdOrBuilder {
    public static final Resources$TypeId DEFAULT_INSTANCE = new Resources$TypeId();
    public static final Parser PARSER = new Resources$TypeId$1();
    public byte memoizedIsInitialized;
    /**
     * Stores the uint32 id in a signed int, so ids above 2^31 - 1 appear negative here but are
     * encoded unsigned.
     */
    public int id_;

    public Resources$TypeId(GeneratedMessageV3.Builder builder_p) {
        super(builder_p);
    }

    public Resources$TypeId() {
        memoizedIsInitialized = -1;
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
        int int_v = memoizedSize;
        if (int_v == -1) {
            int_v = 0;
            if (id_ != 0)
                int_v = 0 + CodedOutputStream.computeUInt32Size(1, id_);
            int_v += getUnknownFields().getSerializedSize();
            memoizedSize = int_v;
        }
        return int_v;
    }

    @Override
    public final boolean isInitialized() {
        byte bt_v = memoizedIsInitialized;
        if (bt_v == 1)
            return true;
        if (bt_v == 0)
            return false;
        // No required fields, so the first check settles on true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table_v = Resources.TYPE_ID_FIELD_ACCESSOR_TABLE;
        table_v.ensureFieldAccessorsInitialized(Resources$TypeId.class, Resources$TypeId$Builder.class);
        return table_v;
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter surperParam_p) {
        return new Resources$TypeId();
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent_p) {
        return new Resources$TypeId$Builder(parent_p);
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Resources$TypeId$Builder toBuilder() {
        if (this == DEFAULT_INSTANCE)
            return new Resources$TypeId$Builder(null);
        Resources$TypeId$Builder builder_v = new Resources$TypeId$Builder(null);
        builder_v.mergeFrom(this);
        return builder_v;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream_p) throws IOException {
        // A zero id is skipped, matching getSerializedSize.
        if (id_ != 0)
            codedOutputStream_p.writeUInt32(1, id_);
        getUnknownFields().writeTo(codedOutputStream_p);
    }

    @Override
    public final boolean equals(Object obj_p) {
        if (obj_p == this)
            return true;
        if (!(obj_p instanceof Resources$TypeId))
            return super.equals(obj_p);
        Resources$TypeId typeId_v = (Resources$TypeId) obj_p;
        // Ids are compared as raw ints, with no presence test, since 0 stands for unset.
        boolean stmtRes_v = (id_ == typeId_v.id_);
        boolean retRes_v = stmtRes_v && getUnknownFields().equals(typeId_v.getUnknownFields());
        return retRes_v;
    }

    @Override
    public final int hashCode() {
        int code_v = memoizedHashCode;
        if (code_v != 0)
            return code_v;
        // The descriptor-based seed is taken from DescriptorHasher using the same constants Type
        // uses inline. id_ is added, then the sum is multiplied by 29 before the unknown fields'
        // hash is added.
        code_v = (DescriptorHasher.hashDescriptor(Resources.TYPE_ID_DESCRIPTOR, 779, 37, 1, 53) + id_) * 29;
        code_v = getUnknownFields().hashCode() + code_v;
        // A computed hash of 0 is not cached in effect and is recomputed each call.
        memoizedHashCode = code_v;
        return code_v;
    }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
