/*
 * Immutable styleable holding an ordered list of entries, each written as a repeated field 1.
 * Parsing goes through Resources$Styleable$1 and building through Resources$Styleable$Builder. The
 * serialised size and hash code are memoised after they are first computed.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Resources$Styleable extends GeneratedMessageV3 implements Resources$StyleableOrBuilder {
   public static final Resources$Styleable DEFAULT_INSTANCE = new Resources$Styleable();
   public static final Parser PARSER = new Resources$Styleable$1();

   public byte memoizedIsInitialized;
   /**
    * Starts as an empty list; serialisation, equality and hashing all follow list order.
    */
   public List entries_;

   public Resources$Styleable(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public Resources$Styleable() {
      this.memoizedIsInitialized = -1;
      this.entries_ = Collections.emptyList();
   }

   /**
    * Exposes the library-wide flag that makes builders always use nested field builders.
    */
   public static boolean isAlwaysUseFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
   }

   @Override
   public final Parser getParserForType() {
      return PARSER;
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Resources.styleableFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(Resources$Styleable.class, Resources$Styleable$Builder.class);
      return table;
   }

   @Override
   public final boolean isInitialized() {
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Each entry becomes its own length-delimited field 1 record, in list order; an empty list
      // writes only unknown fields.
      for(int index = 0; index < this.entries_.size(); ++index) {
         output.writeMessage(1, (MessageLite)this.entries_.get(index));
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

         for(int index = 0; index < this.entries_.size(); ++index) {
            // Each entry adds its tag, its length prefix and its body size to the total.
            size += CodedOutputStream.computeMessageSize(1, (MessageLite)this.entries_.get(index));
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Resources$Styleable)) {
         return super.equals(o);
      } else {
         Resources$Styleable other = (Resources$Styleable)o;
         // Entries compare element by element in order, so the same entries in a different order
         // are not equal.
         if (!this.entries_.equals(other.entries_)) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         int base = Resources.styleableDescriptor.hashCode() + 779;
         hash = base;
         // An empty list adds nothing, so an empty styleable's hash depends only on the descriptor
         // and unknown fields.
         if (this.entries_.size() > 0) {
            hash = HashCombiner.combine(base, 37, 1, 53) + this.entries_.hashCode();
         }

         hash = hash * 29 + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   @Override
   public final Resources$Styleable$Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new Resources$Styleable();
   }

   @Override
   public final Resources$Styleable$Builder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
         return new Resources$Styleable$Builder();
      }
      Resources$Styleable$Builder builder = new Resources$Styleable$Builder();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final Resources$Styleable$Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Resources$Styleable$Builder builder = new Resources$Styleable$Builder(parent);
      // The parent-attached builder gets an empty entry list before it is returned.
      builder.entries_ = Collections.emptyList();
      return builder;
   }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
