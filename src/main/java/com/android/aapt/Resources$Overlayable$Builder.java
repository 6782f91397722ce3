/*
 * Builds Resources$Overlayable messages, which hold a name, an optional Source sub-message and an
 * actor. Values arrive through mergeFrom, which copies from another message, or through readFrom,
 * which parses protobuf wire bytes. bitField0_ records which fields were set: bit 1 for name, bit
 * 2 for source and bit 4 for actor. buildPartial copies only the flagged fields into a new
 * message. The source lives in source_ until getSourceFieldBuilder is first called; after that it
 * lives only in sourceBuilder_, so every reader checks sourceBuilder_ first.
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

public final class Resources$Overlayable$Builder extends GeneratedMessageV3.Builder<Resources$Overlayable$Builder> implements Resources$OverlayableOrBuilder {
   public int bitField0_;
   public Object name_;
   public Resources$Source source_;
   /**
    * Null until getSourceFieldBuilder runs; from then on it owns the source value and source_
    * stays null.
    */
   public SingleFieldBuilderV3 sourceBuilder_;
   public Object actor_;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Resources.overlayableFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(Resources$Overlayable.class, Resources$Overlayable$Builder.class);
      return table;
   }

   public Resources$Overlayable$Builder() {
      super(null);
      this.name_ = "";
      this.actor_ = "";
   }

   /**
    * Unlike the no-arg constructor, this leaves name_ and actor_ null, so the caller must assign
    * both before use, as Resources$Overlayable.newBuilderForType(parent) does.
    */
   public Resources$Overlayable$Builder(Object parent) {
      super(Resources$Overlayable.asParent(parent));
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return Resources.overlayableDescriptor;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Resources$Overlayable.DEFAULT_INSTANCE;
   }

   @Override
   public final Message build() {
      Resources$Overlayable result = this.buildPartial();
      // Resources$Overlayable.isInitialized checks no fields and buildPartial resets its cache to
      // -1, so for this type the check passes and build returns the same result as buildPartial.
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Resources$Overlayable buildPartial() {
      Resources$Overlayable result = new Resources$Overlayable(this);
      // The message constructor only hands the builder to the superclass, so both strings are
      // reset to empty before the flagged fields overwrite them. Example: bitField0_ 5 (bits 1 and
      // 4) copies name and actor and leaves source_ null, which the message treats as absent.
      result.name_ = "";
      result.actor_ = "";
      result.memoizedIsInitialized = -1;
      int from_bitField0_ = this.bitField0_;
      if (from_bitField0_ != 0) {
         if ((from_bitField0_ & 1) != 0) {
            result.name_ = this.name_;
         }

         if ((from_bitField0_ & 2) != 0) {
            // Reads from sourceBuilder_ when it exists, because getSourceFieldBuilder cleared
            // source_ when it created the builder.
            if (this.sourceBuilder_ == null) {
               result.source_ = this.source_;
            } else {
               result.source_ = (Resources$Source)this.sourceBuilder_.build();
            }
         }

         if ((from_bitField0_ & 4) != 0) {
            result.actor_ = this.actor_;
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final Resources$Overlayable$Builder mergeFrom(Message other) {
      if (other instanceof Resources$Overlayable) {
         this.mergeFrom((Resources$Overlayable)other);
         return this;
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final void mergeFrom(Resources$Overlayable other) {
      // Merging the default instance changes nothing, so the method returns before any onChanged
      // call.
      if (other == Resources$Overlayable.DEFAULT_INSTANCE) {
         return;
      }

      // A non-empty string in other overwrites this one; an empty one never clears it.
      if (!other.getName().isEmpty()) {
         this.name_ = other.name_;
         this.bitField0_ |= 1;
         this.onChanged();
      }

      if (other.source_ != null) {
         Resources$Source value = other.getSource();
         if (this.sourceBuilder_ == null) {
            int bits = this.bitField0_;
            if ((bits & 2) != 0) {
               Resources$Source current = this.source_;
               // When this builder already holds a non-default source, the incoming source is
               // merged into it field by field through the field builder; otherwise the incoming
               // source simply replaces source_.
               if (current != null && current != Resources$Source.DEFAULT_INSTANCE) {
                  this.bitField0_ = bits | 2;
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

         this.bitField0_ |= 2;
         this.onChanged();
      }

      if (!other.getActor().isEmpty()) {
         this.actor_ = other.actor_;
         this.bitField0_ |= 4;
         this.onChanged();
      }

      // Unknown fields from other are added to this builder's own rather than replacing them.
      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final Resources$Overlayable$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry is rejected before any byte is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         try {
            boolean done = false;

            while (!done) {
               // A tag is the field number times eight plus the wire type: 10, 18 and 26 are
               // fields 1, 2 and 3 as length-delimited values, and 0 marks end of input.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.name_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 1;
                     break;
                  case 18:
                     input.readMessage(this.getSourceFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 2;
                     break;
                  case 26:
                     this.actor_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 4;
                     break;
                  default:
                     // Unrecognised tags are kept as unknown fields; a false return, as for an
                     // end-group tag, stops the loop.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // A parse failure caused by an underlying IOException is rethrown as that IOException.
            throw e.unwrapIOException();
         } finally {
            // Runs even when parsing fails, so listeners are told about the fields already read.
            this.onChanged();
         }
      }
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

         // Seeds the field builder with the current source_, or with the default instance when it
         // is unset, then clears source_ so the value has a single owner.
         this.sourceBuilder_ = new SingleFieldBuilderV3<>(source, this.getParentForChildren(), this.isClean());
         this.source_ = null;
      }

      return this.sourceBuilder_;
   }

   @Override
   public final Resources$Overlayable$Builder setUnknownFields(UnknownFieldSet unknownFields) {
      super.setUnknownFields(unknownFields);
      return this;
   }

   @Override
   public final Resources$Overlayable$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      super.mergeUnknownFields(unknownFields);
      return this;
   }
}
