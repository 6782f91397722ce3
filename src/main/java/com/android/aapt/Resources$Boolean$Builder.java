/*
 * Mutable builder for the Boolean message. Bit 0 of bitField0_ records whether value_ has been
 * set, and buildPartial copies value_ into the new message only when that bit is on. Values arrive
 * through mergeFrom, either from another Boolean or from a coded stream, and build runs
 * buildPartial and then checks initialization.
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

public final class Resources$Boolean$Builder extends GeneratedMessageV3.Builder<Resources$Boolean$Builder>
        implements Resources$BooleanOrBuilder {
    public boolean value_;
    /**
     * Bit 0 (value 1) marks value_ as set; this class reads and writes no other bit.
     */
    public int bitField0_;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.booleanFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Boolean.class, Resources$Boolean$Builder.class);
        return table;
    }

    public Resources$Boolean$Builder(Object parent) {
        // A null parent passes through asParent, giving a builder with no parent.
        super(Resources$Boolean.asParent(parent));
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.booleanDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Boolean.DEFAULT_INSTANCE;
    }

    @Override
    public final Message build() {
        Resources$Boolean result = this.buildPartial();
        if(!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        } else {
            return result;
        }
    }

    @Override
    public final Resources$Boolean buildPartial() {
        Resources$Boolean result = new Resources$Boolean(this);
        // The result starts at false, so when bit 0 is clear the built message holds the default.
        result.value_ = false;
        result.memoizedIsInitialized = -1;
        int bits = this.bitField0_;
        if(bits != 0) {
            if((bits & 1) != 0) {
                result.value_ = this.value_;
            }
        }

        this.onBuilt();
        return result;
    }

    @Override
    public final Resources$Boolean$Builder mergeFrom(Message other) {
        if(other instanceof Resources$Boolean) {
            this.mergeFrom((Resources$Boolean)other);
            return this;
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public final void mergeFrom(Resources$Boolean other) {
        // Merging the default instance would change nothing, so the method returns at once.
        if(other == Resources$Boolean.DEFAULT_INSTANCE) {
            return;
        }
        boolean value = other.value_;
        // Only true is copied, because false is the default and must not overwrite a value already
        // set; merging false into a builder holding true leaves true.
        if(value) {
            this.value_ = value;
            this.bitField0_ |= 1;
            this.onChanged();
        }

        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Boolean$Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        this.mergeFromStream(stream, extensionRegistry);
        return this;
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // A null registry is rejected with NullPointerException before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }

        try {
            boolean done = false;

            while(!done) {
                int tag = stream.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
                    case 8:
                        this.value_ = stream.readBool();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        // Other tags are kept as unknown fields; a false return ends the loop at
                        // once.
                        if (!super.parseUnknownField(stream, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails part way, so the parent is notified of fields already
            // read.
            this.onChanged();
        }
    }

    @Override
    public final Resources$Boolean$Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Boolean$Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
