/*
 * Mutable builder for Array.Element with three fields: a source message, a string value and an
 * item message. Each nested message sits in a plain field (source_, item_) until a nested builder
 * is requested; from then on a SingleFieldBuilderV3 owns it. bitField0_ records which fields were
 * set, and buildPartial copies only those into a new Element. Data arrives through
 * mergeFrom(Element) or mergeFromStream, and both call onChanged so a parent builder sees the
 * edit.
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

import java.io.IOException;

public final class Resources$Array$Element$Builder extends GeneratedMessageV3.Builder<Resources$Array$Element$Builder>
        implements Resources$Array$ElementOrBuilder {
    /**
     * Presence bits: 1 = source, 2 = value, 4 = item. A clear bit makes buildPartial leave that
     * field at the Element's default.
     */
    public int bitField0_;
    /**
     * Once getItemFieldBuilder creates this, it replaces item_ as the holder of the item, and
     * item_ is set to null.
     */
    public SingleFieldBuilderV3 itemBuilder_;
    public Resources$Item item_;
    public SingleFieldBuilderV3 sourceBuilder_;
    public Resources$Source source_;
    /**
     * Typed Object to match Element.value_, into which buildPartial copies it unchanged; it starts
     * as the empty string.
     */
    public Object value_;

    @Override
    public final Message build() {
        Resources$Array$Element element = buildPartial();
        if (!element.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(element);
        }
        return element;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Array$Element.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.internal_static_aapt_pb_Array_Element_descriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_Array_Element_fieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Array$Element.class, Resources$Array$Element$Builder.class);
        return table;
    }

    @Override
    public final Resources$Array$Element$Builder mergeFrom(Message message) {
        if (message instanceof Resources$Array$Element) {
            mergeFrom((Resources$Array$Element) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    public Resources$Array$Element$Builder() {
        super(null);
        this.value_ = "";
    }

    /**
     * Merges another Element using proto3 rules: a present message field is merged into an
     * existing non-default one or else replaces it, a non-empty value overwrites, and unknown
     * fields are appended. Merging DEFAULT_INSTANCE returns at once, since it carries nothing.
     */
    public final void mergeFrom(Resources$Array$Element element) {
        Resources$Source currentSource;
        Resources$Item currentItem;
        if (element == Resources$Array$Element.DEFAULT_INSTANCE) {
            return;
        }
        if (element.source_ != null) {
            Resources$Source source = element.getSource();
            SingleFieldBuilderV3 sourceFieldBuilder = this.sourceBuilder_;
            if (sourceFieldBuilder == null) {
                int i = this.bitField0_;
                // A field-by-field merge happens only when this builder already holds a set,
                // non-default source. Otherwise the incoming source replaces the stored one; for
                // example, merging source A into an empty builder stores A itself.
                if ((i & 1) != 0 && (currentSource = this.source_) != null && currentSource != Resources$Source.DEFAULT_INSTANCE) {
                    this.bitField0_ = i | 1;
                    onChanged();
                    ((Resources$Source$Builder) getSourceFieldBuilder().getBuilder()).mergeFrom(source);
                } else {
                    this.source_ = source;
                }
            } else {
                sourceFieldBuilder.mergeFrom(source);
            }
            this.bitField0_ |= 1;
            onChanged();
        }
        // An empty string means unset in proto3, so merging an Element whose value is "" keeps
        // this builder's current value.
        if (!element.getValue().isEmpty()) {
            this.value_ = element.value_;
            this.bitField0_ |= 2;
            onChanged();
        }
        if (element.item_ != null) {
            Resources$Item item = element.getItem();
            SingleFieldBuilderV3 itemFieldBuilder = this.itemBuilder_;
            if (itemFieldBuilder == null) {
                int i2 = this.bitField0_;
                if ((i2 & 4) != 0 && (currentItem = this.item_) != null && currentItem != Resources$Item.DEFAULT_INSTANCE) {
                    this.bitField0_ = i2 | 4;
                    onChanged();
                    ((Resources$Item$Builder) getItemFieldBuilder().getBuilder()).mergeFrom(item);
                } else {
                    this.item_ = item;
                }
            } else {
                itemFieldBuilder.mergeFrom(item);
            }
            this.bitField0_ |= 4;
            onChanged();
        }
        // The other message's unknown fields are kept, so re-serializing does not drop data this
        // schema doesn't recognize.
        super.mergeUnknownFields(element.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Array$Element$Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Resources$Array$Element$Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        super.mergeUnknownFields(unknownFieldSet);
        return this;
    }

    @Override
    public final Resources$Array$Element$Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        super.setUnknownFields(unknownFieldSet);
        return this;
    }

    @Override
    public final Resources$Array$Element buildPartial() {
        Resources$Array$Element element = new Resources$Array$Element(this);
        element.value_ = "";
        // -1 marks isInitialized as not yet computed on the new Element.
        element.memoizedIsInitialized = -1;
        int i = this.bitField0_;
        if (i != 0) {
            if ((i & 1) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.sourceBuilder_;
                element.source_ = singleFieldBuilderV3 == null ? this.source_ : (Resources$Source) singleFieldBuilderV3.build();
            }
            if ((i & 2) != 0) {
                element.value_ = this.value_;
            }
            if ((i & 4) != 0) {
                SingleFieldBuilderV3 itemFieldBuilder = this.itemBuilder_;
                element.item_ = itemFieldBuilder == null ? this.item_ : (Resources$Item) itemFieldBuilder.build();
            }
        }
        onBuilt();
        return element;
    }

    /**
     * Lazily replaces item_ with a SingleFieldBuilderV3 seeded from the current item, or from the
     * default item when none is set. item_ is then nulled, so later reads and buildPartial go
     * through the nested builder; the parent handle and isClean() let nested edits reach this
     * builder.
     */
    public final SingleFieldBuilderV3 getItemFieldBuilder() {
        Resources$Item item;
        if (this.itemBuilder_ == null) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.itemBuilder_;
            if (singleFieldBuilderV3 != null) {
                item = (Resources$Item) singleFieldBuilderV3.getMessage();
            } else {
                item = this.item_;
                if (item == null) {
                    item = Resources$Item.DEFAULT_INSTANCE;
                }
            }
            this.itemBuilder_ = new SingleFieldBuilderV3(item, getParentForChildren(), isClean());
            this.item_ = null;
        }
        return this.itemBuilder_;
    }

    /**
     * Does the same lazy swap as getItemFieldBuilder, for the source field.
     */
    public final SingleFieldBuilderV3 getSourceFieldBuilder() {
        Resources$Source source;
        if (this.sourceBuilder_ == null) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.sourceBuilder_;
            if (singleFieldBuilderV3 != null) {
                source = (Resources$Source) singleFieldBuilderV3.getMessage();
            } else {
                source = this.source_;
                if (source == null) {
                    source = Resources$Source.DEFAULT_INSTANCE;
                }
            }
            this.sourceBuilder_ = new SingleFieldBuilderV3(source, getParentForChildren(), isClean());
            this.source_ = null;
        }
        return this.sourceBuilder_;
    }

    public Resources$Array$Element$Builder(Object parent) {
        super(Resources$Array$Element.asParent(parent));
    }

    /**
     * Reads fields until tag 0 or until parseUnknownField returns false. A tag is the field number
     * shifted left by 3 plus wire type 2: field 1 gives 8 + 2 = 10. A repeated message tag merges
     * into the existing nested builder, while a repeated value tag overwrites. onChanged runs in
     * finally, so a failed read still notifies the parent.
     */
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        // Dereferences the registry, so a null one fails with NullPointerException before anything
        // is read.
        extensionRegistryLite.getClass();
        try {
            while (true) {
                try {
                    // Tags: 10 = source, 18 = value, 26 = item; 0 ends the message.
                    int tag = codedInputStream.readTag();
                    if (tag != 0) {
                        if (tag != 10) {
                            if (tag != 18) {
                                if (tag != 26) {
                                    // Unrecognized tags are kept as unknown fields.
                                    if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                        break;
                                    }
                                } else {
                                    codedInputStream.readMessage(getItemFieldBuilder().getBuilder(), extensionRegistryLite);
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException rather than being stored.
                                this.value_ = codedInputStream.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            codedInputStream.readMessage(getSourceFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.bitField0_ |= 1;
                        }
                    } else {
                        break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // If the protobuf exception wraps an underlying IOException, that original
                    // exception is rethrown instead.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            onChanged();
        }
    }
}
