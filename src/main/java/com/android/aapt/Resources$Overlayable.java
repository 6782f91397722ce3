/*
 * Immutable Resources$Overlayable message holding a name, an optional Source and an actor, plus
 * any unknown fields. The builder fills its fields. writeTo and getSerializedSize emit only the
 * non-default fields, in field-number order. equals and hashCode compare the same content, and
 * they treat whether source is present separately from its value. The string fields hold either a
 * String or a ByteString and are decoded lazily. The size, the hash and the initialization state
 * are cached after they are first computed.
 */
package com.android.aapt;

import abcd.DescriptorHasher;
import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$Overlayable extends GeneratedMessageV3 implements Resources$OverlayableOrBuilder {
   public volatile Object name_;
   public Resources$Source source_;
   public volatile Object actor_;
   /**
    * -1 means not yet computed, 1 means true and 0 means false.
    */
   public byte memoizedIsInitialized;
   public static final Resources$Overlayable DEFAULT_INSTANCE = new Resources$Overlayable();
   public static final Parser PARSER = new Resources$Overlayable$1();

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Resources.overlayableFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(Resources$Overlayable.class, Resources$Overlayable$Builder.class);
      return table;
   }

   public Resources$Overlayable() {
      this.memoizedIsInitialized = -1;
      this.name_ = "";
      this.actor_ = "";
   }

   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Resources$Overlayable();
   }

   public final String getName() {
      Object ref = this.name_;
      // name_ may still hold wire bytes; the first call decodes them as UTF-8 and stores the
      // String, so later calls skip the decoding.
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.name_ = s;
         return s;
      }
   }

   public final Resources$Source getSource() {
      // An unset source reads as the default instance and never as null; test source_ != null to
      // learn whether it is present.
      return this.source_ == null ? Resources$Source.DEFAULT_INSTANCE : this.source_;
   }

   public final String getActor() {
      Object ref = this.actor_;
      // Uses the same lazy UTF-8 decoding and caching as getName.
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.actor_ = s;
         return s;
      }
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         // No field is required, so an uncomputed state resolves to true and is cached.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Empty strings and an unset source are left out. Fields are written in number order,
      // followed by the unknown fields.
      if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
         GeneratedMessageV3.writeString(output, 1, this.name_);
      }

      if (this.source_ != null) {
         output.writeMessage(2, this.getSource());
      }

      if (!GeneratedMessageV3.isStringEmpty(this.actor_)) {
         GeneratedMessageV3.writeString(output, 3, this.actor_);
      }

      this.getUnknownFields().writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      // -1 marks a size not yet computed. The conditions below must match writeTo, or the length
      // prefix an enclosing message writes for this one would not fit the bytes written.
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            size += GeneratedMessageV3.computeStringSize(1, this.name_);
         }

         if (this.source_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getSource());
         }

         if (!GeneratedMessageV3.isStringEmpty(this.actor_)) {
            size += GeneratedMessageV3.computeStringSize(3, this.actor_);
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
      } else if (!(obj instanceof Resources$Overlayable)) {
         return super.equals(obj);
      } else {
         Resources$Overlayable other = (Resources$Overlayable)obj;
         if (!this.getName().equals(other.getName())) {
            return false;
         } else if ((this.source_ != null) != (other.source_ != null)) {
            return false;
         } else if (this.source_ != null && !this.getSource().equals(other.getSource())) {
            return false;
         } else if (!this.getActor().equals(other.getActor())) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   @Override
   public final int hashCode() {
      // 0 means not yet computed, so a hash that really equals 0 is recomputed on every call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = DescriptorHasher.hashDescriptor(Resources.overlayableDescriptor, 779, 37, 1, 53);
         hash = this.getName().hashCode() + hash;
         // The source contributes only when present, which keeps hashCode consistent with equals.
         if (this.source_ != null) {
            hash = HashCombiner.combine(hash, 37, 2, 53);
            hash = this.getSource().hashCode() + hash;
         }

         hash = HashCombiner.combine(hash, 37, 3, 53);
         hash = (this.getActor().hashCode() + hash) * 29;
         hash = this.getUnknownFields().hashCode() + hash;
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   @Override
   public final Parser getParserForType() {
      return PARSER;
   }

   @Override
   public final Resources$Overlayable$Builder toBuilder() {
      // Merging the default instance would change nothing, so a fresh builder is returned
      // directly.
      if (this == DEFAULT_INSTANCE) {
         return new Resources$Overlayable$Builder();
      }

      Resources$Overlayable$Builder builder = new Resources$Overlayable$Builder();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Resources$Overlayable$Builder builder = new Resources$Overlayable$Builder(parent);
      // The builder constructor that takes a parent leaves these null, so they are set to empty
      // here.
      builder.name_ = "";
      builder.actor_ = "";
      return builder;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Used by the builder's buildPartial, which then assigns every field itself.
    */
   public Resources$Overlayable(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

    /**
     * The cast is unchecked at compile time; an argument that is not a BuilderParent fails with
     * ClassCastException.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
