/*
 * Builds OverlayableItem messages, which hold an optional Source, a name, a repeated list of
 * policy numbers and an integer of flags. The builder is filled by mergeFrom, readFrom or
 * addPolicies, and buildPartial copies the set fields into a new message. In bitField0_, bits 1, 2
 * and 8 mark source, name and flags as set. Bit 4 means something else: policies_ is a private
 * ArrayList this builder may change. Without bit 4 the list may be shared or unmodifiable, so it
 * is copied before the next change.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Resources$OverlayableItem$Builder extends GeneratedMessageV3.Builder<Resources$OverlayableItem$Builder> implements Resources$OverlayableItemOrBuilder {
   public int bitField0_;
   public Resources$Source source_;
   public SingleFieldBuilderV3 sourceBuilder_;
   public Object name_;
   /**
    * Holds Integer enum numbers rather than Policy constants, so numbers with no named constant
    * that readFrom reads are kept.
    */
   public List policies_;
   public int flags_;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Resources.overlayableItemFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(Resources$OverlayableItem.class, Resources$OverlayableItem$Builder.class);
      return table;
   }

   public Resources$OverlayableItem$Builder() {
      super(null);
      this.name_ = "";
      this.policies_ = Collections.emptyList();
   }

   /**
    * Unlike the no-arg constructor, this leaves name_ and policies_ null, so both must be assigned
    * before the builder is merged, read into or built.
    */
   public Resources$OverlayableItem$Builder(Object parent) {
      super(Resources$OverlayableItem.asParent(parent));
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return Resources.overlayableItemDescriptor;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Resources$OverlayableItem.DEFAULT_INSTANCE;
   }

   @Override
   public final Message build() {
      Resources$OverlayableItem result = this.buildPartial();
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Resources$OverlayableItem buildPartial() {
      Resources$OverlayableItem result = new Resources$OverlayableItem(this);
      // The name and flags on the new message are reset to their defaults before the flagged
      // fields overwrite them.
      result.name_ = "";
      result.flags_ = 0;
      result.memoizedIsInitialized = -1;
      int from_bitField0_ = this.bitField0_;
      // The list is frozen and handed to the message, and bit 4 is cleared so the next change
      // copies the list instead of altering the built message. Example: after two addPolicies
      // calls and a buildPartial, a third addPolicies first copies the two entries into a new
      // ArrayList.
      if ((this.bitField0_ & 4) != 0) {
         this.policies_ = Collections.unmodifiableList(this.policies_);
         this.bitField0_ &= -5;
      }

      // Copied even when no presence bit is set, because policies_ always holds a list, possibly
      // the shared empty one.
      result.policies_ = this.policies_;
      if (from_bitField0_ != 0) {
         if ((from_bitField0_ & 1) != 0) {
            // sourceBuilder_, when it exists, owns the source value and source_ is null.
            if (this.sourceBuilder_ == null) {
               result.source_ = this.source_;
            } else {
               result.source_ = (Resources$Source)this.sourceBuilder_.build();
            }
         }

         if ((from_bitField0_ & 2) != 0) {
            result.name_ = this.name_;
         }

         if ((from_bitField0_ & 8) != 0) {
            result.flags_ = this.flags_;
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final Resources$OverlayableItem$Builder mergeFrom(Message other) {
      if (other instanceof Resources$OverlayableItem) {
         this.mergeFrom((Resources$OverlayableItem)other);
         return this;
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final void mergeFrom(Resources$OverlayableItem other) {
      if (other == Resources$OverlayableItem.DEFAULT_INSTANCE) {
         return;
      }

      if (other.source_ != null) {
         Resources$Source value = other.getSource();
         if (this.sourceBuilder_ == null) {
            int bits = this.bitField0_;
            if ((bits & 1) != 0) {
               Resources$Source current = this.source_;
               // When this builder already holds a non-default source, the incoming source is
               // merged into it field by field through the field builder; otherwise it replaces
               // source_.
               if (current != null && current != Resources$Source.DEFAULT_INSTANCE) {
                  this.bitField0_ = bits | 1;
                  this.onChanged();
                  ((Resources$Source$Builder)this.getSourceFieldBuilder().getBuilder()).mergeFrom(value);
               } else {
                  this.source_ = value;
               }
            } else {
               this.source_ = value;
            }
         } else {
            this.sourceBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 1;
         this.onChanged();
      }

      if (!other.getName().isEmpty()) {
         this.name_ = other.name_;
         this.bitField0_ |= 2;
         this.onChanged();
      }

      // Policies are appended, not replaced, and duplicates stay: this [PUBLIC] merged with other
      // [SYSTEM, PUBLIC] gives [PUBLIC, SYSTEM, PUBLIC].
      if (!other.policies_.isEmpty()) {
         if (this.policies_.isEmpty()) {
            // An empty local list is replaced by other's list without copying; clearing bit 4
            // makes the next change copy it, so other's list is never altered.
            this.policies_ = other.policies_;
            this.bitField0_ &= -5;
         } else {
            this.ensurePoliciesIsMutable();
            this.policies_.addAll(other.policies_);
         }

         this.onChanged();
      }

      int otherFlags = other.flags_;
      // A zero in other counts as unset, so merging can never reset flags to zero.
      if (otherFlags != 0) {
         this.flags_ = otherFlags;
         this.bitField0_ |= 8;
         this.onChanged();
      }

      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final Resources$OverlayableItem$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         try {
            boolean done = false;

            while (!done) {
               // A tag is the field number times eight plus the wire type: 10 is source, 18 is
               // name, 24 is one policy varint, 26 is packed policies, 32 is flags as an unsigned
               // varint, and 0 ends input.
               int tag = input.readTag();
               int tmpRaw;
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     input.readMessage(this.getSourceFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 1;
                     break;
                  case 18:
                     this.name_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 2;
                     break;
                  // Both the unpacked (24) and packed (26) encodings of policies are accepted and
                  // appended in arrival order; neither sets a presence bit.
                  case 24:
                     tmpRaw = input.readEnum();
                     this.ensurePoliciesIsMutable();
                     this.policies_.add(tmpRaw);
                     break;
                  case 26:
                     // packed encoding: a length-delimited run of enum values
                     int length = input.pushLimit(input.readRawVarint32());

                     // pushLimit bounds reads to the declared length, so this loop stops at the
                     // end of the run; popLimit then restores the outer limit.
                     while (input.getBytesUntilLimit() > 0) {
                        int element = input.readEnum();
                        this.ensurePoliciesIsMutable();
                        this.policies_.add(element);
                     }

                     input.popLimit(length);
                     break;
                  case 32:
                     this.flags_ = input.readUInt32();
                     this.bitField0_ |= 8;
                     break;
                  default:
                     // Unrecognised tags are kept as unknown fields; a false return, as for an
                     // end-group tag, ends parsing.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // A parse failure caused by an underlying IOException is rethrown as that IOException.
            throw e.unwrapIOException();
         } finally {
            // Runs even when parsing fails, so listeners are told about the entries already read.
            this.onChanged();
         }
      }
   }

   public final void addPolicies(Resources$OverlayableItem$Policy value) {
      this.ensurePoliciesIsMutable();
      // Stores the constant's number, the same form readFrom adds.
      this.policies_.add(value.getNumber());
      this.onChanged();
   }

   public final SingleFieldBuilderV3 getSourceFieldBuilder() {
      SingleFieldBuilderV3 builder = this.sourceBuilder_;
      if (builder == null) {
         Resources$Source source;
         if (builder == null) {
            source = this.source_;
            if (source == null) {
               source = Resources$Source.DEFAULT_INSTANCE;
            }
         } else {
            source = (Resources$Source)builder.getMessage();
         }

         // Seeds the field builder with source_, or with the default instance when it is unset,
         // then clears source_ so the value has a single owner.
         this.sourceBuilder_ = new SingleFieldBuilderV3<>(source, this.getParentForChildren(), this.isClean());
         this.source_ = null;
      }

      return this.sourceBuilder_;
   }

   public final void ensurePoliciesIsMutable() {
      // Copies whatever list is held (the empty list, a frozen list or one shared from another
      // message) into a private ArrayList once; later calls see bit 4 and skip the copy.
      if ((this.bitField0_ & 4) == 0) {
         this.policies_ = new ArrayList(this.policies_);
         this.bitField0_ |= 4;
      }
   }

   @Override
   public final Resources$OverlayableItem$Builder setUnknownFields(UnknownFieldSet unknownFields) {
      super.setUnknownFields(unknownFields);
      return this;
   }

   @Override
   public final Resources$OverlayableItem$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      super.mergeUnknownFields(unknownFields);
      return this;
   }
}
