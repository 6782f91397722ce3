/*
 * Builder for a styleable message holding a repeated list of entry messages. Entries live either
 * in the plain list entries_ or, once entriesBuilder_ is set, in a RepeatedFieldBuilderV3, and
 * each method checks which one is active. Bit 1 of bitField0_ records that entries_ is a private
 * ArrayList this builder may change. Without that bit the list may be shared with a built or
 * merged-in message, so ensureEntriesIsMutable copies it before any add. buildPartial freezes and
 * hands over the list, mergeFrom appends another message's entries, and mergeFromStream appends
 * entries read from the wire.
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
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Resources$Styleable$Builder extends GeneratedMessageV3.Builder<Resources$Styleable$Builder> implements Resources$StyleableOrBuilder {
    /**
     * When non-null it holds the entries and entries_ is not used for them.
     */
    public RepeatedFieldBuilderV3 entriesBuilder_;
    public int bitField0_;
    /**
     * Copy-on-write list: it may be Collections.emptyList(), another message's list or a frozen
     * list shared with a built message, until bit 1 is set.
     */
    public List entries_;

    public Resources$Styleable$Builder() {
        super(null);
        this.entries_ = Collections.emptyList();
    }

    public Resources$Styleable$Builder(Object parent) {
        // entries_ is not initialized by this constructor.
        super(Resources$Styleable.asParent(parent));
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.styleableDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.styleableFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Styleable.class, Resources$Styleable$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Styleable.DEFAULT_INSTANCE;
    }

    @Override
    public final Message build() {
        Resources$Styleable result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    @Override
    public final Resources$Styleable buildPartial() {
        Resources$Styleable result = new Resources$Styleable(this);
        result.memoizedIsInitialized = -1;
        RepeatedFieldBuilderV3 entriesBuilder = this.entriesBuilder_;
        if (entriesBuilder == null) {
            if ((this.bitField0_ & 1) != 0) {
                // Wrapping it unmodifiable and clearing bit 1 lets the message and builder share
                // one frozen list; the next add in this builder copies it first.
                this.entries_ = Collections.unmodifiableList(this.entries_);
                this.bitField0_ &= -2;
            }
            result.entries_ = this.entries_;
        } else {
            // With a field builder the entries come from its build().
            result.entries_ = entriesBuilder.build();
        }
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Styleable$Builder mergeFrom(Message message) {
        if (message instanceof Resources$Styleable) {
            mergeFrom((Resources$Styleable) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    public final void mergeFrom(Resources$Styleable other) {
        // Merging DEFAULT_INSTANCE returns at once without firing onChanged.
        if (other == Resources$Styleable.DEFAULT_INSTANCE) {
            return;
        }
        if (this.entriesBuilder_ == null) {
            if (!other.entries_.isEmpty()) {
                if (this.entries_.isEmpty()) {
                    // An empty builder list adopts the other message's list by reference; clearing
                    // bit 1 makes any later add copy it instead of changing the other message.
                    this.entries_ = other.entries_;
                    this.bitField0_ &= -2;
                } else {
                    // Otherwise the list is made private and the other entries are appended after
                    // the existing ones, keeping order.
                    ensureEntriesIsMutable();
                    this.entries_.addAll(other.entries_);
                }
                onChanged();
            }
        } else if (!other.entries_.isEmpty()) {
            if (this.entriesBuilder_.isEmpty()) {
                // Drop the empty field builder and adopt the other message's list.
                RepeatedFieldBuilderV3 oldBuilder = this.entriesBuilder_;
                RepeatedFieldBuilderV3 entriesBuilder = null;
                oldBuilder.dispose();
                this.entriesBuilder_ = null;
                this.entries_ = other.entries_;
                this.bitField0_ &= -2;
                // After this block entriesBuilder_ is null unless the always-use flag is set; then
                // a new field builder wraps the adopted list, marked not owned since bit 1 is
                // clear, and entries_ becomes null.
                if (Resources$Styleable.isAlwaysUseFieldBuilders()) {
                    if (this.entriesBuilder_ == null) {
                        this.entriesBuilder_ = new RepeatedFieldBuilderV3<>(this.entries_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                        this.entries_ = null;
                    }
                    entriesBuilder = this.entriesBuilder_;
                }
                this.entriesBuilder_ = entriesBuilder;
            } else {
                // A non-empty field builder appends the other entries after its own.
                this.entriesBuilder_.addAllMessages(other.entries_);
            }
        }
        // Unknown fields from other are combined with this builder's own.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Styleable$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Entries already in the builder are kept, and each entry read follows them in stream order.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // Throws NullPointerException for a null registry before any bytes are read.
            extensionRegistry.getClass();
            boolean eof = false;
            while (!eof) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Field 1: repeated entry
                            if (tag == 10) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): a
                                // length-delimited entry parsed with the entry PARSER.
                                Resources$Styleable$Entry m = (Resources$Styleable$Entry) input.readMessage(Resources$Styleable$Entry.PARSER, extensionRegistry);
                                RepeatedFieldBuilderV3 entriesBuilder = this.entriesBuilder_;
                                if (entriesBuilder == null) {
                                    ensureEntriesIsMutable();
                                    this.entries_.add(m);
                                    continue;
                                }
                                entriesBuilder.addMessage(m);
                                continue;
                            }
                            // Unrecognised fields are kept in the unknown field set so they
                            // survive re-serialization.
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        eof = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Entries read before the failure stay in the builder, and onChanged still
                    // fires before the exception propagates.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable undeclared) {
            // rethrow lets a checked IOException leave this method even though none is declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies entries_ into a new ArrayList the first time this builder must change it and sets bit
     * 1, so later calls do nothing until buildPartial or an adopting merge clears the bit again.
     */
    public final void ensureEntriesIsMutable() {
        if ((this.bitField0_ & 1) == 0) {
            this.entries_ = new ArrayList<>(this.entries_);
            this.bitField0_ |= 1;
        }
    }

    @Override
    public final Resources$Styleable$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Styleable$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable rethrows the original throwable unchanged; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
