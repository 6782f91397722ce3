/*
 * Holds one resource table message made of an optional string pool and four repeated message
 * lists, written to the protobuf wire format as fields 1 through 5 in that order and then any
 * unknown fields. Serialized size and hash code are computed once and cached in inherited fields,
 * so an instance is expected not to change after it is built. New builders come from toBuilder or
 * newBuilderForType, and parsing goes through the shared PARSER. Equality compares the same five
 * fields plus the unknown fields.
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

public final class Resources$ResourceTable extends GeneratedMessageV3 implements Resources$ResourceTableOrBuilder {
   /**
    * Shared empty table: toBuilder checks identity against it to skip merging, and
    * getDefaultInstanceForType returns it.
    */
   public static final Resources$ResourceTable DEFAULT_INSTANCE = new Resources$ResourceTable();
   public static final Parser PARSER = new Resources$ResourceTable$1();
   /**
    * Null means the string pool was never set; getStringPool then reports the default instance,
    * while writeTo, getSerializedSize, equals and hashCode use the null to treat the field as
    * absent.
    */
   public Resources$StringPool stringPool_;
   /**
    * Tri-state cache read by isInitialized: -1 not yet checked, 0 false, 1 true.
    */
   public byte memoizedIsInitialized;
   /**
    * Repeated fields start as immutable empty lists in the no-argument constructor; each element
    * is cast to MessageLite when written, so every element must be a protobuf message.
    */
   public List _package_;
   public List overlayable_;
   public List toolFingerprint_;
   public List dynamicRefTable_;

   public Resources$ResourceTable() {
      this.memoizedIsInitialized = -1;
      this._package_ = Collections.emptyList();
      this.overlayable_ = Collections.emptyList();
      this.toolFingerprint_ = Collections.emptyList();
      this.dynamicRefTable_ = Collections.emptyList();
   }

   /**
    * Unlike the no-argument constructor, this one assigns none of the list fields, so they stay
    * null until the caller sets them; writeTo, getSerializedSize, equals and hashCode all
    * dereference them.
    */
   public Resources$ResourceTable(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   /**
    * The four static helpers below all report the same library-wide flag from GeneratedMessageV3.
    */
   public static boolean alwaysUseFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
   }

   public static boolean useFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
   }

   public static boolean shouldUseFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
   }

   public static boolean fieldBuildersForced() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
   }

   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Resources$ResourceTable();
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // The accessor table is shared static state; ensureFieldAccessorsInitialized binds it to
      // this class and its builder before it is handed out for reflective field access.
      GeneratedMessageV3.FieldAccessorTable table = Resources.tableFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(Resources$ResourceTable.class, Resources$ResourceTable$Builder.class);
      return table;
   }

   public final Resources$StringPool getStringPool() {
      return this.stringPool_ == null ? Resources$StringPool.DEFAULT_INSTANCE : this.stringPool_;
   }

   @Override
   public final boolean isInitialized() {
      // There are no required fields to check, so an unchecked state (-1) is settled as 1 and true
      // is returned; a stored 0 would still report false.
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
      // An unset string pool emits nothing, and each list element becomes its own length-delimited
      // entry repeating the list's field number.
      if (this.stringPool_ != null) {
         output.writeMessage(1, this.getStringPool());
      }

      for(int i = 0; i < this._package_.size(); ++i) {
         output.writeMessage(2, (MessageLite)this._package_.get(i));
      }

      for(int i = 0; i < this.overlayable_.size(); ++i) {
         output.writeMessage(3, (MessageLite)this.overlayable_.get(i));
      }

      for(int i = 0; i < this.toolFingerprint_.size(); ++i) {
         output.writeMessage(4, (MessageLite)this.toolFingerprint_.get(i));
      }

      for(int i = 0; i < this.dynamicRefTable_.size(); ++i) {
         output.writeMessage(5, (MessageLite)this.dynamicRefTable_.get(i));
      }

      this.getUnknownFields().writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      // memoizedSize is -1 until first computed; after that the cached total is returned without
      // walking the lists again.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // Mirrors writeTo term for term, with tag, length prefix and body counted for each entry;
         // for example a list of two packages adds two computeMessageSize(2, ...) terms.
         if (this.stringPool_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getStringPool());
         }

         for(int i = 0; i < this._package_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(2, (MessageLite)this._package_.get(i));
         }

         for(int i = 0; i < this.overlayable_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(3, (MessageLite)this.overlayable_.get(i));
         }

         for(int i = 0; i < this.toolFingerprint_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(4, (MessageLite)this.toolFingerprint_.get(i));
         }

         for(int i = 0; i < this.dynamicRefTable_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(5, (MessageLite)this.dynamicRefTable_.get(i));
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
      } else if (!(obj instanceof Resources$ResourceTable)) {
         // Other message types fall back to the superclass comparison.
         return super.equals(obj);
      } else {
         Resources$ResourceTable other = (Resources$ResourceTable)obj;
         // Presence must match first: one side null and the other set is unequal even if the set
         // pool equals the default.
         if ((this.stringPool_ != null) != (other.stringPool_ != null)) {
            return false;
         } else if (this.stringPool_ != null && !this.getStringPool().equals(other.getStringPool())) {
            return false;
         } else if (!this._package_.equals(other._package_)) {
            return false;
         } else if (!this.overlayable_.equals(other.overlayable_)) {
            return false;
         } else if (!this.toolFingerprint_.equals(other.toolFingerprint_)) {
            return false;
         } else if (!this.dynamicRefTable_.equals(other.dynamicRefTable_)) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   @Override
   public final int hashCode() {
      // Zero doubles as the not-computed marker, so a hash that comes out as zero is recomputed on
      // every call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Seeded from the table descriptor's hash; each present field then folds its field number
         // in through HashCombiner with 37 and 53 before its value hash is added.
         int hash = Resources.tableDescriptor.hashCode() + 779;
         if (this.stringPool_ != null) {
            hash = HashCombiner.combine(hash, 37, 1, 53) + this.getStringPool().hashCode();
         }

         // Empty lists add nothing, in line with equals, where any two empty lists are equal.
         if (this._package_.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 2, 53) + this._package_.hashCode();
         }

         if (this.overlayable_.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 3, 53) + this.overlayable_.hashCode();
         }

         if (this.toolFingerprint_.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 4, 53) + this.toolFingerprint_.hashCode();
         }

         if (this.dynamicRefTable_.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 5, 53) + this.dynamicRefTable_.hashCode();
         }

         // Unknown fields are folded in last with a multiplier of 29.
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
   public final Resources$ResourceTable$Builder toBuilder() {
      // The default instance has nothing to copy, so a fresh builder is returned without merging.
      if (this == DEFAULT_INSTANCE) {
         return new Resources$ResourceTable$Builder();
      }
      Resources$ResourceTable$Builder builder = new Resources$ResourceTable$Builder();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // A builder attached to a parent gets one shared immutable empty list for all four repeated
      // fields; the string pool is left as the builder set it.
      Resources$ResourceTable$Builder builder = new Resources$ResourceTable$Builder(parent);
      List list = Collections.EMPTY_LIST;
      builder.package_ = list;
      builder.overlayable_ = list;
      builder.toolFingerprint_ = list;
      builder.dynamicRefTable_ = list;
      return builder;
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
     * Casts an untyped parent to BuilderParent; null stays null, and any other non-BuilderParent
     * object throws ClassCastException.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
