/*
 * Builds StyleString messages. The mutable state is text, marked set by bit 0x1, and a span list
 * that is either a plain list or, once getSpansFieldBuilder runs, a RepeatedFieldBuilderV3 that
 * takes over while spans becomes null. mergeFromStream reads wire data, mergeFrom copies another
 * message in, and buildPartial hands text and spans to a new message. Bit 0x2 records that spans
 * is a private mutable ArrayList. buildPartial freezes that list and clears the bit, so a later
 * edit copies the list instead of changing the built message.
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

public final class Resources$StyleString$Builder extends GeneratedMessageV3.Builder<Resources$StyleString$Builder> implements Resources$StyleStringOrBuilder {
    /**
     * Bit 0x1: text has been set. Bit 0x2: spans is this builder's own ArrayList and may be
     * changed in place.
     */
    public int bitField0;
    /**
     * May be a list shared with a built or merged message, so every write goes through
     * ensureSpansIsMutable first; null while spansBuilder is active.
     */
    public List spans;
    /**
     * Copied into the built message's name_ when bit 0x1 is set.
     */
    public Object text;
    public RepeatedFieldBuilderV3 spansBuilder;

    /**
     * Always true, because nothing in this builder has to be set before building.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }


    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$StyleString.DEFAULT_INSTANCE;
    }



    /**
     * Same as buildPartial, but throws UninitializedMessageException if the built message reports
     * itself uninitialized.
     */
    @Override
    public final Message build() {
        final Resources$StyleString partial = this.buildPartial();
        if (!partial.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(partial);
        }
        return partial;
    }



    @Override
    public final Resources$StyleString$Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        this.mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }


    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.styleStringDescriptor;
    }


    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        final GeneratedMessageV3.FieldAccessorTable styleStringFieldAccessorTable = Resources.styleStringFieldAccessorTable;
        styleStringFieldAccessorTable.ensureFieldAccessorsInitialized(Resources$StyleString.class, Resources$StyleString$Builder.class);
        return styleStringFieldAccessorTable;
    }


    /**
     * Root builder with no parent. Bit 0x2 starts clear because spans is the shared immutable
     * empty list, so the first add copies it.
     */
    public Resources$StyleString$Builder() {
        super(null);
        this.text = "";
        this.spans = Collections.<Resources$StyleString$Span>emptyList();
    }


    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }





    /**
     * Copies only when bit 0x2 is clear. For example, after buildPartial froze a list of two
     * spans, adding a third first copies both, so the built message keeps its two.
     */
    public final void ensureSpansIsMutable() {
        if ((this.bitField0 & 0x2) == 0x0) {
            this.spans = new ArrayList<Resources$StyleString$Span>(this.spans);
            this.bitField0 |= 0x2;
        }
    }

    @Override
    public final Resources$StyleString buildPartial() {
        final Resources$StyleString resources$StyleString = new Resources$StyleString(this);
        // Empty unless bit 0x1 shows text was set; the check below fills it in.
        resources$StyleString.name_ = "";
        resources$StyleString.memoizedIsInitialized = -1;
        if (this.spansBuilder == null) {
            if ((this.bitField0 & 0x2) != 0x0) {
                // The message and the builder now share the list read-only; clearing bit 0x2 makes
                // the next add copy it.
                this.spans = Collections.unmodifiableList(this.spans);
                this.bitField0 &= 0xFFFFFFFD;
            }
            resources$StyleString.spans_ = this.spans;
        }
        else {
            resources$StyleString.spans_ = this.spansBuilder.build();
        }
        final int bitField2 = this.bitField0;
        // Copies the text only when bit 0x1 is set; with bitField0 at 0 the message keeps its
        // empty name.
        if (bitField2 != 0 && (bitField2 & 0x1) != 0x0) {
            resources$StyleString.name_ = this.text;
        }
        // Marks the builder clean after the build.
        this.onBuilt();
        return resources$StyleString;
    }

    @Override
    public final Resources$StyleString$Builder setUnknownFields(final UnknownFieldSet unknownFieldSet) {
        super.setUnknownFields(unknownFieldSet);
        return this;
    }


    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField declines a tag. Tag 10 is
     * field 1 with the length-delimited wire type (1<<3|2) and carries the text; tag 18 is field 2
     * (2<<3|2) and carries one span, added to whichever span store is active. Other tags are kept
     * as unknown fields. On an error, onChanged still runs and the fields read so far stay in the
     * builder before the exception is rethrown unchecked.
     */
    public final void mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        try {
            // null check
            extensionRegistryLite.getClass();
            boolean b = false;
            while (!b) {
                try {
                    try {
                        final int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            b = true;
                        }
                        else if (tag == 10) {
                            // Invalid UTF-8 raises a parse error, and a repeated field 1
                            // overwrites the earlier text.
                            this.text = codedInputStream.readStringRequireUtf8();
                            this.bitField0 |= 0x1;
                        }
                        else if (tag == 18) {
                            final Resources$StyleString$Span resources$StyleString$Span = (Resources$StyleString$Span)codedInputStream.readMessage(Resources$StyleString$Span.PARSER, extensionRegistryLite);
                            if (this.spansBuilder == null) {
                                this.ensureSpansIsMutable();
                                this.spans.add(resources$StyleString$Span);
                            }
                            else {
                                this.spansBuilder.addMessage(resources$StyleString$Span);
                            }
                        }
                        else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            b = true;
                        }
                    }
                    catch (InvalidProtocolBufferException unfinishedMessage) {
                        // Rethrows the underlying IOException when the parse error wraps one, so
                        // the caller sees the original I/O failure.
                        throw unfinishedMessage.unwrapIOException();
                    }
                }
                catch (Throwable ex) {
                    this.onChanged();
                    throw ex;
                }
            }
            this.onChanged();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Seeds the field builder with the current list and passes whether that list is privately
     * owned (bit 0x2). After this, spans is null and all span access must go through spansBuilder.
     */
    public final RepeatedFieldBuilderV3 getSpansFieldBuilder() {
        if (this.spansBuilder == null) {
            this.spansBuilder = new RepeatedFieldBuilderV3(this.spans, (this.bitField0 & 0x2) != 0x0, this.getParentForChildren(), this.isClean());
            this.spans = null;
        }
        return this.spansBuilder;
    }

    @Override
    public final Resources$StyleString$Builder mergeUnknownFields(final UnknownFieldSet unknownFieldSet) {
        super.mergeUnknownFields(unknownFieldSet);
        return this;
    }


    @Override
    public final Resources$StyleString$Builder mergeFrom(final Message message) {
        if (message instanceof Resources$StyleString) {
            this.mergeFrom((Resources$StyleString)message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    /**
     * Merging the default instance does nothing. A non-empty name replaces text, and spans are
     * appended. When this builder holds no spans yet, it adopts the other message's list by
     * reference with bit 0x2 cleared, so no copy is made until the next add. For example, merging
     * spans [a] into a builder holding [b] copies first and gives [b, a].
     */
    public final void mergeFrom(final Resources$StyleString resources$StyleString) {
        if (resources$StyleString == Resources$StyleString.DEFAULT_INSTANCE) {
            return;
        }
        if (!resources$StyleString.getName().isEmpty()) {
            this.text = resources$StyleString.name_;
            this.bitField0 |= 0x1;
            this.onChanged();
        }
        if (this.spansBuilder == null) {
            if (!resources$StyleString.spans_.isEmpty()) {
                if (this.spans.isEmpty()) {
                    this.spans = resources$StyleString.spans_;
                    this.bitField0 &= 0xFFFFFFFD;
                }
                else {
                    this.ensureSpansIsMutable();
                    this.spans.addAll(resources$StyleString.spans_);
                }
                this.onChanged();
            }
        }
        else if (!resources$StyleString.spans_.isEmpty()) {
            // An empty field builder is thrown away and replaced by the other message's list; it
            // is recreated only when alwaysUseFieldBuilders is on.
            if (this.spansBuilder.isEmpty()) {
                this.spansBuilder.dispose();
                this.spansBuilder = null;
                this.spans = resources$StyleString.spans_;
                this.bitField0 &= 0xFFFFFFFD;
                this.spansBuilder = (Resources$StyleString.isAlwaysUseFieldBuilders() ? this.getSpansFieldBuilder() : null);
            } else {
                this.spansBuilder.addAllMessages(resources$StyleString.spans_);
            }
        }
        super.mergeUnknownFields(resources$StyleString.getUnknownFields());
        this.onChanged();
    }

    /**
     * Child-builder constructor. Unlike the no-argument one, it leaves text and spans null until
     * they are assigned.
     */
    public Resources$StyleString$Builder(Object parent) {
        super(Resources$StyleString.asParent(parent));
    }
}
