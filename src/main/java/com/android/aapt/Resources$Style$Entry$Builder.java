/*
 * Collects one style entry (an optional source, a name string, an optional reference and an
 * optional item) and produces immutable Resources$Style$Entry messages. Values come in by wire
 * parsing in mergeFromInput, by merging another entry in mergeEntry, or through the lazily made
 * field builders. buildPartial copies each field whose bit is set. bitField0 is the shared state:
 * bit 1 is source, bit 2 is name, bit 4 is reference and bit 8 is item. Making a message field's
 * builder nulls its plain holder, so buildPartial and mergeEntry check the builder first.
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

public final class Resources$Style$Entry$Builder extends GeneratedMessageV3.Builder<Resources$Style$Entry$Builder>
        implements Resources$Style$EntryOrBuilder {
    public SingleFieldBuilderV3 referenceBuilder;
    public Resources$Reference reference;
    public SingleFieldBuilderV3 sourceBuilder;
    /**
     * Bits 1, 2, 4 and 8 mark source, name, reference and item as set. buildPartial copies only
     * the marked fields.
     */
    public int bitField0;
    public SingleFieldBuilderV3 itemBuilder;
    public Resources$Item item;
    public Resources$Source source;
    /**
     * Declared as Object; the shown code stores only Strings here, starting from the empty string.
     */
    public Object name;

    public Resources$Style$Entry$Builder() {
        super(null);
        // The empty string is the unset value, and mergeEntry never copies an empty name over a
        // stored one.
        name = "";
    }

    @Override
    public final Message build() {
        Resources$Style$Entry result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Style$Entry.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.styleEntryDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.styleEntryFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Style$Entry.class, Resources$Style$Entry$Builder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        // No required fields are checked, so the builder always reports itself complete.
        return true;
    }

    @Override
    public final Resources$Style$Entry$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFromInput(input, extensionRegistry);
        return this;
    }

    @Override
    public final Resources$Style$Entry$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    public final SingleFieldBuilderV3 getItemFieldBuilder() {
        SingleFieldBuilderV3 current = itemBuilder;
        // Built on first use from the current item, or from the default instance when none is set.
        // item is then nulled, so the builder becomes the only holder, and buildPartial and
        // mergeEntry read through it.
        if (current == null) {
            Resources$Item message;
            if (current == null) {
                message = item;
                if (message == null) {
                    message = Resources$Item.DEFAULT_INSTANCE;
                }
            } else {
                message = (Resources$Item) current.getMessage();
            }
            var parentForChildren = getParentForChildren();
            boolean clean = isClean();
            itemBuilder = new SingleFieldBuilderV3<>(message, parentForChildren, clean);
            item = null;
        }
        return itemBuilder;
    }

    public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            if (extensionRegistry == null) {
                // A null registry is rejected before any input is read.
                throw new NullPointerException();
            }
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // Tag = field number * 8 + wire type 2 for these length-delimited fields.
                        // That gives source 10, name 2*8+2 = 18, reference 26 and item 4*8+2 = 34.
                        // Tag 0 signals end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // field 1: source
                            if (tag == 10) {
                                input.readMessage(getSourceFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0 |= 1;
                                continue;
                            }
                            // field 2: name
                            if (tag == 18) {
                                // readStringRequireUtf8 rejects invalid UTF-8 with a parse error.
                                // A later name on the wire replaces an earlier one, while the
                                // message fields merge.
                                name = input.readStringRequireUtf8();
                                bitField0 |= 2;
                                continue;
                            }
                            // field 3: reference
                            if (tag == 26) {
                                input.readMessage(getReferenceFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0 |= 4;
                                continue;
                            }
                            // field 4: item
                            if (tag == 34) {
                                // As with source and reference, repeated item tags merge into one
                                // builder instead of replacing each other.
                                input.readMessage(getItemFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0 |= 8;
                                continue;
                            }
                            // Unknown tags are kept; a false result, such as an end-group tag,
                            // ends the loop just as tag 0 does.
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs even on failure, because fields parsed before the error are
                    // already in this builder.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final Resources$Style$Entry buildPartial() {
        Resources$Style$Entry result = new Resources$Style$Entry(this);
        // The name is reset to the empty string and overwritten only when bit 2 is set, so an
        // entry whose name was never set builds with "".
        result.name = "";
        result.memoizedIsInitialized = -1;
        int fromBits = bitField0;
        // With bitField0 = 10 (bits 2 and 8), only name and item are copied; source and reference
        // stay unset on the result.
        if (fromBits != 0) {
            if ((fromBits & 1) != 0) {
                SingleFieldBuilderV3 singleBuilder = sourceBuilder;
                result.source = singleBuilder == null ? source : (Resources$Source) singleBuilder.build();
            }
            if ((fromBits & 2) != 0) {
                result.name = name;
            }
            if ((fromBits & 4) != 0) {
                SingleFieldBuilderV3 singleBuilder = referenceBuilder;
                result.reference = singleBuilder == null ? reference : (Resources$Reference) singleBuilder.build();
            }
            if ((fromBits & 8) != 0) {
                SingleFieldBuilderV3 singleBuilder = itemBuilder;
                result.item = singleBuilder == null ? item : (Resources$Item) singleBuilder.build();
            }
        }
        onBuilt();
        return result;
    }

    public final void mergeEntry(Resources$Style$Entry other) {
        // Merging the default instance changes nothing and skips every onChanged call.
        if (other == Resources$Style$Entry.DEFAULT_INSTANCE) {
            return;
        }
        if (other.source != null) {
            Resources$Source otherSource = other.getSource();
            SingleFieldBuilderV3 fieldBuilder = sourceBuilder;
            if (fieldBuilder == null) {
                int bits = bitField0;
                // An existing non-default source is merged field by field through the field
                // builder; an unset or default one is simply replaced by the other's message.
                if ((bits & 1) != 0) {
                    Resources$Source current = source;
                    if (current != null && current != Resources$Source.DEFAULT_INSTANCE) {
                        bitField0 = bits | 1;
                        onChanged();
                        ((Resources$Source$Builder) getSourceFieldBuilder().getBuilder()).mergeFrom(otherSource);
                    } else {
                        source = otherSource;
                    }
                } else {
                    source = otherSource;
                }
            } else {
                fieldBuilder.mergeFrom(otherSource);
            }
            bitField0 |= 1;
            onChanged();
        }
        // A non-empty name overwrites this one, while an empty name leaves it as it is, so a merge
        // can never clear a name.
        if (!other.getName().isEmpty()) {
            name = other.name;
            bitField0 |= 2;
            onChanged();
        }
        if (other.reference != null) {
            Resources$Reference otherReference = other.getReference();
            SingleFieldBuilderV3 fieldBuilder = referenceBuilder;
            if (fieldBuilder == null) {
                int bits = bitField0;
                if ((bits & 4) != 0) {
                    Resources$Reference current = reference;
                    if (current != null && current != Resources$Reference.DEFAULT_INSTANCE) {
                        bitField0 = bits | 4;
                        onChanged();
                        ((Resources$Reference$Builder) getReferenceFieldBuilder().getBuilder())
                                .mergeFrom(otherReference);
                    } else {
                        reference = otherReference;
                    }
                } else {
                    reference = otherReference;
                }
            } else {
                fieldBuilder.mergeFrom(otherReference);
            }
            bitField0 |= 4;
            onChanged();
        }
        // The item follows the same merge-or-replace rule as source and reference, using bit 8.
        if (other.item != null) {
            Resources$Item otherItem = other.getItem();
            SingleFieldBuilderV3 fieldBuilder = itemBuilder;
            if (fieldBuilder == null) {
                int bits = bitField0;
                if ((bits & 8) != 0) {
                    Resources$Item current = item;
                    if (current != null && current != Resources$Item.DEFAULT_INSTANCE) {
                        bitField0 = bits | 8;
                        onChanged();
                        ((Resources$Item$Builder) getItemFieldBuilder().getBuilder()).mergeFrom(otherItem);
                    } else {
                        item = otherItem;
                    }
                } else {
                    item = otherItem;
                }
            } else {
                fieldBuilder.mergeFrom(otherItem);
            }
            bitField0 |= 8;
            onChanged();
        }
        // Unknown fields from the other entry are merged last, after all known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final SingleFieldBuilderV3 getSourceFieldBuilder() {
        SingleFieldBuilderV3 current = sourceBuilder;
        // Made on first use, seeded with source or the default instance. source is then nulled, so
        // the builder alone holds the value.
        if (current == null) {
            Resources$Source message;
            if (current == null) {
                message = source;
                if (message == null) {
                    message = Resources$Source.DEFAULT_INSTANCE;
                }
            } else {
                message = (Resources$Source) current.getMessage();
            }
            var parentForChildren = getParentForChildren();
            boolean clean = isClean();
            sourceBuilder = new SingleFieldBuilderV3<>(message, parentForChildren, clean);
            source = null;
        }
        return sourceBuilder;
    }

    public final SingleFieldBuilderV3 getReferenceFieldBuilder() {
        SingleFieldBuilderV3 current = referenceBuilder;
        // Same lazy pattern as getSourceFieldBuilder, clearing reference once the builder exists.
        if (current == null) {
            Resources$Reference message;
            if (current == null) {
                message = reference;
                if (message == null) {
                    message = Resources$Reference.DEFAULT_INSTANCE;
                }
            } else {
                message = (Resources$Reference) current.getMessage();
            }
            var parentForChildren = getParentForChildren();
            boolean clean = isClean();
            referenceBuilder = new SingleFieldBuilderV3<>(message, parentForChildren, clean);
            reference = null;
        }
        return referenceBuilder;
    }

    @Override
    public final Resources$Style$Entry$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Style$Entry$Builder mergeFrom(Message other) {
        // Only a Resources$Style$Entry gets the typed merge; any other message goes through the
        // library's generic descriptor-based merge.
        if (other instanceof Resources$Style$Entry) {
            mergeEntry((Resources$Style$Entry) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public Resources$Style$Entry$Builder(Object parent) {
        super(Resources$Style$Entry.asParent(parent));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Throws the given exception unchanged; the generic cast lets a checked exception escape
        // without a throws clause.
        throw (T) thrown;
    }
}
