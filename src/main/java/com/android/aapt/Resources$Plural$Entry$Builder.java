/*
 * Accumulates the fields of a plural entry message (a source submessage, a string key, an enum
 * arity and an item submessage) and turns them into an immutable Resources$Plural$Entry. Values
 * arrive either by copying another entry with mergeFrom or by decoding protobuf wire data in
 * mergeFromStream, and each such write sets a bit in bitField0_. buildPartial copies only the
 * flagged fields into the result. Each submessage is held either as a plain value or, once its
 * field-builder getter has been called, inside a lazily created SingleFieldBuilderV3 that then
 * owns it. Mutations end with onChanged so that a parent builder learns of the change.
 */
package com.android.aapt;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

public final class Resources$Plural$Entry$Builder extends GeneratedMessageV3.Builder<Resources$Plural$Entry$Builder> implements Resources$Plural$EntryOrBuilder {
    // Set fields: 1 = source, 2 = key, 4 = arity, 8 = item
    public int bitField0_;
    /**
     * Raw enum number of the arity; 0 is the default, and buildPartial writes 0 when bit 4 is
     * unset.
     */
    public int arity_;
    /**
     * Declared as Object to match the message's key_, which mergeFrom copies across without
     * conversion.
     */
    public Object key_;
    /**
     * Null until getSourceFieldBuilder runs; from then on it owns the source and source_ stays
     * null, so any read must check this first, as buildPartial and mergeFrom do.
     */
    public SingleFieldBuilderV3 sourceBuilder_;
    public Resources$Source source_;
    /**
     * Same lazy pairing as sourceBuilder_ and source_, applied to the item submessage.
     */
    public SingleFieldBuilderV3 itemBuilder_;
    public Resources$Item item_;

