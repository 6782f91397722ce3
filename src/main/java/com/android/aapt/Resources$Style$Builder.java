/*
 * Collects the fields of a style message (an optional reference, an optional source and a list of
 * entries) and turns them into immutable Resources$Style instances. Data arrives by three paths:
 * wire parsing in mergeFromInput, merging another message in mergeStyle, or the lazily made field
 * builders. buildPartial then copies whichever holder is live into a new message. All of these
 * share bitField0, where bit 1 marks reference as set, bit 2 marks source as set, and bit 4 marks
 * entries as a list this builder owns and may change. Making a singular field builder clears the
 * plain field, so from then on the builder alone holds that value.
 */
package com.android.aapt;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Resources$Style$Builder extends GeneratedMessageV3.Builder<Resources$Style$Builder>
        implements Resources$StyleOrBuilder {
    public SingleFieldBuilderV3 sourceBuilder;
    public SingleFieldBuilderV3 referenceBuilder;
    /**
     * Bit 1 means reference is set, bit 2 means source is set, and bit 4 means entries is a
     * private mutable copy. buildPartial copies reference and source only when their bits are set.
     */
    public int bitField0;
    public Resources$Source source;
    /**
     * While non-null, this replaces entries as the holder of the repeated field: mergeFromInput
     * and mergeStyle add to it instead of to the list.
     */
    public RepeatedFieldBuilderV3 entryBuilder;
    public Resources$Reference reference;
    /**
     * May be shared with a built message or with another message's list, so every add in the shown
     * code goes through ensureEntriesIsMutable first.
     */
    public List entries;

    public Resources$Style$Builder() {
        super(null);
        // Starts as the shared immutable empty list with bit 4 clear, so the first add copies it
        // into a new ArrayList.
        entries = Collections.EMPTY_LIST;
    }

    @Override
    public final Message build() {
        // buildPartial returns the message without checks; build adds the initialization check and
        // throws if it fails.
        Resources$Style result = buildPartial();
        if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Style.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.styleDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.styleFieldAccessorTable;
        // Binds the reflective accessors for the message and builder classes on first use; the
        // table is shared, so later calls reuse the same bindings.
        table.ensureFieldAccessorsInitialized(Resources$Style.class, Resources$Style$Builder.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        // No required fields are checked, so the builder always reports itself complete.
        return true;
    }

    @Override
    public final Resources$Style$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFromInput(input, extensionRegistry);
        return this;
    }

    @Override
    public final Resources$Style$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    public final void ensureEntriesIsMutable() {
        // Copy-on-write. A clear bit 4 means entries may be shared (the empty default, a list
        // already handed to a built message, or another message's list), so the first change
        // copies it. Later calls do nothing until buildPartial freezes the list and clears the bit
        // again.
        if ((bitField0 & 4) == 0) {
            entries = new ArrayList<>(entries);
            bitField0 |= 4;
        }
    }

    public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        // A tag packs the field number and the wire type as number*8 + type. All
                        // three known fields are length-delimited (type 2), so field 1 gives 1*8+2
                        // = 10, field 2 gives 18 and field 3 gives 26. Tag 0 means end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // field 1: reference
                            if (tag == 10) {
                                input.readMessage(getReferenceFieldBuilder().getBuilder(), extensionRegistry);
                                // The sub-message is merged into the field builder, so a second
                                // occurrence of the field on the wire merges with the first
                                // instead of replacing it.
                                bitField0 |= 1;
                                continue;
                            }
                            // field 2: source
                            if (tag == 18) {
                                input.readMessage(getSourceFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0 |= 2;
                                continue;
                            }
                            // field 3: entries
                            if (tag == 26) {
                                // Each entry is parsed as a whole message and appended, so
                                // repeated tags become separate list items in wire order.
                                Resources$Style$Entry entry = (Resources$Style$Entry) input.readMessage(
                                        Resources$Style$Entry.PARSER, extensionRegistry);
                                RepeatedFieldBuilderV3 fieldBuilder = entryBuilder;
                                if (fieldBuilder == null) {
                                    ensureEntriesIsMutable();
                                    entries.add(entry);
                                    continue;
                                }
                                fieldBuilder.addMessage(entry);
                                continue;
                            }
                            // Unrecognized tags are kept as unknown fields. A false result, such
                            // as an end-group tag, ends the loop just as tag 0 does.
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException lets the caller see the underlying IOException when
                        // the parse error wraps one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs even on failure, because fields read before the error are
                    // already written into this builder.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable undeclared) {
            // rethrow$ throws the original exception unchanged. Its generic cast lets checked
            // exceptions leave a method that has no throws clause.
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final Resources$Style buildPartial() {
        Resources$Style result = new Resources$Style(this);
        // -1 marks the message's initialization state as not yet computed.
        result.memoizedIsInitialized = -1;
        RepeatedFieldBuilderV3 fieldBuilder = entryBuilder;
        if (fieldBuilder == null) {
            // Freezing the list and clearing bit 4 lets the message and the builder share it. Any
            // later add copies it first through ensureEntriesIsMutable, so the built message never
            // sees the change.
            if ((bitField0 & 4) != 0) {
                entries = Collections.unmodifiableList(entries);
                bitField0 &= ~4;
            }
            result.entries = entries;
        } else {
            result.entries = fieldBuilder.build();
        }
        int fromBits = bitField0;
        // Only fields whose bits are set are copied. For example, bitField0 = 3 copies both
        // reference and source, while bitField0 = 4 copies neither.
        if (fromBits != 0) {
            if ((fromBits & 1) != 0) {
                SingleFieldBuilderV3 singleBuilder = referenceBuilder;
                // Reads from the field builder if one exists, otherwise from the plain message
                // field.
                result.reference = singleBuilder == null ? reference : (Resources$Reference) singleBuilder.build();
            }
            if ((fromBits & 2) != 0) {
                SingleFieldBuilderV3 singleBuilder = sourceBuilder;
                result.source = singleBuilder == null ? source : (Resources$Source) singleBuilder.build();
            }
        }
        onBuilt();
        return result;
    }

    public final void mergeStyle(Resources$Style other) {
        // Merging the default instance changes nothing, so it returns before any onChanged call.
        if (other == Resources$Style.DEFAULT_INSTANCE) {
            return;
        }
        if (other.reference != null) {
            Resources$Reference otherReference = other.getReference();
            SingleFieldBuilderV3 fieldBuilder = referenceBuilder;
            if (fieldBuilder == null) {
                int bits = bitField0;
                // When this builder already holds a non-default reference, the two are merged
                // field by field through a field builder. Otherwise the other message's reference
                // replaces it outright, and no builder is made.
                if ((bits & 1) != 0) {
                    Resources$Reference current = reference;
                    if (current != null && current != Resources$Reference.DEFAULT_INSTANCE) {
                        bitField0 = bits | 1;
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
                // With a field builder already live, the merge goes through it, so the builder
                // stays the only holder of the field.
                fieldBuilder.mergeFrom(otherReference);
            }
            bitField0 |= 1;
            onChanged();
        }
        if (other.source != null) {
            Resources$Source otherSource = other.getSource();
            SingleFieldBuilderV3 fieldBuilder = sourceBuilder;
            if (fieldBuilder == null) {
                int bits = bitField0;
                if ((bits & 2) != 0) {
                    Resources$Source current = source;
                    if (current != null && current != Resources$Source.DEFAULT_INSTANCE) {
                        bitField0 = bits | 2;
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
            bitField0 |= 2;
            onChanged();
        }
        // The other message's entries are appended after this builder's own, in their order.
        if (entryBuilder == null) {
            if (!other.entries.isEmpty()) {
                // An empty list here lets the other message's list be adopted as is. Clearing bit
                // 4 marks it as not owned, so a later add copies it and never alters the other
                // message.
                if (entries.isEmpty()) {
                    entries = other.entries;
                    bitField0 &= ~4;
                } else {
                    ensureEntriesIsMutable();
                    entries.addAll(other.entries);
                }
                onChanged();
            }
        } else if (!other.entries.isEmpty()) {
            // An empty field builder is disposed and the other list adopted, as in the plain-list
            // case. A new field builder wrapping that list is made only when
            // Resources$Style.alwaysUseFieldBuilders() is true; otherwise entryBuilder ends up
            // null and entries holds the list.
            if (entryBuilder.isEmpty()) {
                RepeatedFieldBuilderV3 previous = entryBuilder;
                RepeatedFieldBuilderV3 replacement = null;
                // detach the old field builder from its parent
                previous.dispose();
                entryBuilder = null;
                entries = other.entries;
                bitField0 &= ~4;
                if (Resources$Style.alwaysUseFieldBuilders()) {
                    if (entryBuilder == null) {
                        entryBuilder = new RepeatedFieldBuilderV3<>(entries, (bitField0 & 4) != 0,
                                getParentForChildren(), isClean());
                        entries = null;
                    }
                    replacement = entryBuilder;
                }
                entryBuilder = replacement;
            } else {
                entryBuilder.addAllMessages(other.entries);
            }
        }
        // Unknown fields from the other message are merged last, after all known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    public final SingleFieldBuilderV3 getSourceFieldBuilder() {
        SingleFieldBuilderV3 current = sourceBuilder;
        // Built on first use, seeded with the current source or with the default instance when
        // none is set. source is then nulled, so buildPartial and mergeStyle read the builder from
        // here on.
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
        // Works like getSourceFieldBuilder, but for the reference field, and clears reference once
        // the builder exists.
        SingleFieldBuilderV3 current = referenceBuilder;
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
    public final Resources$Style$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Style$Builder mergeFrom(Message other) {
        // Only a Resources$Style gets the typed field-by-field merge; any other message goes to
        // the library's generic descriptor-based merge.
        if (other instanceof Resources$Style) {
            mergeStyle((Resources$Style) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public Resources$Style$Builder(Object parent) {
        super(Resources$Style.asParent(parent));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
