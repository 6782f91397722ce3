/*
 * Builds StagedId messages made of a nested Resources$Source (field 1) and an unsigned id (field
 * 2). The source is held in one of two places: the plain reference source_, or, once
 * getSourceFieldBuilder has been called, the nested builder sourceBuilder_, after which source_ is
 * nulled. buildPartial, mergeFrom and mergeFromStream each check which holder is active, and
 * bitField0 records presence, with bit value 1 for the source and 2 for the id. Changes end in
 * onChanged so that a parent builder, if any, is notified.
 */
package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$StagedId$Builder extends GeneratedMessageV3.Builder<Resources$StagedId$Builder> implements Resources$StagedIdOrBuilder {
    /**
     * Stays null until getSourceFieldBuilder runs; from then on it, not source_, owns the source
     * value.
     */
    public SingleFieldBuilderV3 sourceBuilder_;
    public int bitField0;
    public int id;
    /**
     * Used only while sourceBuilder_ is null; it is null when no source has been set.
     */
    public Resources$Source source_;

    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.stagedIdDescriptor;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.stagedIdFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$StagedId.class, Resources$StagedId$Builder.class);
        return table;
    }

    public Resources$StagedId$Builder(Object builderParent) {
        super(Resources$StagedId.asParent(builderParent));
    }

    public final Message getDefaultInstanceForType() {
        return Resources$StagedId.DEFAULT_INSTANCE;
    }

    public final Resources$StagedId$Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final Resources$StagedId$Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        super.setUnknownFields(unknownFieldSet);
        return this;
    }

    public final Resources$StagedId$Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        super.mergeUnknownFields(unknownFieldSet);
        return this;
    }

    public final Message build() {
        Resources$StagedId buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    public final Resources$StagedId buildPartial() {
        Resources$StagedId resources$StagedId = new Resources$StagedId(this);
        // id starts at 0 and source stays null unless their bits below are set, so unset fields
        // build as absent or 0.
        resources$StagedId.id = 0;
        resources$StagedId.memoizedIsInitialized = -1;
        int i = this.bitField0;
        if (i != 0) {
            if ((i & 1) != 0) {
                // The source is taken from whichever holder is active; building the nested builder
                // yields its current message.
                if (this.sourceBuilder_ == null) {
                    resources$StagedId.source = this.source_;
                } else {
                    resources$StagedId.source = (Resources$Source) this.sourceBuilder_.build();
                }
            }
            if ((i & 2) != 0) {
                resources$StagedId.id = this.id;
            }
        }
        onBuilt();
        return resources$StagedId;
    }

    public final Resources$StagedId$Builder mergeFrom(Message message) {
        if (message instanceof Resources$StagedId) {
            mergeFrom((Resources$StagedId) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    public final void mergeFrom(Resources$StagedId resources$StagedId) {
        // Merging the shared default instance is a no-op.
        if (resources$StagedId == Resources$StagedId.DEFAULT_INSTANCE) {
            return;
        }
        // A null source on the other message means the field is absent, so nothing is merged for
        // field 1.
        if (resources$StagedId.source != null) {
            Resources$Source source = resources$StagedId.getSource();
            if (this.sourceBuilder_ == null) {
                // When no source is held yet, or only the default one, the incoming message is
                // stored by reference; otherwise the held source and the incoming one are merged
                // field by field through the nested builder.
                if ((this.bitField0 & 1) == 0 || this.source_ == null || this.source_ == Resources$Source.DEFAULT_INSTANCE) {
                    this.source_ = source;
                } else {
                    // getSourceFieldBuilder moves the held source into sourceBuilder_, and the
                    // incoming source is then merged into that builder.
                    this.bitField0 |= 1;
                    onChanged();
                    ((Resources$Source$Builder) getSourceFieldBuilder().getBuilder()).mergeFrom(source);
                }
            } else {
                // Once a nested builder exists, merging always goes through it.
                this.sourceBuilder_.mergeFrom(source);
            }
            this.bitField0 |= 1;
            onChanged();
        }
        // Only a nonzero id is copied, so an incoming 0 never clears an id that is already set.
        if (resources$StagedId.id != 0) {
            this.id = resources$StagedId.id;
            this.bitField0 |= 2;
            onChanged();
        }
        // Unknown fields of the other message are merged in as well.
        super.mergeUnknownFields(resources$StagedId.getUnknownFields());
        onChanged();
    }

    public final boolean isInitialized() {
        return true;
    }

    // Reads tags until the end of input: tag 10 is the source message, tag 16 the id, anything else goes to the unknown fields.
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // A null registry is rejected before anything is read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    if (tag != 0) {
                        // 10 is (1 << 3) | 2, field 1 with the length-delimited wire type. The
                        // bytes are read into the nested builder, so several occurrences of field
                        // 1 merge rather than replace one another. 16 is (2 << 3) | 0, the varint
                        // id.
                        if (tag == 10) {
                            codedInputStream.readMessage(getSourceFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.bitField0 |= 1;
                        } else if (tag != 16) {
                            // A false return from parseUnknownField ends the loop, just as a 0 tag
                            // does at the end of input.
                            if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                done = true;
                            }
                        } else {
                            this.id = codedInputStream.readUInt32();
                            this.bitField0 |= 2;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A parse error wrapping an IOException surfaces as that IOException.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Changes made before the failure are reported, then the exception is rethrown.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    public final SingleFieldBuilderV3 getSourceFieldBuilder() {
        Resources$Source resources$Source;
        // Creates the nested builder on first use, seeding it with source_ or, when that is null,
        // the default Source; later calls return the same builder.
        if (this.sourceBuilder_ == null) {
            if (this.sourceBuilder_ == null) {
                resources$Source = this.source_;
                if (resources$Source == null) {
                    resources$Source = Resources$Source.DEFAULT_INSTANCE;
                }
            } else {
                resources$Source = (Resources$Source) this.sourceBuilder_.getMessage();
            }
            // getParentForChildren lets edits in the nested builder mark this builder as changed,
            // and isClean passes on this builder's current clean state.
            this.sourceBuilder_ = new SingleFieldBuilderV3(resources$Source, getParentForChildren(), isClean());
            // source_ is cleared so that only sourceBuilder_ holds the value from now on;
            // buildPartial and mergeFrom rely on this by checking sourceBuilder_ first.
            this.source_ = null;
        }
        return this.sourceBuilder_;
    }
}