    /**
     * Delegates to mergeFromStream and returns this so calls can be chained.
     */
    @Override
    public final Resources$Plural$Entry$Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable resources_plural_entry_field_accessor_table = Resources.pluralEntryFieldAccessorTable;
        // Binds the reflective accessors to this message and builder class pair on first use;
        // later calls reuse them.
        resources_plural_entry_field_accessor_table.ensureFieldAccessorsInitialized(Resources$Plural$Entry.class, Resources$Plural$Entry$Builder.class);
        return resources_plural_entry_field_accessor_table;
    }

    /**
     * Creates the item field builder on first call, seeded with item_ or with the default item
     * when none is set. getParentForChildren links it so nested edits notify this builder, and
     * item_ is cleared because the field builder now holds the value.
     */
    public final SingleFieldBuilderV3 getItemFieldBuilder() {
        if (this.itemBuilder_ == null) {
            Resources$Item item = this.item_;
            SingleFieldBuilderV3 singleFieldBuilderV3 = new SingleFieldBuilderV3<>(item == null ? Resources$Item.DEFAULT_INSTANCE : item, getParentForChildren(), isClean());
            this.itemBuilder_ = singleFieldBuilderV3;
            this.item_ = null;
        }
        return this.itemBuilder_;
    }

    @Override
    public final Resources$Plural$Entry$Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        super.setUnknownFields(unknownFieldSet);
        return this;
    }

    /**
     * buildPartial resets the memo to -1, so Entry.isInitialized computes true and the exception
     * branch is not reached through the code shown.
     */
    @Override
    public final Message build() {
        Resources$Plural$Entry result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
    }

    /**
     * Uses the same lazy creation as the item: later reads go through sourceBuilder_ while source_
     * is left null.
     */
    public final SingleFieldBuilderV3 getSourceFieldBuilder() {
        if (this.sourceBuilder_ == null) {
            Resources$Source source = this.source_;
            SingleFieldBuilderV3 singleFieldBuilderV3 = new SingleFieldBuilderV3<>(source == null ? Resources$Source.DEFAULT_INSTANCE : source, getParentForChildren(), isClean());
            this.sourceBuilder_ = singleFieldBuilderV3;
            this.source_ = null;
        }
        return this.sourceBuilder_;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Plural$Entry.DEFAULT_INSTANCE;
    }

    @Override
    public final Resources$Plural$Entry$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

    /**
     * Entries take the typed merge; any other message type goes to the base builder's reflective
     * merge.
     */
    @Override
    public final Resources$Plural$Entry$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Plural$Entry) {
            mergeFrom((Resources$Plural$Entry) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.pluralEntryDescriptor;
    }

    /**
     * No field is required, so the builder reports itself ready at every point.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads tags until the end of input, routing each known field into this builder and setting
     * its presence bit. A tag is the field number shifted left three bits plus the wire type: 10
     * is field 1 length-delimited (source), 18 is field 2 (key), 24 is field 3 varint (arity) and
     * 34 is field 4 (item).
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // Throws NullPointerException at once when no registry is passed.
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // readTag returns 0 at the end of input, which ends the loop.
                        if (tag != 0) {
                            if (tag != 10) {
                                if (tag != 18) {
                                    if (tag != 24) {
                                        if (tag != 34) {
                                            // Unrecognised tags are kept as unknown fields; a
                                            // false result marks an end-group tag, which also
                                            // stops reading.
                                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                                done = true;
                                            }
                                        } else {
                                            // Merges into the existing item builder, so repeated
                                            // item records on the wire combine rather than replace
                                            // each other.
                                            input.readMessage(getItemFieldBuilder().getBuilder(), extensionRegistry);
                                            this.bitField0_ |= 8;
                                        }
                                    } else {
                                        this.arity_ = input.readEnum();
                                        this.bitField0_ |= 4;
                                    }
                                } else {
                                    // A key that is not valid UTF-8 raises an exception instead of
                                    // being stored.
                                    this.key_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                input.readMessage(getSourceFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 1;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Throws the wrapped IOException where there is one, so callers see the
                        // I/O failure itself.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Fires the change notification even when reading fails, because fields read
                    // before the error have already been stored.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable undeclared) {
            // Passes any throwable on unchanged, even though the method declares no checked
            // exceptions.
            throw rethrowUnchecked(undeclared);
        }
    }

    public Resources$Plural$Entry$Builder(Object parent) {
        super(Resources$Plural$Entry.asParent(parent));
    }

    /**
     * Copies each field whose presence bit is set into a new message; the other fields keep their
     * defaults. For example, bitField0_ = 6 (key and arity) gives a message with key and arity
     * copied, while source_ and item_ stay null.
     */
    @Override
    public final Resources$Plural$Entry buildPartial() {
        // The builder-taking constructor leaves key_ and arity_ unset, so defaults are written
        // explicitly next.
        Resources$Plural$Entry result = new Resources$Plural$Entry(this);
        result.key_ = "";
        result.arity_ = 0;
        int from_bitField0_ = this.bitField0_;
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.sourceBuilder_;
                // Takes the value from whichever holder is live: source_ before the field builder
                // exists, or the built submessage after it does.
                result.source_ = singleFieldBuilderV3 == null ? this.source_ : (Resources$Source) singleFieldBuilderV3.build();
            }
            if ((from_bitField0_ & 2) != 0) {
                result.key_ = this.key_;
            }
            if ((from_bitField0_ & 4) != 0) {
                result.arity_ = this.arity_;
            }
            if ((from_bitField0_ & 8) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV32 = this.itemBuilder_;
                result.item_ = singleFieldBuilderV32 == null ? this.item_ : (Resources$Item) singleFieldBuilderV32.build();
            }
        }
        onBuilt();
        // Marks initialization as not yet computed. The constructor leaves this byte at 0, which
        // isInitialized reads as false and which would make build throw.
        result.memoizedIsInitialized = -1;
        return result;
    }

    /**
     * Merges another entry under proto3 rules. Submessages merge field by field when present,
     * while key and arity are taken only when they are non-default, so an empty key or a zero
     * arity in other never clears a value here.
     */
    public final void mergeFrom(Resources$Plural$Entry other) {
        if (other == Resources$Plural$Entry.DEFAULT_INSTANCE) {
            return;
        }
        if (other.source_ != null) {
            Resources$Source value = other.getSource();
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.sourceBuilder_;
            if (singleFieldBuilderV3 == null) {
                Resources$Source currentSource;
                // When a non-default source is already set, the two are combined through a field
                // builder; otherwise other's source simply replaces it.
                if ((this.bitField0_ & 1) != 0 && (currentSource = this.source_) != null && currentSource != Resources$Source.DEFAULT_INSTANCE) {
                    this.bitField0_ |= 1;
                    onChanged();
                    ((Resources$Source$Builder) getSourceFieldBuilder().getBuilder()).mergeFrom(value);
                } else {
                    this.source_ = value;
                }
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0_ |= 1;
            onChanged();
        }
        if (!other.getKey().isEmpty()) {
            this.key_ = other.key_;
            this.bitField0_ |= 2;
            onChanged();
        }
        // Example: an other with arity 0 leaves this.arity_ and bit 4 untouched.
        int i = other.arity_;
        if (i != 0) {
            this.arity_ = i;
            this.bitField0_ |= 4;
            onChanged();
        }
        if (other.item_ != null) {
            Resources$Item value2 = other.getItem();
            SingleFieldBuilderV3 singleFieldBuilderV32 = this.itemBuilder_;
            if (singleFieldBuilderV32 == null) {
                Resources$Item currentItem;
                // Uses the same choice as for source: merge into an existing non-default item,
                // otherwise replace it.
                if ((this.bitField0_ & 8) != 0 && (currentItem = this.item_) != null && currentItem != Resources$Item.DEFAULT_INSTANCE) {
                    this.bitField0_ |= 8;
                    onChanged();
                    ((Resources$Item$Builder) getItemFieldBuilder().getBuilder()).mergeFrom(value2);
                } else {
                    this.item_ = value2;
                }
            } else {
                singleFieldBuilderV32.mergeFrom(value2);
            }
            this.bitField0_ |= 8;
            onChanged();
        }
        // Appends other's unknown fields, so data this schema does not name is carried along.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    /**
     * Creates a builder with no parent, so its changes notify nobody.
     */
    public Resources$Plural$Entry$Builder() {
        super(null);
        this.key_ = "";
        this.arity_ = 0;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail and the original throwable leaves
        // as it is. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}
