/*
 * Accumulates the fields of an XML attribute message (namespace URI, name, value, source position,
 * resource id and compiled item) and produces immutable Resources$XmlAttribute instances from
 * them. Values arrive through the wire reader mergeFromStream, through copying another message
 * with mergeFromAttribute, or through direct field access. Each path records a field's presence by
 * setting its bit in bitField0, and buildPartial copies only the fields whose bit is set. The two
 * nested messages live either as a plain value or, once getSourceFieldBuilder or
 * getItemFieldBuilder has been called, inside a nested builder that then owns the value and is
 * read instead.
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

public final class Resources$XmlAttribute$Builder extends GeneratedMessageV3.Builder<Resources$XmlAttribute$Builder> implements Resources$XmlAttributeOrBuilder {
    /**
     * Presence bits: 1 namespaceUri, 2 name, 4 value, 8 source, 16 resourceId, 32 item;
     * buildPartial copies a field only when its bit is set.
     */
    public int bitField0;
    /**
     * The three string fields may hold whatever object the source message stored, because
     * mergeFromAttribute copies the raw field rather than the decoded getter result.
     */
    public Object namespaceUri;
    public Object name;
    public Object value;
    /**
     * Holds the source position only while sourceBuilder is null; getSourceFieldBuilder moves the
     * value into the nested builder and clears this field.
     */
    public Resources$SourcePosition source;
    public SingleFieldBuilderV3 sourceBuilder;
    public int resourceId;
    /**
     * Holds the compiled item only while itemBuilder is null; getItemFieldBuilder moves it into
     * the nested builder and clears this field.
     */
    public Resources$Item item;
    public SingleFieldBuilderV3 itemBuilder;

    /**
     * No parent is attached, and the strings start empty so an unset field reads as the empty
     * string rather than null.
     */
    public Resources$XmlAttribute$Builder() {
        super(null);
        this.namespaceUri = "";
        this.name = "";
        this.value = "";
    }

    public final Message getDefaultInstanceForType() {
        return Resources$XmlAttribute.DEFAULT_INSTANCE;
    }

    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.descriptor;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable generatedMessageV3$FieldAccessorTable = Resources.fieldAccessorTable;
        generatedMessageV3$FieldAccessorTable.ensureFieldAccessorsInitialized(Resources$XmlAttribute.class, Resources$XmlAttribute$Builder.class);
        return generatedMessageV3$FieldAccessorTable;
    }

    /**
     * No field is required, so a builder is never reported as missing values.
     */
    public final boolean isInitialized() {
        return true;
    }

    public final Resources$XmlAttribute$Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final Resources$XmlAttribute$Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        super.setUnknownFields(unknownFieldSet);
        return this;
    }

    public final Resources$XmlAttribute buildPartial() {
        // The constructor taking a builder sets no field values, so defaults are written first and
        // then overwritten from the presence bits; for example bitField0 = 5 (1|4) copies
        // namespaceUri and value while name stays empty.
        Resources$XmlAttribute resources$XmlAttribute = new Resources$XmlAttribute(this);
        resources$XmlAttribute.namespaceUri = "";
        resources$XmlAttribute.name = "";
        resources$XmlAttribute.value = "";
        resources$XmlAttribute.resourceId = 0;
        // -1 marks the initialization check as not yet computed, so the message evaluates and
        // caches it on its first isInitialized call.
        resources$XmlAttribute.memoizedIsInitialized = (byte) -1;
        int i = this.bitField0;
        if (i != 0) {
            if ((i & 1) != 0) {
                resources$XmlAttribute.namespaceUri = this.namespaceUri;
            }
            if ((i & 2) != 0) {
                resources$XmlAttribute.name = this.name;
            }
            if ((i & 4) != 0) {
                resources$XmlAttribute.value = this.value;
            }
            if ((i & 8) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.sourceBuilder;
                // When a nested builder exists it holds the current value and is built; otherwise
                // the plain field is used, and a null there leaves source absent.
                resources$XmlAttribute.source = singleFieldBuilderV3 == null ? this.source : (Resources$SourcePosition) singleFieldBuilderV3.build();
            }
            if ((i & 16) != 0) {
                resources$XmlAttribute.resourceId = this.resourceId;
            }
            if ((i & 32) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV32 = this.itemBuilder;
                resources$XmlAttribute.compiledItem = singleFieldBuilderV32 == null ? this.item : (Resources$Item) singleFieldBuilderV32.build();
            }
        }
        onBuilt();
        return resources$XmlAttribute;
    }

    /**
     * Reads tagged fields until tag 0 marks end of input or parseUnknownField returns false,
     * storing each known field and setting its presence bit; unrecognized tags go to the
     * unknown-field set.
     */
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Called only for its effect: a null registry throws NullPointerException here before
            // any input is consumed.
            extensionRegistryLite.getClass();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        // Each tag is the field number shifted left by three, combined with the wire type.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2;
                            // tags 18 and 26 follow the same pattern for fields 2 and 3.
                            if (readTag == 10) {
                                // readStringRequireUtf8 rejects invalid UTF-8 with an exception
                                // instead of storing it.
                                this.namespaceUri = codedInputStream.readStringRequireUtf8();
                                this.bitField0 |= 1;
                            } else if (readTag == 18) {
                                this.name = codedInputStream.readStringRequireUtf8();
                                this.bitField0 |= 2;
                            } else if (readTag == 26) {
                                this.value = codedInputStream.readStringRequireUtf8();
                                this.bitField0 |= 4;
                            } else if (readTag == 34) {
                                // Reads into the nested builder rather than replacing it, so a
                                // source field repeated in the input merges with what is already
                                // there; creating the builder here also moves any plain source
                                // value into it.
                                codedInputStream.readMessage(getSourceFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.bitField0 |= 8;
                            } else if (readTag == 40) {
                                // Tag 40 is field 5 with wire type 0 (varint): (5 << 3) | 0.
                                this.resourceId = codedInputStream.readUInt32();
                                this.bitField0 |= 16;
                            } else if (readTag != 50) {
                                if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                    z = true;
                                }
                            } else {
                                codedInputStream.readMessage(getItemFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.bitField0 |= 32;
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Reports the underlying IOException when the protobuf exception wraps
                        // one, otherwise the protobuf exception itself.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Notifies the change even on failure, since fields read before the error have
                    // already been stored.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable undeclared) {
            // Lets checked exceptions such as IOException leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    public final Resources$XmlAttribute build() {
        Resources$XmlAttribute buildPartial = buildPartial();
        // buildPartial leaves the initialization memo at -1, so this check computes it; with no
        // required fields it comes out true.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
    }

    /**
     * Copies each field of the given message that holds a non-default value, so empty strings, a
     * zero resourceId and absent nested messages never overwrite values already in this builder.
     */
    public final void mergeFromAttribute(Resources$XmlAttribute resources$XmlAttribute) {
        // The shared default instance holds nothing, so it is skipped outright.
        if (resources$XmlAttribute == Resources$XmlAttribute.DEFAULT_INSTANCE) {
            return;
        }
        if (!resources$XmlAttribute.getNamespaceUri().isEmpty()) {
            // The raw field is copied, not the getter's decoded String, so a value still held as
            // bytes stays undecoded.
            this.namespaceUri = resources$XmlAttribute.namespaceUri;
            this.bitField0 |= 1;
            onChanged();
        }
        if (!resources$XmlAttribute.getName().isEmpty()) {
            this.name = resources$XmlAttribute.name;
            this.bitField0 |= 2;
            onChanged();
        }
        if (!resources$XmlAttribute.getValue().isEmpty()) {
            this.value = resources$XmlAttribute.value;
            this.bitField0 |= 4;
            onChanged();
        }
        if (resources$XmlAttribute.source != null) {
            Resources$SourcePosition source = resources$XmlAttribute.getSource();
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.sourceBuilder;
            // Without a nested builder, the incoming position is taken by reference when this
            // builder has none yet or only the default; otherwise the two are merged field by
            // field through a newly created nested builder.
            if (singleFieldBuilderV3 == null) {
                int i = this.bitField0;
                if ((i & 8) != 0) {
                    Resources$SourcePosition resources$SourcePosition = this.source;
                    if (resources$SourcePosition != null && resources$SourcePosition != Resources$SourcePosition.DEFAULT_INSTANCE) {
                        this.bitField0 = i | 8;
                        onChanged();
                        ((Resources$SourcePosition$Builder) getSourceFieldBuilder().getBuilder()).mergeFrom(source);
                    } else {
                        this.source = source;
                    }
                } else {
                    this.source = source;
                }
            } else {
                // An existing nested builder owns the value, so the merge happens inside it.
                singleFieldBuilderV3.mergeFrom(source);
            }
            this.bitField0 |= 8;
            onChanged();
        }
        if (resources$XmlAttribute.resourceId != 0) {
            this.resourceId = resources$XmlAttribute.resourceId;
            this.bitField0 |= 16;
            onChanged();
        }
        // Same take-or-merge rule as for source, applied to the compiled item and bit 32.
        if (resources$XmlAttribute.compiledItem != null) {
            Resources$Item compiledItem = resources$XmlAttribute.getCompiledItem();
            SingleFieldBuilderV3 singleFieldBuilderV32 = this.itemBuilder;
            if (singleFieldBuilderV32 == null) {
                int i3 = this.bitField0;
                if ((i3 & 32) != 0) {
                    Resources$Item resources$Item = this.item;
                    if (resources$Item != null && resources$Item != Resources$Item.DEFAULT_INSTANCE) {
                        this.bitField0 = i3 | 32;
                        onChanged();
                        ((Resources$Item$Builder) getItemFieldBuilder().getBuilder()).mergeFrom(compiledItem);
                    } else {
                        this.item = compiledItem;
                    }
                } else {
                    this.item = compiledItem;
                }
            } else {
                singleFieldBuilderV32.mergeFrom(compiledItem);
            }
            this.bitField0 |= 32;
            onChanged();
        }
        // Unknown fields of the other message are merged in as well, so they survive a toBuilder
        // round trip.
        super.mergeUnknownFields(resources$XmlAttribute.getUnknownFields());
        onChanged();
    }

    /**
     * Created on first use from the current value or the default instance; from then on source
     * stays null and the builder is the only place the value lives, which buildPartial and the
     * stream reader rely on.
     */
    public final SingleFieldBuilderV3 getSourceFieldBuilder() {
        if (this.sourceBuilder == null) {
            Resources$SourcePosition resources$SourcePosition = this.source;
            if (resources$SourcePosition == null) {
                resources$SourcePosition = Resources$SourcePosition.DEFAULT_INSTANCE;
            }
            boolean isClean = isClean();
            this.sourceBuilder = new SingleFieldBuilderV3(resources$SourcePosition, getParentForChildren(), isClean);
            this.source = null;
        }
        return this.sourceBuilder;
    }

    public final Resources$XmlAttribute$Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        super.mergeUnknownFields(unknownFieldSet);
        return this;
    }

    /**
     * Same lazy hand-over as getSourceFieldBuilder, for the compiled item.
     */
    public final SingleFieldBuilderV3 getItemFieldBuilder() {
        if (this.itemBuilder == null) {
            Resources$Item resources$Item = this.item;
            if (resources$Item == null) {
                resources$Item = Resources$Item.DEFAULT_INSTANCE;
            }
            this.itemBuilder = new SingleFieldBuilderV3(resources$Item, getParentForChildren(), isClean());
            this.item = null;
        }
        return this.itemBuilder;
    }

    /**
     * A Resources$XmlAttribute takes the typed path; any other message goes to the base class's
     * generic merge.
     */
    public final Resources$XmlAttribute$Builder mergeFrom(Message message) {
        if (message instanceof Resources$XmlAttribute) {
            mergeFromAttribute((Resources$XmlAttribute) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    /**
     * Attaches a parent so that changes made here are reported to it through onChanged; asParent
     * casts the untyped argument.
     */
    public Resources$XmlAttribute$Builder(Object generatedMessageV3$BuilderParent) {
        super(Resources$XmlAttribute.asParent(generatedMessageV3$BuilderParent));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, checked or not, propagates unchanged; the return type only lets
        // callers write throw rethrow(x).
        throw (T) thrown;
    }
}
