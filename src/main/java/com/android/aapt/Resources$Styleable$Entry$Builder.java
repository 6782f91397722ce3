/*
 * Accumulates the three fields of a styleable entry (a source message, a key string and a
 * reference message) and turns them into an immutable Resources$Styleable$Entry. Each message
 * field is held either as a plain value or, once a nested builder has been requested, inside a
 * SingleFieldBuilderV3. bitField0_ records which fields were set. Values arrive through mergeFrom
 * from another entry or through parseFromStream from wire data. buildPartial then copies only the
 * flagged fields, reading from the nested builder when one exists.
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

public final class Resources$Styleable$Entry$Builder extends GeneratedMessageV3.Builder<Resources$Styleable$Entry$Builder> implements Resources$Styleable$EntryOrBuilder {
   /**
    * Presence bits: 1 means source was set, 2 means key, 4 means reference; buildPartial copies
    * only fields whose bit is on, so a value stored without its bit is dropped.
    */
   public int bitField0_;
   /**
    * Holds a String or whatever object the other entry held, copied as is by mergeFrom; the
    * no-argument constructor starts it as the empty string.
    */
   public Object key_;
   /**
    * Once getReferenceFieldBuilder creates this nested builder, it owns the reference value and
    * reference_ is set to null.
    */
   public SingleFieldBuilderV3 referenceBuilder_;
   public Resources$Reference reference_;
   public SingleFieldBuilderV3 sourceBuilder_;
   public Resources$Source source_;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = Resources.styleableEntryFieldAccessorTable;
      // The shared accessor table is initialised lazily on first use, binding it to this message
      // and builder class pair.
      table.ensureFieldAccessorsInitialized(Resources$Styleable$Entry.class, Resources$Styleable$Entry$Builder.class);
      return table;
   }

   public Resources$Styleable$Entry$Builder() {
      super(null);
      this.key_ = "";
   }

   /**
    * This constructor does not set key_, so the message class's newBuilderForType(parent) assigns
    * the empty string right after creating it.
    */
   public Resources$Styleable$Entry$Builder(Object parent) {
      super(Resources$Styleable$Entry.asParent(parent));
   }

   @Override
   public final Descriptors.Descriptor getDescriptorForType() {
      return Resources.styleableEntryDescriptor;
   }

   @Override
   public final Resources$Styleable$Entry getDefaultInstanceForType() {
      return Resources$Styleable$Entry.DEFAULT_INSTANCE;
   }

   @Override
   public final Resources$Styleable$Entry build() {
      // Beyond buildPartial, build adds only the initialization check; buildPartial leaves the
      // memo at -1 and Entry.isInitialized then answers true, so this path does not throw.
      Resources$Styleable$Entry entry = this.buildPartial();
      if (entry.isInitialized()) {
         return entry;
      } else {
         throw newUninitializedMessageException(entry);
      }
   }

   @Override
   public final Resources$Styleable$Entry buildPartial() {
      Resources$Styleable$Entry entry = new Resources$Styleable$Entry(this);
      // Start from the empty key so that an entry without bit 2 has no key, which writeTo then
      // skips.
      entry.key_ = "";
      entry.memoizedIsInitialized = -1;
      int bits = this.bitField0_;
      if (bits != 0) {
         // Bit 1 is source: a nested builder, if present, takes precedence over source_, which
         // getSourceFieldBuilder nulls when it creates the builder.
         if ((bits & 1) != 0) {
            SingleFieldBuilderV3 fieldBuilder = this.sourceBuilder_;
            if (fieldBuilder == null) {
               entry.source_ = this.source_;
            } else {
               entry.source_ = (Resources$Source)fieldBuilder.build();
            }
         }

         if ((bits & 2) != 0) {
            entry.key_ = this.key_;
         }

         if ((bits & 4) != 0) {
            SingleFieldBuilderV3 fieldBuilder = this.referenceBuilder_;
            if (fieldBuilder == null) {
               entry.reference_ = this.reference_;
            } else {
               entry.reference_ = (Resources$Reference)fieldBuilder.build();
            }
         }
      }

      this.onBuilt();
      return entry;
   }

   @Override
   public final Resources$Styleable$Entry$Builder mergeFrom(Message message) {
      if (message instanceof Resources$Styleable$Entry) {
         this.mergeFrom((Resources$Styleable$Entry)message);
         return this;
      } else {
         super.mergeFrom(message);
         return this;
      }
   }

   public final void mergeFrom(Resources$Styleable$Entry other) {
      // Merging the shared default instance adds nothing, so it returns before any onChanged call.
      if (other == Resources$Styleable$Entry.DEFAULT_INSTANCE) {
         return;
      }

      // A source is merged only when the other entry holds one; null means not set.
      if (other.source_ != null) {
         Resources$Source source = other.getSource();
         SingleFieldBuilderV3 fieldBuilder = this.sourceBuilder_;
         if (fieldBuilder == null) {
            int bits = this.bitField0_;
            if ((bits & 1) != 0) {
               Resources$Source current = this.source_;
               // If a non-default source is already set, the two messages are merged field by
               // field through a nested builder; otherwise the incoming source simply replaces the
               // stored one.
               if (current != null && current != Resources$Source.DEFAULT_INSTANCE) {
                  this.bitField0_ = bits | 1;
                  this.onChanged();
                  ((Resources$Source$Builder)this.getSourceFieldBuilder().getBuilder()).mergeFrom(source);
               } else {
                  this.source_ = source;
               }
            } else {
               this.source_ = source;
            }
         } else {
            fieldBuilder.mergeFrom(source);
         }

         this.bitField0_ |= 1;
         this.onChanged();
      }

      // An empty key in the other entry leaves this key untouched, so merging key "a" with key ""
      // keeps "a".
      if (!other.getKey().isEmpty()) {
         this.key_ = other.key_;
         this.bitField0_ |= 2;
         this.onChanged();
      }

      if (other.reference_ != null) {
         Resources$Reference reference = other.getReference();
         SingleFieldBuilderV3 fieldBuilder = this.referenceBuilder_;
         if (fieldBuilder == null) {
            int bits = this.bitField0_;
            if ((bits & 4) != 0) {
               Resources$Reference current = this.reference_;
               if (current != null && current != Resources$Reference.DEFAULT_INSTANCE) {
                  this.bitField0_ = bits | 4;
                  this.onChanged();
                  ((Resources$Reference$Builder)this.getReferenceFieldBuilder().getBuilder()).mergeFrom(reference);
               } else {
                  this.reference_ = reference;
               }
            } else {
               this.reference_ = reference;
            }
         } else {
            fieldBuilder.mergeFrom(reference);
         }

         this.bitField0_ |= 4;
         this.onChanged();
      }

      // Unknown fields from the other entry are merged in too, so they survive a toBuilder and
      // build round trip.
      this.mergeUnknownFields(other.getUnknownFields());
      this.onChanged();
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final Resources$Styleable$Entry$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      this.parseFromStream(input, registry);
      return this;
   }

   public final void parseFromStream(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         // A null registry is rejected up front with a NullPointerException, which the outer catch
         // rethrows unchanged.
         if (registry == null) {
            throw new NullPointerException();
         }

         boolean done = false;
         while (!done) {
            try {
               try {
                  // lets the checked catch clause below compile
                  if (false) {
                     throw (InvalidProtocolBufferException) null;
                  }

                  // Tag 0 marks the end of input and stops the loop.
                  int tag = input.readTag();
                  if (tag != 0) {
                     // Each tag is the field number times 8 plus wire type 2 for length-delimited
                     // data: 10 is field 1 (source), 18 is field 2 (key), 26 is field 3
                     // (reference).
                     if (tag == 10) {
                        input.readMessage(this.getSourceFieldBuilder().getBuilder(), registry);
                        this.bitField0_ |= 1;
                        continue;
                     }

                     if (tag == 18) {
                        // Key bytes that are not valid UTF-8 make the read throw instead of being
                        // stored.
                        this.key_ = input.readStringRequireUtf8();
                        this.bitField0_ |= 2;
                        continue;
                     }

                     if (tag == 26) {
                        input.readMessage(this.getReferenceFieldBuilder().getBuilder(), registry);
                        this.bitField0_ |= 4;
                        continue;
                     }

                     // Any other tag is kept as an unknown field; a false result, such as for an
                     // end-group tag, ends parsing just like tag 0.
                     if (super.parseUnknownField(input, registry, tag)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  // If the protobuf exception wraps an I/O failure, the underlying IOException is
                  // thrown instead.
                  throw e.unwrapIOException();
               }
            } catch (Throwable e) {
               // Fields read before the error are already stored in this builder, so change
               // listeners are notified even on failure.
               this.onChanged();
               throw e;
            }
         }

         this.onChanged();
      } catch (Throwable thrown) {
         // Rethrows checked exceptions without wrapping, so callers such as the parser receive the
         // original InvalidProtocolBufferException or IOException.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Switches source storage to a nested builder seeded with the current value, or the default
    * when none is set, and nulls source_ so the builder is the only holder. Later calls return the
    * same builder. Parsing and merging into a non-default source both go through here.
    */
   public final SingleFieldBuilderV3 getSourceFieldBuilder() {
      SingleFieldBuilderV3 fieldBuilder = this.sourceBuilder_;
      if (fieldBuilder == null) {
         Resources$Source source;
         if (fieldBuilder == null) {
            source = this.source_;
            if (source == null) {
               source = Resources$Source.DEFAULT_INSTANCE;
            }
         } else {
            source = (Resources$Source)fieldBuilder.getMessage();
         }

         this.sourceBuilder_ = new SingleFieldBuilderV3(source, this.getParentForChildren(), this.isClean());
         this.source_ = null;
      }

      return this.sourceBuilder_;
   }

   /**
    * The same switch for the reference field, used by parsing and by merging into an already set
    * reference.
    */
   public final SingleFieldBuilderV3 getReferenceFieldBuilder() {
      SingleFieldBuilderV3 fieldBuilder = this.referenceBuilder_;
      if (fieldBuilder == null) {
         Resources$Reference reference;
         if (fieldBuilder == null) {
            reference = this.reference_;
            if (reference == null) {
               reference = Resources$Reference.DEFAULT_INSTANCE;
            }
         } else {
            reference = (Resources$Reference)fieldBuilder.getMessage();
         }

         this.referenceBuilder_ = new SingleFieldBuilderV3(reference, this.getParentForChildren(), this.isClean());
         this.reference_ = null;
      }

      return this.referenceBuilder_;
   }

   @Override
   public final Resources$Styleable$Entry$Builder setUnknownFields(UnknownFieldSet set) {
      return (Resources$Styleable$Entry$Builder)super.setUnknownFields(set);
   }

   @Override
   public final Resources$Styleable$Entry$Builder mergeUnknownFields(UnknownFieldSet set) {
      return (Resources$Styleable$Entry$Builder)super.mergeUnknownFields(set);
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
