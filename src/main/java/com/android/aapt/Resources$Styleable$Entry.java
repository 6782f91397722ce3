/*
 * Immutable styleable entry with an optional source message, a key string and an optional
 * reference message, written on the wire as fields 1, 2 and 3. PARSER builds one by parsing into a
 * fresh builder and calling buildPartial, and toBuilder goes the other way by merging the entry
 * into a new builder. Serialised size and hash code are computed once and memoised. The key is
 * decoded from bytes to a String on first read and cached.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class Resources$Styleable$Entry extends GeneratedMessageV3 implements Resources$Styleable$EntryOrBuilder {
   public static final Resources$Styleable$Entry DEFAULT_INSTANCE = new Resources$Styleable$Entry();
   /**
    * Parses into a builder seeded from the default instance. On failure it still runs buildPartial
    * but rethrows without attaching the partial entry, turning uninitialized-message errors and
    * plain IOExceptions into InvalidProtocolBufferException.
    */
   public static final Parser PARSER = new AbstractParser<Resources$Styleable$Entry>() {
      @Override
      public Resources$Styleable$Entry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         Resources$Styleable$Entry$Builder builder = Resources$Styleable$Entry.DEFAULT_INSTANCE.toBuilder();

         try {
            // lets the checked catch clauses below compile
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            builder.parseFromStream(input, registry);
         } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw wrapped;
         } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw wrapped;
         }

         return builder.buildPartial();
      }
   };

   /**
    * String or ByteString; getKey replaces bytes with the decoded String, and volatile makes that
    * cached value visible to other threads.
    */
   public volatile Object key_;
   public Resources$Reference reference_;
   /**
    * -1 means not yet checked, 1 means initialized, 0 means not initialized.
    */
   public byte memoizedIsInitialized;
   public Resources$Source source_;

   public Resources$Styleable$Entry(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   public Resources$Styleable$Entry() {
      this.memoizedIsInitialized = -1;
      this.key_ = "";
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
      GeneratedMessageV3.FieldAccessorTable table = Resources.styleableEntryFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(Resources$Styleable$Entry.class, Resources$Styleable$Entry$Builder.class);
      return table;
   }

   @Override
   public final boolean isInitialized() {
      // No field is checked here, so an unchecked state of -1 is recorded as 1 and true is
      // returned.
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
      // Fields go out in number order; a null message or an empty key is not written, so the
      // default entry serialises to its unknown fields only.
      if (this.source_ != null) {
         output.writeMessage(1, this.getSource());
      }

      if (!isStringEmpty(this.key_)) {
         writeString(output, 2, this.key_);
      }

      if (this.reference_ != null) {
         output.writeMessage(3, this.getReference());
      }

      this.getUnknownFields().writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      // -1 means not yet computed; the total is cached after the first call, which relies on the
      // entry never changing.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.source_ != null) {
            size = 0 + CodedOutputStream.computeMessageSize(1, this.getSource());
         }

         int sizeWithKey = size;
         if (!isStringEmpty(this.key_)) {
            sizeWithKey = size + computeStringSize(2, this.key_);
         }

         size = sizeWithKey;
         if (this.reference_ != null) {
            size = sizeWithKey + CodedOutputStream.computeMessageSize(3, this.getReference());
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
      } else if (!(o instanceof Resources$Styleable$Entry)) {
         return super.equals(o);
      } else {
         Resources$Styleable$Entry other = (Resources$Styleable$Entry)o;
         // Presence must match first: an entry with a source never equals one without, even if
         // that source is empty.
         if (this.source_ != null == (other.source_ != null)) {
            if (this.source_ != null && !this.getSource().equals(other.getSource())) {
               return false;
            } else if (!this.getKey().equals(other.getKey())) {
               return false;
            } else if (this.reference_ != null == (other.reference_ != null)) {
               return (this.reference_ == null || this.getReference().equals(other.getReference()))
                     && this.getUnknownFields().equals(other.getUnknownFields());
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         // 0 doubles as "not computed", so an entry whose hash comes out as 0 recomputes it on
         // every call.
         int base = Resources.styleableEntryDescriptor.hashCode() + 779;
         hash = base;
         if (this.source_ != null) {
            hash = HashCombiner.combine(base, 37, 1, 53) + this.getSource().hashCode();
         }

         // The key is mixed in even when empty, while the two messages contribute only when
         // present.
         hash = HashCombiner.combine(hash, 37, 2, 53) + this.getKey().hashCode();
         if (this.reference_ != null) {
            hash = HashCombiner.combine(hash, 37, 3, 53) + this.getReference().hashCode();
         }

         hash = hash * 29 + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   @Override
   public final Resources$Styleable$Entry$Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   @Override
   public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new Resources$Styleable$Entry();
   }

   public final String getKey() {
      Object value = this.key_;
      if (value instanceof String) {
         return (String)value;
      }
      String text = ((ByteString)value).toStringUtf8();
      this.key_ = text;
      return text;
   }

   public final Resources$Reference getReference() {
      Resources$Reference reference = this.reference_;
      return reference == null ? Resources$Reference.DEFAULT_INSTANCE : reference;
   }

   @Override
   public final Resources$Styleable$Entry$Builder toBuilder() {
      // The default instance holds no data, so a fresh builder is returned without merging.
      if (this == DEFAULT_INSTANCE) {
         return new Resources$Styleable$Entry$Builder();
      }
      Resources$Styleable$Entry$Builder builder = new Resources$Styleable$Entry$Builder();
      builder.mergeFrom(this);
      return builder;
   }

   public final Resources$Source getSource() {
      Resources$Source source = this.source_;
      return source == null ? Resources$Source.DEFAULT_INSTANCE : source;
   }

   @Override
   public final Resources$Styleable$Entry$Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Resources$Styleable$Entry$Builder builder = new Resources$Styleable$Entry$Builder(parent);
      // The parent-taking builder constructor leaves key_ unset, so it is set to the empty string
      // here before use.
      builder.key_ = "";
      return builder;
   }

    /**
     * Casts the raw parent given to the builder constructor; an argument that is not a
     * BuilderParent fails with ClassCastException.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
