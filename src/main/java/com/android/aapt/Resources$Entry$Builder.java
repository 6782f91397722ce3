/*
 * Mutable builder that assembles an Entry message from setters, from another Entry via mergeFrom,
 * or from wire data via mergeFromStream, then produces the message with buildPartial or build.
 * Each singular sub-message is held either as a plain value or, once a caller needs to edit it in
 * place, by a lazily created SingleFieldBuilderV3 that takes over ownership. bitField0_ records
 * which fields have been set, and whether the configValues list is a private mutable copy. Changes
 * are reported through onChanged so an enclosing builder can notice them.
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

public final class Resources$Entry$Builder extends
    GeneratedMessageV3.Builder<Resources$Entry$Builder> implements
    Resources$EntryOrBuilder {
  /**
   * Bits 0x01 entryId, 0x02 name, 0x04 visibility, 0x08 allowNew, 0x10 overlayableItem and 0x40
   * stagedId mark presence; 0x20 instead marks configValues as this builder's own ArrayList.
   */
  public int bitField0_;

  public Resources$EntryId entryId_;
  /**
   * Once this is non-null, entryId_ is null and all reads and writes of the field must go through
   * it; the same pairing holds for the other *Builder_ fields.
   */
  public SingleFieldBuilderV3 entryIdBuilder_;

  public Object name_;

  public Resources$Visibility visibility_;
  public SingleFieldBuilderV3 visibilityBuilder_;

  public Resources$AllowNew allowNew_;
  public SingleFieldBuilderV3 allowNewBuilder_;

  public Resources$OverlayableItem overlayableItem_;
  public SingleFieldBuilderV3 overlayableItemBuilder_;

  /**
   * May be a shared immutable list, either the empty list or another message's list, until
   * ensureConfigValuesIsMutable copies it.
   */
  public List configValues;
  public RepeatedFieldBuilderV3 configValuesBuilder_;

  public Resources$StagedId stagedId_;
  public SingleFieldBuilderV3 stagedIdBuilder_;

  public Resources$Entry$Builder() {
    // Has no parent, so changes notify nobody; the empty name and shared empty list are the proto3
    // defaults.
    super(null);
    name_ = "";
    configValues = Collections.EMPTY_LIST;
  }

  public Resources$Entry$Builder(Object parent) {
    super(Resources$Entry.asParent(parent));
  }

  @Override
  public final Message build() {
    // Same as buildPartial, but a result whose isInitialized is false is rejected with
    // UninitializedMessageException.
    Resources$Entry result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Resources$Entry.DEFAULT_INSTANCE;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return Resources.internal_static_aapt_pb_Entry_descriptor;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_Entry_fieldAccessorTable;
    table.ensureFieldAccessorsInitialized(Resources$Entry.class, Resources$Entry$Builder.class);
    return table;
  }

  public final SingleFieldBuilderV3 getEntryIdFieldBuilder() {
    // Creates the field builder on first use, seeded with the current value or the default
    // instance, and passes isClean so it knows whether edits must be reported upward. entryId_ is
    // then cleared because the field builder now owns the value; the getters below for visibility,
    // allowNew and overlayableItem, and the one for stagedId, follow the same steps.
    SingleFieldBuilderV3 builder = entryIdBuilder_;
    if (builder == null) {
      Resources$EntryId id;
      if (builder == null) {
        id = entryId_;
        if (id == null) {
          id = Resources$EntryId.DEFAULT_INSTANCE;
        }
      } else {
        id = (Resources$EntryId) builder.getMessage();
      }
      entryIdBuilder_ = new SingleFieldBuilderV3<>(
              id,
              getParentForChildren(),
              isClean());
      entryId_ = null;
    }
    return entryIdBuilder_;
  }

  public final SingleFieldBuilderV3 getVisibilityFieldBuilder() {
    SingleFieldBuilderV3 builder = visibilityBuilder_;
    if (builder == null) {
      Resources$Visibility visibility;
      if (builder == null) {
        visibility = visibility_;
        if (visibility == null) {
          visibility = Resources$Visibility.DEFAULT_INSTANCE;
        }
      } else {
        visibility = (Resources$Visibility) builder.getMessage();
      }
      visibilityBuilder_ = new SingleFieldBuilderV3<>(
              visibility,
              getParentForChildren(),
              isClean());
      visibility_ = null;
    }
    return visibilityBuilder_;
  }

  public final SingleFieldBuilderV3 getAllowNewFieldBuilder() {
    SingleFieldBuilderV3 builder = allowNewBuilder_;
    if (builder == null) {
      Resources$AllowNew allowNew;
      if (builder == null) {
        allowNew = allowNew_;
        if (allowNew == null) {
          allowNew = Resources$AllowNew.DEFAULT_INSTANCE;
        }
      } else {
        allowNew = (Resources$AllowNew) builder.getMessage();
      }
      allowNewBuilder_ = new SingleFieldBuilderV3<>(
              allowNew,
              getParentForChildren(),
              isClean());
      allowNew_ = null;
    }
    return allowNewBuilder_;
  }

  public final SingleFieldBuilderV3 getOverlayableItemFieldBuilder() {
    SingleFieldBuilderV3 builder = overlayableItemBuilder_;
    if (builder == null) {
      Resources$OverlayableItem item;
      if (builder == null) {
        item = overlayableItem_;
        if (item == null) {
          item = Resources$OverlayableItem.DEFAULT_INSTANCE;
        }
      } else {
        item = (Resources$OverlayableItem) builder.getMessage();
      }
      overlayableItemBuilder_ = new SingleFieldBuilderV3<>(
              item,
              getParentForChildren(),
              isClean());
      overlayableItem_ = null;
    }
    return overlayableItemBuilder_;
  }

  public final void ensureConfigValuesIsMutable() {
    // Copy-on-write: without bit 0x20 the list may be shared with a built message or another
    // Entry, so it is copied into a new ArrayList before any add. For example, after mergeFrom
    // adopts another message's list, the first parsed ConfigValue triggers this copy.
    if (!((bitField0_ & 0x00000020) != 0)) {
      configValues = new ArrayList<>(configValues);
      bitField0_ |= 0x00000020;
     }
  }

  public final SingleFieldBuilderV3 getStagedIdFieldBuilder() {
    SingleFieldBuilderV3 builder = stagedIdBuilder_;
    if (builder == null) {
      Resources$StagedId id;
      if (builder == null) {
        id = stagedId_;
        if (id == null) {
          id = Resources$StagedId.DEFAULT_INSTANCE;
        }
      } else {
        id = (Resources$StagedId) builder.getMessage();
      }
      stagedIdBuilder_ = new SingleFieldBuilderV3<>(
              id,
              getParentForChildren(),
              isClean());
      stagedId_ = null;
    }
    return stagedIdBuilder_;
  }

  @Override
  public final Resources$Entry buildPartial() {
    // Only fields whose presence bit is set are copied below; the rest keep the values set here
    // and in the constructor.
    Resources$Entry result = new Resources$Entry(this);
    result.name_ = "";
    result.memoizedIsInitialized = -1;
    RepeatedFieldBuilderV3 repeatedBuilder = configValuesBuilder_;
    if (repeatedBuilder == null) {
      // The list is frozen and bit 0x20 cleared, so the built message can keep it while a later
      // change in this builder copies it first instead of altering the message.
      if ((bitField0_ & 0x00000020) != 0) {
        configValues = Collections.unmodifiableList(configValues);
        bitField0_ &= ~0x00000020;
      }
      result.configValues_ = configValues;
    } else {
      result.configValues_ = repeatedBuilder.build();
    }
    int fromBits = bitField0_;
    if (fromBits != 0) {
      if ((fromBits & 0x00000001) != 0) {
        SingleFieldBuilderV3 builder = entryIdBuilder_;
        // When a field builder exists it holds the current value, so the message is built from it
        // rather than from the nulled plain field.
        result.entryId_ = builder == null ? entryId_ : (Resources$EntryId) builder.build();
      }
      if ((fromBits & 0x00000002) != 0) {
        result.name_ = name_;
      }
      if ((fromBits & 0x00000004) != 0) {
        SingleFieldBuilderV3 builder = visibilityBuilder_;
        result.visibility_ = builder == null ? visibility_ : (Resources$Visibility) builder.build();
      }
      if ((fromBits & 0x00000008) != 0) {
        SingleFieldBuilderV3 builder = allowNewBuilder_;
        result.allowNew_ = builder == null ? allowNew_ : (Resources$AllowNew) builder.build();
      }
      if ((fromBits & 0x00000010) != 0) {
        SingleFieldBuilderV3 builder = overlayableItemBuilder_;
        result.overlayableItem_ = builder == null ? overlayableItem_ : (Resources$OverlayableItem) builder.build();
      }
      if ((fromBits & 0x00000040) != 0) {
        SingleFieldBuilderV3 builder = stagedIdBuilder_;
        result.stagedId_ = builder == null ? stagedId_ : (Resources$StagedId) builder.build();
      }
    }
    // Marks the builder clean, so the next change is reported to the parent again.
    onBuilt();
    return result;
  }

  public final void mergeFrom(Resources$Entry other) {
    // Merging the default instance changes nothing, so the method returns early.
    if (other == Resources$Entry.DEFAULT_INSTANCE) {
      return;
    }
    if (other.entryId_ != null) {
      Resources$EntryId value = other.getEntryId();
      if (entryIdBuilder_ == null) {
        int bits = bitField0_;
        // Only a set, non-default current value is merged through a field builder, with the two
        // values combined by EntryId's builder mergeFrom; otherwise the other value simply
        // replaces ours. Visibility, allowNew, overlayableItem and stagedId below use the same
        // steps.
        if (((bits & 0x00000001) != 0) &&
            entryId_ != null &&
            entryId_ != Resources$EntryId.DEFAULT_INSTANCE) {
          bitField0_ = bits | 0x00000001;
          onChanged();
          ((Resources$EntryId$Builder) getEntryIdFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          entryId_ = value;
        }
      } else {
        entryIdBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
    }
    // Proto3 strings have no presence, so only a non-empty name overrides ours; an empty name in
    // other leaves ours untouched.
    if (!other.getName().isEmpty()) {
      name_ = other.name_;
      bitField0_ |= 0x00000002;
      onChanged();
    }
    if (other.visibility_ != null) {
      Resources$Visibility value = other.getVisibility();
      if (visibilityBuilder_ == null) {
        int bits = bitField0_;
        if (((bits & 0x00000004) != 0) &&
            visibility_ != null &&
            visibility_ != Resources$Visibility.DEFAULT_INSTANCE) {
          bitField0_ = bits | 0x00000004;
          onChanged();
          ((Resources$Visibility$Builder) getVisibilityFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          visibility_ = value;
        }
      } else {
        visibilityBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
    }
    if (other.allowNew_ != null) {
      Resources$AllowNew value = other.getAllowNew();
      if (allowNewBuilder_ == null) {
        int bits = bitField0_;
        if (((bits & 0x00000008) != 0) &&
            allowNew_ != null &&
            allowNew_ != Resources$AllowNew.DEFAULT_INSTANCE) {
          bitField0_ = bits | 0x00000008;
          onChanged();
          ((Resources$AllowNew$Builder) getAllowNewFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          allowNew_ = value;
        }
      } else {
        allowNewBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
    }
    if (other.overlayableItem_ != null) {
      Resources$OverlayableItem value = other.getOverlayableItem();
      if (overlayableItemBuilder_ == null) {
        int bits = bitField0_;
        if (((bits & 0x00000010) != 0) &&
            overlayableItem_ != null &&
            overlayableItem_ != Resources$OverlayableItem.DEFAULT_INSTANCE) {
          bitField0_ = bits | 0x00000010;
          onChanged();
          ((Resources$OverlayableItem$Builder) getOverlayableItemFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          overlayableItem_ = value;
        }
      } else {
        overlayableItemBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
    }
    if (configValuesBuilder_ == null) {
      if (!other.configValues_.isEmpty()) {
        // If ours is empty, the other list is adopted without copying and bit 0x20 is cleared, so
        // a later add copies it first; otherwise its items are appended to our own copy.
        if (configValues.isEmpty()) {
          configValues = other.configValues_;
          bitField0_ &= ~0x00000020;
        } else {
          ensureConfigValuesIsMutable();
          configValues.addAll(other.configValues_);
        }
        onChanged();
      }
    } else if (!other.configValues_.isEmpty()) {
      if (configValuesBuilder_.isEmpty()) {
        // Drop the empty field builder and take over the other list directly
        configValuesBuilder_.dispose();
        configValuesBuilder_ = null;
        configValues = other.configValues_;
        bitField0_ &= ~0x00000020;
        RepeatedFieldBuilderV3 fieldBuilder = null;
        // When field builders are forced, the adopted list is wrapped in a new repeated builder
        // and marked as not owned, since bit 0x20 was just cleared.
        if (Resources$Entry.alwaysUseFieldBuilders()) {
          if (configValuesBuilder_ == null) {
            configValuesBuilder_ = new RepeatedFieldBuilderV3<>(
                    configValues,
                    ((bitField0_ & 0x00000020) != 0),
                    getParentForChildren(),
                    isClean());
            configValues = null;
          }
          fieldBuilder = configValuesBuilder_;
        }
        configValuesBuilder_ = fieldBuilder;
      } else {
        // A non-empty repeated builder keeps its items and appends those of other.
        configValuesBuilder_.addAllMessages(other.configValues_);
      }
    }
    if (other.stagedId_ != null) {
      Resources$StagedId value = other.getStagedId();
      if (stagedIdBuilder_ == null) {
        int bits = bitField0_;
        if (((bits & 0x00000040) != 0) &&
            stagedId_ != null &&
            stagedId_ != Resources$StagedId.DEFAULT_INSTANCE) {
          bitField0_ = bits | 0x00000040;
          onChanged();
          ((Resources$StagedId$Builder) getStagedIdFieldBuilder().getBuilder()).mergeFrom(value);
        } else {
          stagedId_ = value;
        }
      } else {
        stagedIdBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000040;
      onChanged();
    }
    // Unknown fields of other are merged in, so data with no matching field here is kept.
    super.mergeUnknownFields(other.getUnknownFields());
    onChanged();
  }

  @Override
  public final Resources$Entry$Builder mergeFrom(Message other) {
    // Typed fast path; any other Message goes through the reflective merge in the superclass.
    if (other instanceof Resources$Entry) {
      mergeFrom((Resources$Entry) other);
      return this;
    }
    super.mergeFrom(other);
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // Returns true whatever has been set, so the check in build depends only on the message's own
    // isInitialized.
    return true;
  }

  @Override
  public final Resources$Entry$Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // A null registry is rejected up front rather than deep inside nested message reads.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left 3 plus the wire type. Every known field here
        // is length-delimited (type 2), so field 1 gives 10, field 2 gives 18, and so on up to
        // field 7, which gives 58. A tag of 0 means the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // Nested messages are merged into the field builder, so a field that repeats in the
            // stream combines with its earlier occurrence instead of replacing it.
            input.readMessage(getEntryIdFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000001;
            break;
          case 18:
            // Invalid UTF-8 fails the parse with InvalidProtocolBufferException.
            name_ = input.readStringRequireUtf8();
            bitField0_ |= 0x00000002;
            break;
          case 26:
            input.readMessage(getVisibilityFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000004;
            break;
          case 34:
            input.readMessage(getAllowNewFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000008;
            break;
          case 42:
            input.readMessage(getOverlayableItemFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000010;
            break;
          case 50: {
            // Each occurrence is parsed into a complete ConfigValue and appended, which preserves
            // stream order.
            Resources$ConfigValue m = (Resources$ConfigValue) input.readMessage(
                Resources$ConfigValue.PARSER, extensionRegistry);
            if (configValuesBuilder_ == null) {
              ensureConfigValuesIsMutable();
              configValues.add(m);
            } else {
              configValuesBuilder_.addMessage(m);
            }
            break;
          }
          case 58:
            input.readMessage(getStagedIdFieldBuilder().getBuilder(), extensionRegistry);
            bitField0_ |= 0x00000040;
            break;
          default:
            // Unrecognized fields are kept in the unknown field set; parseUnknownField returns
            // false on an end-group tag, which stops this loop.
            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // If the protobuf exception wraps an underlying IOException, that IOException is rethrown
      // instead.
      throw e.unwrapIOException();
    } finally {
      // Runs even when parsing fails, so fields already merged are still reported to the parent.
      onChanged();
    }
  }

  @Override
  public final Resources$Entry$Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Overridden only to return this builder's own type for chaining; mergeUnknownFields below
    // does the same.
    super.setUnknownFields(unknownFields);
    return this;
  }

  @Override
  public final Resources$Entry$Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    super.mergeUnknownFields(unknownFields);
    return this;
  }

}
