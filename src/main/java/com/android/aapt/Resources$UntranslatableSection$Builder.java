/*
 * Mutable builder for UntranslatableSection, which holds two unsigned 64-bit values, start (field
 * 1) and end (field 2). bitField0_ tracks which of them were set, by mergeFrom from another
 * message or by mergeFromStream reading tagged varints. buildPartial copies only flagged fields
 * into a new message and leaves the others at 0. Builders attached to a parent call onChanged
 * after merges and after parsing, including a parse that fails.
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

public final class Resources$UntranslatableSection$Builder extends GeneratedMessageV3.Builder<Resources$UntranslatableSection$Builder> implements Resources$UntranslatableSectionOrBuilder {
    /**
     * Presence bits: 1 marks start_ as set and 2 marks end_ as set.
     */
    public int bitField0_;
    public long end_;
    public long start_;

    public Resources$UntranslatableSection$Builder(Object builderParent_p) {
        super(Resources$UntranslatableSection.asParent(builderParent_p));
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.UNTRANSLATABLE_SECTION_DESCRIPTOR;
    }

    @Override
    public final Message build() {
        Resources$UntranslatableSection build_v = buildPartial();
        if (build_v.isInitialized())
            return build_v;
        else
            throw newUninitializedMessageException(build_v);
    }

    @Override
    public final Resources$UntranslatableSection buildPartial() {
        Resources$UntranslatableSection resultInst_v = new Resources$UntranslatableSection(this);
        // Both fields default to 0 and are overwritten only when their bits are set. For example,
        // with bitField0_ = 2 the result keeps start 0 and takes end_.
        resultInst_v.start_ = 0L;
        resultInst_v.end_ = 0L;
        resultInst_v.memoizedIsInitialized = -1;
        int bDef_v = bitField0_;
        if (bDef_v != 0) {
            if ((bDef_v & 1) != 0)
                resultInst_v.start_ = start_;
            if ((bDef_v & 2) != 0)
                resultInst_v.end_ = end_;
        }
        onBuilt();
        return resultInst_v;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$UntranslatableSection.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // No required fields, so build() always returns the partial result.
        return true;
    }

    @Override
    public final Resources$UntranslatableSection$Builder mergeFrom(CodedInputStream codedInputStream_p, ExtensionRegistryLite extensionRegistry_p) throws IOException {
        mergeFromStream(codedInputStream_p, extensionRegistry_p);
        return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table_v = Resources.UNTRANSLATABLE_SECTION_FIELD_ACCESSOR_TABLE;
        table_v.ensureFieldAccessorsInitialized(Resources$UntranslatableSection.class, Resources$UntranslatableSection$Builder.class);
        return table_v;
    }

    @Override
    public final Resources$UntranslatableSection$Builder mergeFrom(Message messageRer_p) {
        // Another UntranslatableSection is merged field by field; any other message type goes
        // through the generic reflective merge.
        if (messageRer_p instanceof Resources$UntranslatableSection) {
            mergeFrom((Resources$UntranslatableSection) messageRer_p);
            return this;
        }
        super.mergeFrom(messageRer_p);
        return this;
    }

    @Override
    public final Resources$UntranslatableSection$Builder setUnknownFields(UnknownFieldSet uKnownFields_p) {
        super.setUnknownFields(uKnownFields_p);
        return this;
    }

    public final void mergeFrom(Resources$UntranslatableSection utuSection_p) {
        if (utuSection_p == Resources$UntranslatableSection.DEFAULT_INSTANCE)
            return;
        long start_v = utuSection_p.start_;
        // A zero value is treated as absent and never overwrites a value already set here.
        if (start_v != 0L) {
            start_ = start_v;
            bitField0_ |= 1;
            onChanged();
        }
        long end_v = utuSection_p.end_;
        if (end_v != 0L) {
            end_ = end_v;
            bitField0_ |= 2;
            onChanged();
        }
        // Unknown fields are merged in whichever of the two values were copied.
        super.mergeUnknownFields(utuSection_p.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$UntranslatableSection$Builder mergeUnknownFields(UnknownFieldSet uKnownFields_p) {
        super.mergeUnknownFields(uKnownFields_p);
        return this;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream_p, ExtensionRegistryLite extensionRegistry_p) throws IOException {
        // A null registry fails here with NullPointerException before any input is read.
        extensionRegistry_p.getClass();
        boolean done_v = false;
        while (!done_v) {
            try {
                try {
                    int tagId_v = codedInputStream_p.readTag();
                    if (tagId_v == 0)
                        done_v = true;
                    else if (tagId_v == 8) {
                        // uint64 is held in a signed long, so values of 2^63 and above read as
                        // negative.
                        start_ = codedInputStream_p.readUInt64();
                        bitField0_ |= 1;
                    } else if (tagId_v == 16) {
                        end_ = codedInputStream_p.readUInt64();
                        bitField0_ |= 2;
                    } else if (!super.parseUnknownField(codedInputStream_p, extensionRegistry_p, tagId_v))
                        done_v = true;
                } catch (InvalidProtocolBufferException e_v) {
                    // An IOException wrapped inside the protocol exception is rethrown as the
                    // underlying IOException.
                    throw e_v.unwrapIOException();
                }
            } catch (Throwable e_v) {
                // The parent is notified even on failure, since fields read before the error
                // remain in the builder.
                onChanged();
                throw e_v;
            }
        }
        onChanged();
    }
}
