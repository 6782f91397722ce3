/*
 * Gathers the fields of a MacroBody from other messages or from wire input, then turns them into a
 * message in buildPartial. The fields are a text string, an optional style and source position,
 * and two repeated lists of sections and aliases. bitField0_ tracks state: bit 1 means text is
 * set, 2 style is set and 16 source is set, while 4 and 8 mark the section and alias lists as
 * owned mutable copies. Each message field lives either in a plain field or, once requested, in a
 * lazily created field builder. When the builder takes over, the plain field is nulled, so every
 * reader checks the builder first.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

    public final class Resources$MacroBody$Builder extends GeneratedMessageV3.Builder<Resources$MacroBody$Builder>
            implements Resources$MacroBodyOrBuilder {
        /**
         * Bits 1, 2 and 16 record that text, style and source were set; bits 4 and 8 mean the
         * section and alias lists are owned ArrayLists that may be appended to in place.
         */
        public int bitField0_;
        /**
         * Typed Object, but every assignment here stores a String.
         */
        public Object text_;
        public Resources$StyleString style_;
        public SingleFieldBuilderV3 styleBuilder_;
        /**
         * May be a shared unmodifiable list, taken from a merged message or frozen by a previous
         * build, until bit 4 is set; it is null once untranslatableSectionsBuilder_ takes over.
         */
        public List untranslatableSections_;
        /**
         * Null until getUntranslatableSectionsFieldBuilder runs; when non-null, it owns the list
         * and untranslatableSections_ is null.
         */
        public RepeatedFieldBuilderV3 untranslatableSectionsBuilder_;
        /**
         * Follows the same ownership rule as untranslatableSections_, with bit 8 and
         * namespaceAliasesBuilder_.
         */
        public List namespaceAliases_;
        public RepeatedFieldBuilderV3 namespaceAliasesBuilder_;
        public Resources$SourcePosition source_;
        public SingleFieldBuilderV3 sourceBuilder_;

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = Resources.macroBodyFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Resources$MacroBody.class, Resources$MacroBody$Builder.class);
            return table;
        }

        /**
         * Starts with no parent, empty text and shared immutable empty lists, so bits 4 and 8 stay
         * clear until a copy is made.
         */
        public Resources$MacroBody$Builder() {
            super(null);
            this.text_ = "";
            this.untranslatableSections_ = Collections.emptyList();
            this.namespaceAliases_ = Collections.emptyList();
        }

        public Resources$MacroBody$Builder(Object parent) {
            super(Resources$MacroBody.asParent(parent));
        }

        @Override
        public final Descriptors.Descriptor getDescriptorForType() {
            return Resources.macroBodyDescriptor;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return Resources$MacroBody.DEFAULT_INSTANCE;
        }

        @Override
        public final Message build() {
            // Differs from buildPartial only by throwing when the result reports itself
            // uninitialized.
            Resources$MacroBody body = buildPartial();
            if (body.isInitialized()) {
                return body;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(body);
        }

        @Override
        public final Resources$MacroBody buildPartial() {
            Resources$MacroBody body = new Resources$MacroBody(this);
            // Text defaults to empty and is overwritten below only when bit 1 is set.
            body.rawString = "";
            body.memoizedIsInitialized = -1;
            if (this.untranslatableSectionsBuilder_ == null) {
                // Freezes an owned list and clears bit 4 (-5 is ~4), so the message and this
                // builder share it read-only and the next add copies it instead of changing the
                // built message; e.g. bitField0_ 5 (text plus an owned list) becomes 1.
                if ((this.bitField0_ & 4) == 4) {
                    this.untranslatableSections_ = Collections.unmodifiableList(this.untranslatableSections_);
                    this.bitField0_ &= -5;
                }
                body.untranslatableSections = this.untranslatableSections_;
            } else {
                body.untranslatableSections = this.untranslatableSectionsBuilder_.build();
            }
            if (this.namespaceAliasesBuilder_ == null) {
                if ((this.bitField0_ & 8) == 8) {
                    this.namespaceAliases_ = Collections.unmodifiableList(this.namespaceAliases_);
                    this.bitField0_ &= -9;
                }
                // The alias list is stored in the message field named otherSections.
                body.otherSections = this.namespaceAliases_;
            } else {
                body.otherSections = this.namespaceAliasesBuilder_.build();
            }
            // Bits 4 and 8 were already cleared above, so only 1, 2 and 16 are tested here.
            int fromBits = this.bitField0_;
            if (fromBits != 0) {
                if ((fromBits & 1) != 0) {
                    body.rawString = this.text_;
                }
                if ((fromBits & 2) != 0) {
                    // Reads whichever holder is live: the plain style_ until getStyleFieldBuilder
                    // has run, the field builder afterwards.
                    if (this.styleBuilder_ == null) {
                        body.styleString = this.style_;
                    } else {
                        body.styleString = (Resources$StyleString) this.styleBuilder_.build();
                    }
                }
                if ((fromBits & 16) != 0) {
                    if (this.sourceBuilder_ == null) {
                        body.source = this.source_;
                    } else {
                        body.source = (Resources$SourcePosition) this.sourceBuilder_.build();
                    }
                }
            }
            onBuilt();
            return body;
        }

        @Override
        public final Resources$MacroBody$Builder mergeFrom(Message message) {
            // Another MacroBody is merged field by field; any other message type goes through the
            // superclass merge.
            if (message instanceof Resources$MacroBody) {
                mergeFrom((Resources$MacroBody) message);
                return this;
            }
            super.mergeFrom(message);
            return this;
        }

        public final void mergeFrom(Resources$MacroBody body) {
            // The default instance has nothing to contribute.
            if (body == Resources$MacroBody.DEFAULT_INSTANCE) {
                return;
            }
            RepeatedFieldBuilderV3 fieldBuilder;
            // Empty text counts as unset and never overwrites existing text; e.g. merging a body
            // with text "" into a builder holding "x" leaves "x".
            if (!body.getRawString().isEmpty()) {
                this.text_ = body.rawString;
                this.bitField0_ |= 1;
                onChanged();
            }
            // A null styleString means the other message has no style, so the current style is
            // kept.
            if (body.styleString != null) {
                Resources$StyleString style = body.getStyleString();
                if (this.styleBuilder_ == null) {
                    // When this builder already holds a non-default style, the incoming style is
                    // merged into it through the field builder; otherwise the incoming style
                    // replaces style_ directly.
                    if ((this.bitField0_ & 2) != 0 && this.style_ != null && this.style_ != Resources$StyleString.DEFAULT_INSTANCE) {
                        this.bitField0_ |= 2;
                        onChanged();
                        ((Resources$StyleString$Builder) getStyleFieldBuilder().getBuilder()).mergeFrom(style);
                    } else {
                        this.style_ = style;
                    }
                } else {
                    this.styleBuilder_.mergeFrom(style);
                }
                this.bitField0_ |= 2;
                onChanged();
            }
            // When this builder's list is empty, the incoming list is shared as is and bit 4 is
            // cleared, so a later add copies it first; otherwise items are appended to an owned
            // copy, e.g. [a] merged with [b, c] gives [a, b, c].
            if (this.untranslatableSectionsBuilder_ == null) {
                if (!body.untranslatableSections.isEmpty()) {
                    if (this.untranslatableSections_.isEmpty()) {
                        this.untranslatableSections_ = body.untranslatableSections;
                        this.bitField0_ &= -5;
                    } else {
                        ensureUntranslatableSectionsIsMutable();
                        this.untranslatableSections_.addAll(body.untranslatableSections);
                    }
                    onChanged();
                }
            } else if (!body.untranslatableSections.isEmpty()) {
                // An empty field builder is disposed and the incoming list adopted as a plain
                // list; a new field builder is created only if
                // Resources$MacroBody.alwaysUseFieldBuilders() returns true.
                if (this.untranslatableSectionsBuilder_.isEmpty()) {
                    this.untranslatableSectionsBuilder_.dispose();
                    this.untranslatableSectionsBuilder_ = null;
                    this.untranslatableSections_ = body.untranslatableSections;
                    this.bitField0_ &= -5;
                    if (Resources$MacroBody.alwaysUseFieldBuilders()) {
                        fieldBuilder = getUntranslatableSectionsFieldBuilder();
                    } else {
                        fieldBuilder = null;
                    }
                    this.untranslatableSectionsBuilder_ = fieldBuilder;
                } else {
                    this.untranslatableSectionsBuilder_.addAllMessages(body.untranslatableSections);
                }
            }
            if (this.namespaceAliasesBuilder_ == null) {
                if (!body.otherSections.isEmpty()) {
                    if (this.namespaceAliases_.isEmpty()) {
                        this.namespaceAliases_ = body.otherSections;
                        this.bitField0_ &= -9;
                    } else {
                        // Performs the same copy-on-write step as
                        // ensureUntranslatableSectionsIsMutable, inlined here for the alias list
                        // with bit 8.
                        if ((this.bitField0_ & 8) == 0) {
                            this.namespaceAliases_ = new ArrayList(this.namespaceAliases_);
                            this.bitField0_ |= 8;
                        }
                        this.namespaceAliases_.addAll(body.otherSections);
                    }
                    onChanged();
                }
            } else if (!body.otherSections.isEmpty()) {
                if (this.namespaceAliasesBuilder_.isEmpty()) {
                    this.namespaceAliasesBuilder_.dispose();
                    this.namespaceAliasesBuilder_ = null;
                    this.namespaceAliases_ = body.otherSections;
                    this.bitField0_ &= -9;
                    if (Resources$MacroBody.alwaysUseFieldBuilders()) {
                        fieldBuilder = getNamespaceAliasesFieldBuilder();
                    } else {
                        fieldBuilder = null;
                    }
                    this.namespaceAliasesBuilder_ = fieldBuilder;
                } else {
                    this.namespaceAliasesBuilder_.addAllMessages(body.otherSections);
                }
            }
            // Source is merged the same way as style above, tracked by bit 16.
            if (body.source != null) {
                Resources$SourcePosition source = body.getSource();
                if (this.sourceBuilder_ == null) {
                    if ((this.bitField0_ & 16) != 0 && this.source_ != null && this.source_ != Resources$SourcePosition.DEFAULT_INSTANCE) {
                        this.bitField0_ |= 16;
                        onChanged();
                        ((Resources$SourcePosition$Builder) getSourceFieldBuilder().getBuilder()).mergeFrom(source);
                    } else {
                        this.source_ = source;
                    }
                } else {
                    this.sourceBuilder_.mergeFrom(source);
                }
                this.bitField0_ |= 16;
                onChanged();
            }
            // Unknown fields from the other message are merged last.
            super.mergeUnknownFields(body.getUnknownFields());
            onChanged();
        }

        @Override
        public final boolean isInitialized() {
            // Returns true without checking any field.
            return true;
        }

        @Override
        public final Resources$MacroBody$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
                throws IOException {
            mergeFromInput(input, registry);
            return this;
        }

        // Reads tagged fields until the end of the input or an unparsable unknown field.
        public final void mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            // A null registry is rejected before any input is read.
            if (registry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is (field number << 3) | wire type, e.g. 10 is field 1 and 42 is
                    // field 5, both length-delimited; tag 0 marks the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // A later occurrence of field 1 overwrites an earlier one; invalid
                            // UTF-8 throws.
                            this.text_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            // Repeated occurrences of field 2 merge into the same style builder
                            // instead of replacing it.
                            input.readMessage(getStyleFieldBuilder().getBuilder(), registry);
                            this.bitField0_ |= 2;
                            break;
                        case 26: {
                            // Each occurrence of field 3 appends one fully parsed section; the
                            // alias case below does the same for field 4.
                            Resources$UntranslatableSection section = (Resources$UntranslatableSection) input.readMessage(
                                    Resources$UntranslatableSection.PARSER, registry);
                            if (this.untranslatableSectionsBuilder_ == null) {
                                ensureUntranslatableSectionsIsMutable();
                                this.untranslatableSections_.add(section);
                            } else {
                                this.untranslatableSectionsBuilder_.addMessage(section);
                            }
                            break;
                        }
                        case 34: {
                            Resources$NamespaceAlias alias = (Resources$NamespaceAlias) input.readMessage(
                                    Resources$NamespaceAlias.PARSER, registry);
                            if (this.namespaceAliasesBuilder_ == null) {
                                if ((this.bitField0_ & 8) == 0) {
                                    this.namespaceAliases_ = new ArrayList(this.namespaceAliases_);
                                    this.bitField0_ |= 8;
                                }
                                this.namespaceAliases_.add(alias);
                            } else {
                                this.namespaceAliasesBuilder_.addMessage(alias);
                            }
                            break;
                        }
                        case 42:
                            input.readMessage(getSourceFieldBuilder().getBuilder(), registry);
                            this.bitField0_ |= 16;
                            break;
                        default:
                            // Unrecognised tags are kept in the unknown field set; a false result,
                            // such as on an end-group tag, stops the loop.
                            if (!super.parseUnknownField(input, registry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the protobuf
                // exception wraps one.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so fields merged before an error are still
                // reported as changed.
                onChanged();
            }
        }

        /**
         * Moves style_, or the default instance if none is set, into a new field builder and nulls
         * style_, so the builder becomes the only holder of the value.
         */
        public final SingleFieldBuilderV3 getStyleFieldBuilder() {
            if (this.styleBuilder_ == null) {
                Resources$StyleString style = this.style_;
                if (style == null) {
                    style = Resources$StyleString.DEFAULT_INSTANCE;
                }
                this.styleBuilder_ = new SingleFieldBuilderV3(style, getParentForChildren(), isClean());
                this.style_ = null;
            }
            return this.styleBuilder_;
        }

        public final void ensureUntranslatableSectionsIsMutable() {
            // Copy-on-write: the first mutation copies a shared or immutable list into an owned
            // ArrayList and sets bit 4; later calls do nothing.
            if ((this.bitField0_ & 4) != 4) {
                this.untranslatableSections_ = new ArrayList(this.untranslatableSections_);
                this.bitField0_ |= 4;
            }
        }

        public final RepeatedFieldBuilderV3 getUntranslatableSectionsFieldBuilder() {
            if (this.untranslatableSectionsBuilder_ == null) {
                // Hands the current list to the field builder, telling it through bit 4 whether
                // the list is owned, so a shared list is copied before it is changed; the plain
                // field then becomes null.
                this.untranslatableSectionsBuilder_ = new RepeatedFieldBuilderV3(this.untranslatableSections_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                this.untranslatableSections_ = null;
            }
            return this.untranslatableSectionsBuilder_;
        }

        /**
         * Performs the same handover for the alias list, using bit 8.
         */
        public final RepeatedFieldBuilderV3 getNamespaceAliasesFieldBuilder() {
            if (this.namespaceAliasesBuilder_ == null) {
                this.namespaceAliasesBuilder_ = new RepeatedFieldBuilderV3(this.namespaceAliases_, (this.bitField0_ & 8) == 8, getParentForChildren(), isClean());
                this.namespaceAliases_ = null;
            }
            return this.namespaceAliasesBuilder_;
        }

        /**
         * Performs the same lazy handover as getStyleFieldBuilder, for the source position.
         */
        public final SingleFieldBuilderV3 getSourceFieldBuilder() {
            if (this.sourceBuilder_ == null) {
                Resources$SourcePosition source = this.source_;
                if (source == null) {
                    source = Resources$SourcePosition.DEFAULT_INSTANCE;
                }
                this.sourceBuilder_ = new SingleFieldBuilderV3(source, getParentForChildren(), isClean());
                this.source_ = null;
            }
            return this.sourceBuilder_;
        }

        @Override
        public final Resources$MacroBody$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            // Returns this builder with its own type, so calls can be chained.
            super.mergeUnknownFields(unknownFields);
            return this;
        }

        @Override
        public final Resources$MacroBody$Builder setUnknownFields(UnknownFieldSet unknownFields) {
            super.setUnknownFields(unknownFields);
            return this;
        }
    }
