/*
 * Mutable builder for TypeId, whose single field is an unsigned 32-bit id. Bit 1 of bitField0_
 * records whether id_ was set, by mergeFrom or by the stream parser. buildPartial copies id_ into
 * a new message only when that bit is set. Builders attached to a parent call onChanged after
 * edits and after each parse, including a parse that fails.
 */
package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$TypeId$Builder extends GeneratedMessageV3.Builder<Resources$TypeId$Builder> implements Resources$TypeIdOrBuilder {
    /**
     * Presence bits: bit 1 (value 1) marks id_ as set.
     */
    public int bitField0_;
    public int id_;

    public Resources$TypeId$Builder(Object builderParent_p) {
        super(Resources$TypeId.asParent(builderParent_p));
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.TYPE_ID_DESCRIPTOR;
    }

    @Override
    public final Message build() {
        Resources$TypeId build_v = buildPartial();
        if (build_v.isInitialized())
            return build_v;
        else
            throw newUninitializedMessageException(build_v);
    }

    @Override
    public final Resources$TypeId buildPartial() {
        Resources$TypeId resultId_v = new Resources$TypeId(this);
        // The result starts at the default of 0 and takes id_ only if its presence bit is set, so
        // an id parsed or merged in as 0 builds the same as an unset one.
        resultId_v.id_ = 0;
        resultId_v.memoizedIsInitialized = -1;
        if (bitField0_ != 0) {
            if ((bitField0_ & 1) != 0)
                resultId_v.id_ = id_;
        }
        onBuilt();
        return resultId_v;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$TypeId.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // TypeId has no required fields, so a build never fails this check.
        return true;
    }

    @Override
    public final Resources$TypeId$Builder mergeFrom(CodedInputStream codedInputStream_p, ExtensionRegistryLite extensionRegistry_p) throws IOException {
        mergeFromStream(codedInputStream_p, extensionRegistry_p);
        return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table_v = Resources.TYPE_ID_FIELD_ACCESSOR_TABLE;
        table_v.ensureFieldAccessorsInitialized(Resources$TypeId.class, Resources$TypeId$Builder.class);
        return table_v;
    }

    @Override
    public final Resources$TypeId$Builder mergeFrom(Message messageRer_p) {
        if (messageRer_p instanceof Resources$TypeId) {
            mergeFrom((Resources$TypeId) messageRer_p);
            return this;
        }
        super.mergeFrom(messageRer_p);
        return this;
    }

    @Override
    public final Resources$TypeId$Builder setUnknownFields(UnknownFieldSet uKnownFields_p) {
        super.setUnknownFields(uKnownFields_p);
        return this;
    }

    public final void mergeFrom(Resources$TypeId typeId_p) {
        if (typeId_p == Resources$TypeId.DEFAULT_INSTANCE)
            return;
        int id_v = typeId_p.id_;
        // A zero id counts as absent, so merging never clears an id already set here.
        if (id_v != 0) {
            id_ = id_v;
            bitField0_ |= 1;
            onChanged();
        }
        // Unknown fields from the source are merged in even when the id is zero.
        super.mergeUnknownFields(typeId_p.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$TypeId$Builder mergeUnknownFields(UnknownFieldSet uKnownFields_p) {
        super.mergeUnknownFields(uKnownFields_p);
        return this;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream_p, ExtensionRegistryLite extensionRegistry_p) throws IOException {
        // Calling getClass makes a null registry fail immediately with NullPointerException.
        extensionRegistry_p.getClass();
        boolean done_v = false;
        while (!done_v) {
            try {
                try {
                    int tagId_v = codedInputStream_p.readTag();
                    // Tag 0 marks the end of input.
                    if (tagId_v == 0)
                        done_v = true;
                    else if (tagId_v == 8) {
                        id_ = codedInputStream_p.readUInt32();
                        bitField0_ |= 1;
                    } else if (!super.parseUnknownField(codedInputStream_p, extensionRegistry_p, tagId_v))
                        done_v = true;
                } catch (InvalidProtocolBufferException e_v) {
                    // An I/O failure wrapped inside the protocol exception is rethrown as the
                    // underlying IOException.
                    throw e_v.unwrapIOException();
                }
            } catch (Throwable e_v) {
                // The parent is notified before rethrowing, so values read before the failure are
                // not left unreported.
                onChanged();
                throw e_v;
            }
        }
        onChanged();
    }
}
