/*
 * Accumulates the fields of a source message, an unsigned index and an optional position, either
 * from wire input or by merging another message, then produces a message in buildPartial or build.
 * Which fields are set is tracked in bitField0, bit 1 for the index and bit 2 for the position.
 * The position is held in one of two places: the plain position field, or positionBuilder once
 * getPositionFieldBuilder has run, after which the plain field is cleared.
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

public final class Resources$Source$Builder extends GeneratedMessageV3.Builder<Resources$Source$Builder> implements Resources$SourceOrBuilder {
   public Resources$SourcePosition position;
   /**
    * Presence bits: 1 marks sourceIndex set, 2 marks position set; buildPartial copies only
    * flagged fields.
    */
   public int bitField0;
   /**
    * Null until getPositionFieldBuilder runs; from then on it holds the position value and
    * position is null.
    */
   public SingleFieldBuilderV3 positionBuilder;
   public int sourceIndex;

   public Resources$Source$Builder(Object parent) {
      super(Resources$Source.asParent(parent));
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Resources.sourceFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(Resources$Source.class, Resources$Source$Builder.class);
      return table;
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return Resources.sourceDescriptor;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return Resources$Source.DEFAULT_INSTANCE;
   }

   @Override
   public final Message build() {
      // buildPartial resets the cache to -1 and Source.isInitialized then returns true, so the
      // exception branch is not reached.
      Resources$Source result = this.buildPartial();
      if (!result.isInitialized()) {
         throw AbstractMessage.Builder.newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   @Override
   public final Resources$Source buildPartial() {
      Resources$Source result = new Resources$Source(this);
      // Defaults are written first so unflagged fields stay zero or null; for example a bitField0
      // of 1 copies only the index, and 3 copies both.
      result.sourceIndex_ = 0;
      result.memoizedIsInitialized = -1;
      int from_bitField0_ = this.bitField0;
      if (from_bitField0_ != 0) {
         if ((from_bitField0_ & 1) != 0) {
            result.sourceIndex_ = this.sourceIndex;
         }

         if ((from_bitField0_ & 2) != 0) {
            if (this.positionBuilder == null) {
               result.position_ = this.position;
            } else {
               // Once a field builder exists it holds the current position and the plain field is
               // null, so the value must be built from it.
               result.position_ = (Resources$SourcePosition)this.positionBuilder.build();
            }
         }
      }

      this.onBuilt();
      return result;
   }

   @Override
   public final Resources$Source$Builder mergeFrom(Message other) {
      if (other instanceof Resources$Source) {
         this.mergeFrom((Resources$Source)other);
         return this;
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final void mergeFrom(Resources$Source other) {
      // Merging the shared default changes nothing, so it returns before touching flags or
      // listeners.
      if (other == Resources$Source.DEFAULT_INSTANCE) {
         return;
      }

      int otherSourceIndex = other.sourceIndex_;
      // A zero index counts as unset and never overwrites an index already in this builder.
      if (otherSourceIndex != 0) {
         this.sourceIndex = otherSourceIndex;
         this.bitField0 |= 1;
         this.onChanged();
      }

      if (other.position_ != null) {
         Resources$SourcePosition value = other.getPosition();
         if (this.positionBuilder == null) {
            int bits = this.bitField0;
            // If a non-default position is already held, the incoming one is merged field by field
            // into it through the field builder; otherwise it simply replaces the plain field.
            if ((bits & 2) != 0 && this.position != null && this.position != Resources$SourcePosition.DEFAULT_INSTANCE) {
               this.bitField0 = bits | 2;
               this.onChanged();
               ((Resources$SourcePosition$Builder)this.getPositionFieldBuilder().getBuilder()).mergeFrom(value);
            } else {
               this.position = value;
            }
         } else {
            // With a field builder in place, the incoming position is merged into the builder's
            // value.
            this.positionBuilder.mergeFrom(value);
         }

         this.bitField0 |= 2;
         this.onChanged();
      }

      // Unknown fields from the other message are combined with this builder's own.
      super.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final Resources$Source$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      this.readFrom(input, extensionRegistry);
      return this;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // Throws NullPointerException on a null registry before any input is read.
         extensionRegistry.getClass();
         boolean done = false;

         while(!done) {
            try {
               try {
                  // Lets the compiler accept the checked exception caught below.
                  if (false) {
                     throw (InvalidProtocolBufferException) null;
                  }

                  // readTag returns 0 at end of input, which ends the loop.
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                     case 8:
                        this.sourceIndex = input.readUInt32();
                        this.bitField0 |= 1;
                        break;
                     // Tag 18 is field 2, length-delimited (2 << 3 | 2); the nested message is
                     // merged into the field builder, so repeated occurrences combine rather than
                     // replace.
                     case 18:
                        input.readMessage(this.getPositionFieldBuilder().getBuilder(), extensionRegistry);
                        this.bitField0 |= 2;
                        break;
                     default:
                        // Unrecognized fields are kept as unknown fields; a false return, such as
                        // for an end-group tag, stops reading.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               } catch (InvalidProtocolBufferException e) {
                  // An exception that wraps an I/O error is rethrown as that underlying
                  // IOException.
                  throw e.unwrapIOException();
               }
            } catch (Throwable e) {
               // Listeners are told of the change even on failure, since fields read before the
               // error are already in the builder.
               this.onChanged();
               throw e;
            }
         }

         this.onChanged();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final SingleFieldBuilderV3 getPositionFieldBuilder() {
      // Seeds the new field builder with the current position, or the default when none is set,
      // then clears the plain field so the value has a single holder.
      if (this.positionBuilder == null) {
         Resources$SourcePosition foo;
         if (this.positionBuilder == null) {
            if (this.position == null) {
               foo = Resources$SourcePosition.DEFAULT_INSTANCE;
            } else {
               foo = this.position;
            }
         } else {
            foo = (Resources$SourcePosition)this.positionBuilder.getMessage();
         }

         this.positionBuilder = new SingleFieldBuilderV3(foo, this.getParentForChildren(), this.isClean());
         this.position = null;
      }

      return this.positionBuilder;
   }

   @Override
   public final Resources$Source$Builder setUnknownFields(UnknownFieldSet unknownFields) {
      super.setUnknownFields(unknownFields);
      return this;
   }

   @Override
   public final Resources$Source$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      super.mergeUnknownFields(unknownFields);
      return this;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
