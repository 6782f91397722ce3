/*
 * Immutable source message carrying an unsigned source index as field 1 and an optional nested
 * position as field 2. Both are written only when not default: an index of 0 and a null position
 * emit nothing, and equality and hashing follow the same rule. Size and hash are cached in
 * inherited fields after first use, and builders come from toBuilder or newBuilderForType.
 */
package com.android.aapt;

import abcd.DescriptorHasher;
import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$Source extends GeneratedMessageV3 implements Resources$SourceOrBuilder {
   public static final Resources$Source DEFAULT_INSTANCE = new Resources$Source();
   public static final Parser PARSER = new Resources$Source$1();
   /**
    * Null means absent; getPosition then returns the default instance.
    */
   public Resources$SourcePosition position_;
   /**
    * Written as an unsigned 32-bit varint, so a negative int serializes as a large unsigned
    * number.
    */
   public int sourceIndex_;
   public byte memoizedIsInitialized;

   public Resources$Source(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public Resources$Source() {
      this.sourceIndex_ = 0;
      this.memoizedIsInitialized = -1;
   }

   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Resources$Source();
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Resources.sourceFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(Resources$Source.class, Resources$Source$Builder.class);
      return table;
   }

   public final Resources$SourcePosition getPosition() {
      return this.position_ == null ? Resources$SourcePosition.DEFAULT_INSTANCE : this.position_;
   }

   @Override
   public final boolean isInitialized() {
      // No required fields exist, so an unchecked state resolves to true and is cached.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Zero is the default and is left off the wire.
      if (this.sourceIndex_ != 0) {
         output.writeUInt32(1, this.sourceIndex_);
      }

      if (this.position_ != null) {
         output.writeMessage(2, this.getPosition());
      }

      this.getUnknownFields().writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.sourceIndex_ != 0) {
            // Counts tag and varint together: index 5 takes 1 + 1 = 2 bytes, index 300 takes 1 + 2
            // = 3.
            size += CodedOutputStream.computeUInt32Size(1, this.sourceIndex_);
         }

         if (this.position_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getPosition());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Resources$Source)) {
         return super.equals(obj);
      } else {
         Resources$Source other = (Resources$Source)obj;
         // Indexes compare by value, so two unset (zero) indexes are equal.
         if (this.sourceIndex_ != other.sourceIndex_) {
            return false;
         } else if ((this.position_ != null) != (other.position_ != null)) {
            return false;
         } else if (this.position_ != null && !this.getPosition().equals(other.getPosition())) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   @Override
   public final int hashCode() {
      // Zero doubles as the not-computed marker, so a zero hash is recomputed on each call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // The index is added to the seed unconditionally, so a zero index adds nothing; the
         // position term is folded in only when present.
         int hash = DescriptorHasher.hashDescriptor(Resources.sourceDescriptor, 779, 37, 1, 53) + this.sourceIndex_;
         if (this.position_ != null) {
            hash = HashCombiner.combine(hash, 37, 2, 53) + this.getPosition().hashCode();
         }

         hash = hash * 29 + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   @Override
   public final Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   @Override
   public final Resources$Source$Builder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
         // The default instance has nothing to merge, so a fresh parentless builder is returned
         // directly.
         return new Resources$Source$Builder(null);
      }
      Resources$Source$Builder builder = new Resources$Source$Builder(null);
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // The builder is attached to the given parent, unlike the parentless ones from toBuilder.
      return new Resources$Source$Builder(parent);
   }

   @Override
   public final Parser getParserForType() {
      return PARSER;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

    /**
     * Casts an untyped parent to BuilderParent; null passes through, and any other type throws
     * ClassCastException.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
