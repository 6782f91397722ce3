/*
 * Mutable builder for a span message that holds a text string and two unsigned character
 * positions. Fields are filled by mergeFrom from another span or by mergeFromStream from the wire,
 * and each assignment sets one bit in bitField0_: 1 for text, 2 for first char, 4 for last char.
 * buildPartial copies only the flagged fields into a new message and leaves the rest at their
 * defaults. build adds an initialization check that a freshly built span always passes. onChanged
 * is called after changes so a parent builder can react.
 */
package com.android.aapt;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

public final class Resources$StyleString$Span$Builder extends GeneratedMessageV3.Builder<Resources$StyleString$Span$Builder> implements Resources$StyleString$SpanOrBuilder {
    public int firstChar_;
    /**
     * Presence bits for the three fields: 1 marks text_, 2 firstChar_, 4 lastChar_; buildPartial
     * copies a field only when its bit is set.
     */
    public int bitField0_;
    public int lastChar_;
    /**
     * Holds a String or whatever another span's text_ held when merged in; starts as the empty
     * string in the no-parent constructor.
     */
    public Object text_;

    public Resources$StyleString$Span$Builder() {
        // Builder with no parent builder; text_ starts empty so building with no changes yields an
        // empty span.
        super(null);
        Object textVar = "";
        this.text_ = textVar;
    }

    public Resources$StyleString$Span$Builder(Object parent) {
        // asParent casts the argument and throws ClassCastException if it is not a BuilderParent.
        // text_ is left null by this constructor, so Span.newBuilderForType(parent) sets it
        // itself.
        super(Resources$StyleString$Span.asParent(parent));
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.spanDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.spanFieldAccessorTable;
        // The shared accessor table is set up with the message and builder classes before it is
        // returned, so reflective field access works on first use.
        table.ensureFieldAccessorsInitialized(Resources$StyleString$Span.class, Resources$StyleString$Span$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$StyleString$Span.DEFAULT_INSTANCE;
    }

    @Override
    public final Message build() {
        Resources$StyleString$Span result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }

    @Override
    public final Resources$StyleString$Span buildPartial() {
        // Fields are first reset to defaults, then overwritten only where bitField0_ marks them
        // set. Example: bitField0_ = 6 copies firstChar_ and lastChar_ while text_ stays "".
        Resources$StyleString$Span result = new Resources$StyleString$Span(this);
        Object textVar = "";
        result.text_ = textVar;
        int i = 0;
        result.firstChar_ = i;
        result.lastChar_ = i;
        // -1 means the initialization check has not been computed yet for this message.
        result.memoizedIsInitialized = -1;
        int from_bitField0_ = this.bitField0_;
        if (from_bitField0_ != 0) {
            if ((from_bitField0_ & 1) != 0) {
                result.text_ = this.text_;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.firstChar_ = this.firstChar_;
            }
            if ((from_bitField0_ & 4) != 0) {
                result.lastChar_ = this.lastChar_;
            }
        }
        onBuilt();
        return result;
    }

    @Override
    public final Resources$StyleString$Span$Builder mergeFrom(Message message) {
        // A span is merged field by field; any other message type goes through the base class's
        // reflective merge.
        if (message instanceof Resources$StyleString$Span) {
            mergeFrom((Resources$StyleString$Span) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    /**
     * Only non-default values in other overwrite this builder, so a zero firstChar_ or empty text
     * leaves the current value. Merging DEFAULT_INSTANCE returns at once without firing onChanged.
     */
    public final void mergeFrom(Resources$StyleString$Span other) {
        if (other == Resources$StyleString$Span.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.getText().isEmpty()) {
            // getText above has already replaced a ByteString in other.text_ with its decoded
            // String, so a String is copied here.
            this.text_ = other.text_;
            this.bitField0_ |= 1;
            onChanged();
        }
        int firstChar = other.firstChar_;
        if (firstChar != 0) {
            this.firstChar_ = firstChar;
            this.bitField0_ |= 2;
            onChanged();
        }
        int lastChar = other.lastChar_;
        if (lastChar != 0) {
            this.lastChar_ = lastChar;
            this.bitField0_ |= 4;
            onChanged();
        }
        // Unknown fields from other are combined with this builder's own rather than replacing
        // them.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$StyleString$Span$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Reads tags until tag 0 (end of input) or a tag parseUnknownField reports it did not consume.
     * A field repeated on the wire overwrites the earlier value, so the last one wins.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // Throws NullPointerException for a null registry before any bytes are read.
            extensionRegistry.getClass();
            boolean eof = false;
            while (!eof) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Field 1: text
                            if (tag == 10) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); the string must
                                // be valid UTF-8 or an InvalidProtocolBufferException is thrown.
                                this.text_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 1;
                                continue;
                            }
                            // Field 2: first char
                            if (tag == 16) {
                                // Tag 16 is field 2 as a varint (2 << 3 | 0); values above 2^31 -
                                // 1 are stored in the int as negative numbers.
                                this.firstChar_ = input.readUInt32();
                                this.bitField0_ |= 2;
                                continue;
                            }
                            // Field 3: last char
                            if (tag == 24) {
                                this.lastChar_ = input.readUInt32();
                                this.bitField0_ |= 4;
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
                        // unwrapIOException surfaces the underlying IOException when the parse
                        // error wraps one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Fields read before the failure stay in the builder, and onChanged still
                    // fires for them before the exception propagates.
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

    @Override
    public final Resources$StyleString$Span$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$StyleString$Span$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked after erasure, so the original throwable is
        // thrown unchanged; the RuntimeException return type is never produced and only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
