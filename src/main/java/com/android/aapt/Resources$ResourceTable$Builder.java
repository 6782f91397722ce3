/*
 * Accumulates a resource table's string pool and four repeated message fields, either from another
 * table through mergeFrom or from wire data through mergeFromStream, and freezes them into a table
 * in buildPartial. Each field lives either in a plain field (stringPool_ or a list) or, once one
 * is made, in a protobuf field builder, and each read and write path checks which is active. Lists
 * taken from a source table are shared and copied only before the first local add; buildPartial
 * wraps owned lists read-only and clears their bits, so the built table and the builder share
 * lists until the builder adds again.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In bitField0_, bit 1 means the string pool was set. Bits 2, 4, 8 and 16 mean the list in package_, overlayable_, toolFingerprint_
 * or dynamicRefTable_ is a private ArrayList this builder may change. Once a repeated field has a
 * RepeatedFieldBuilderV3, that builder holds the items and the list field is null.
 */
public final class Resources$ResourceTable$Builder extends GeneratedMessageV3.Builder<Resources$ResourceTable$Builder>
        implements Resources$ResourceTableOrBuilder {

    public int bitField0_;
    /**
     * Holds the pool while stringPoolBuilder_ is null; getStringPoolFieldBuilder moves it into the
     * field builder and nulls this field.
     */
    public Resources$StringPool stringPool_;
    public SingleFieldBuilderV3 stringPoolBuilder_;
    public List package_;
    public RepeatedFieldBuilderV3 packageBuilder_;
    public List overlayable_;
    public RepeatedFieldBuilderV3 overlayableBuilder_;
    public List toolFingerprint_;
    public RepeatedFieldBuilderV3 toolFingerprintBuilder_;
    public List dynamicRefTable_;
    public RepeatedFieldBuilderV3 dynamicRefTableBuilder_;

    public Resources$ResourceTable$Builder() {
        super(null);
        // All four lists start as the shared immutable empty list with their owned bits clear, so
        // the first add copies into a new ArrayList before writing.
        List list = Collections.EMPTY_LIST;
        this.package_ = list;
        this.overlayable_ = list;
        this.toolFingerprint_ = list;
        this.dynamicRefTable_ = list;
    }

    @Override
    public final Message build() {
        // Unlike buildPartial, refuses a table whose isInitialized is false and throws the
        // exception made by newUninitializedMessageException.
        Resources$ResourceTable resourceTable = this.buildPartial();
        if (!resourceTable.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(resourceTable);
        }
        return resourceTable;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$ResourceTable.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.tableDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = Resources.tableFieldAccessorTable;
        fieldAccessorTable.ensureFieldAccessorsInitialized(Resources$ResourceTable.class, Resources$ResourceTable$Builder.class);
        return fieldAccessorTable;
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked; the builder always reports true.
        return true;
    }

    @Override
    public final Resources$ResourceTable$Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        // Parse failures leave unchecked, as mergeFromStream rethrows them.
        this.mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Resources$ResourceTable$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    /**
     * Copy-on-write for the list in overlayable_. Bit 4 marks the copy as owned, so later adds skip the
     * copy.
     */
    public final void ensureOverlayableIsMutable() {
        if ((this.bitField0_ & 4) == 0) {
            this.overlayable_ = new ArrayList(this.overlayable_);
            this.bitField0_ |= 4;
        }
    }

    public final void mergeFrom(Resources$ResourceTable other) {
        // The default instance has nothing to merge, so this returns before any onChanged call.
        if (other == Resources$ResourceTable.DEFAULT_INSTANCE) {
            return;
        }
        if (other.stringPool_ != null) {
            Resources$StringPool stringPool = other.getStringPool();
            SingleFieldBuilderV3 stringPoolBuilder = this.stringPoolBuilder_;
            // Without a field builder, an incoming pool is merged through a newly made field
            // builder when a non-default pool is already set, and otherwise simply replaces the
            // current one; with a field builder, it is merged into that builder.
            if (stringPoolBuilder == null) {
                if ((this.bitField0_ & 1) != 0) {
                    Resources$StringPool current = this.stringPool_;
                    if (current != null && current != Resources$StringPool.DEFAULT_INSTANCE) {
                        this.bitField0_ |= 1;
                        this.onChanged();
                        ((Resources$StringPool$Builder) this.getStringPoolFieldBuilder().getBuilder()).mergeFrom(stringPool);
                    } else {
                        this.stringPool_ = stringPool;
                    }
                } else {
                    this.stringPool_ = stringPool;
                }
            } else {
                stringPoolBuilder.mergeFrom(stringPool);
            }
            this.bitField0_ |= 1;
            this.onChanged();
        }
        if (this.packageBuilder_ == null) {
            if (!other._package_.isEmpty()) {
                // When this list is empty, other's list is adopted as is and bit 2 is cleared, so
                // a later local add copies it instead of writing into other's list. Otherwise the
                // owned copy is ensured and other's items appended; for example 2 local packages
                // plus 3 from other give 5.
                if (this.package_.isEmpty()) {
                    this.package_ = other._package_;
                    this.bitField0_ &= -3;
                } else {
                    this.ensurePackageIsMutable();
                    this.package_.addAll(other._package_);
                }
                this.onChanged();
            }
        } else if (!other._package_.isEmpty()) {
            // An empty field builder is detached and dropped, and other's list is shared instead.
            // A new field builder is made over it only when Resources$ResourceTable.alwaysUseFieldBuilders() is true.
            if (this.packageBuilder_.isEmpty()) {
                this.packageBuilder_.dispose();
                this.packageBuilder_ = null;
                this.package_ = other._package_;
                this.bitField0_ &= -3;
                RepeatedFieldBuilderV3 packagesBuilder = null;
                if (Resources$ResourceTable.alwaysUseFieldBuilders()) {
                    if (this.packageBuilder_ == null) {
                        this.packageBuilder_ = new RepeatedFieldBuilderV3<>(this.package_, (this.bitField0_ & 2) != 0, this.getParentForChildren(), this.isClean());
                        this.package_ = null;
                    }
                    packagesBuilder = this.packageBuilder_;
                }
                this.packageBuilder_ = packagesBuilder;
            } else {
                // A non-empty field builder keeps its items and gets other's appended as messages.
                this.packageBuilder_.addAllMessages(other._package_);
            }
        }
        if (this.overlayableBuilder_ == null) {
            // The same steps as for packages, for overlayables with bit 4.
            if (!other.overlayable_.isEmpty()) {
                if (this.overlayable_.isEmpty()) {
                    this.overlayable_ = other.overlayable_;
                    this.bitField0_ &= -5;
                } else {
                    this.ensureOverlayableIsMutable();
                    this.overlayable_.addAll(other.overlayable_);
                }
                this.onChanged();
            }
        } else if (!other.overlayable_.isEmpty()) {
            if (this.overlayableBuilder_.isEmpty()) {
                this.overlayableBuilder_.dispose();
                this.overlayableBuilder_ = null;
                this.overlayable_ = other.overlayable_;
                this.bitField0_ &= -5;
                RepeatedFieldBuilderV3 overlayablesBuilder = null;
                if (Resources$ResourceTable.alwaysUseFieldBuilders()) {
                    if (this.overlayableBuilder_ == null) {
                        this.overlayableBuilder_ = new RepeatedFieldBuilderV3<>(this.overlayable_, (this.bitField0_ & 4) != 0, this.getParentForChildren(), this.isClean());
                        this.overlayable_ = null;
                    }
                    overlayablesBuilder = this.overlayableBuilder_;
                }
                this.overlayableBuilder_ = overlayablesBuilder;
            } else {
                this.overlayableBuilder_.addAllMessages(other.overlayable_);
            }
        }
        if (this.toolFingerprintBuilder_ == null) {
            // The same steps as for packages, for tool fingerprints with bit 8.
            if (!other.toolFingerprint_.isEmpty()) {
                if (this.toolFingerprint_.isEmpty()) {
                    this.toolFingerprint_ = other.toolFingerprint_;
                    this.bitField0_ &= -9;
                } else {
                    this.ensureToolFingerprintIsMutable();
                    this.toolFingerprint_.addAll(other.toolFingerprint_);
                }
                this.onChanged();
            }
        } else if (!other.toolFingerprint_.isEmpty()) {
            if (this.toolFingerprintBuilder_.isEmpty()) {
                this.toolFingerprintBuilder_.dispose();
                this.toolFingerprintBuilder_ = null;
                this.toolFingerprint_ = other.toolFingerprint_;
                this.bitField0_ &= -9;
                RepeatedFieldBuilderV3 toolFingerprintsBuilder = null;
                if (Resources$ResourceTable.alwaysUseFieldBuilders()) {
                    if (this.toolFingerprintBuilder_ == null) {
                        this.toolFingerprintBuilder_ = new RepeatedFieldBuilderV3<>(this.toolFingerprint_, (this.bitField0_ & 8) != 0, this.getParentForChildren(), this.isClean());
                        this.toolFingerprint_ = null;
                    }
                    toolFingerprintsBuilder = this.toolFingerprintBuilder_;
                }
                this.toolFingerprintBuilder_ = toolFingerprintsBuilder;
            } else {
                this.toolFingerprintBuilder_.addAllMessages(other.toolFingerprint_);
            }
        }
        if (this.dynamicRefTableBuilder_ == null) {
            // The same steps as for packages, for dynamic reference tables with bit 16.
            if (!other.dynamicRefTable_.isEmpty()) {
                if (this.dynamicRefTable_.isEmpty()) {
                    this.dynamicRefTable_ = other.dynamicRefTable_;
                    this.bitField0_ &= -17;
                } else {
                    // The same copy-on-write as ensurePackageIsMutable and ensureOverlayableIsMutable, for the list in dynamicRefTable_ with bit 16.
                    if ((this.bitField0_ & 16) == 0) {
                        this.dynamicRefTable_ = new ArrayList(this.dynamicRefTable_);
                        this.bitField0_ |= 16;
                    }
                    this.dynamicRefTable_.addAll(other.dynamicRefTable_);
                }
                this.onChanged();
            }
        } else if (!other.dynamicRefTable_.isEmpty()) {
            if (this.dynamicRefTableBuilder_.isEmpty()) {
                this.dynamicRefTableBuilder_.dispose();
                this.dynamicRefTableBuilder_ = null;
                this.dynamicRefTable_ = other.dynamicRefTable_;
                this.bitField0_ &= -17;
                RepeatedFieldBuilderV3 dynamicRefTablesBuilder = null;
                if (Resources$ResourceTable.alwaysUseFieldBuilders()) {
                    if (this.dynamicRefTableBuilder_ == null) {
                        this.dynamicRefTableBuilder_ = new RepeatedFieldBuilderV3<>(this.dynamicRefTable_, (this.bitField0_ & 16) != 0, this.getParentForChildren(), this.isClean());
                        this.dynamicRefTable_ = null;
                    }
                    dynamicRefTablesBuilder = this.dynamicRefTableBuilder_;
                }
                this.dynamicRefTableBuilder_ = dynamicRefTablesBuilder;
            } else {
                this.dynamicRefTableBuilder_.addAllMessages(other.dynamicRefTable_);
            }
        }
        // Unknown fields of other are merged after the known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final Resources$ResourceTable buildPartial() {
        Resources$ResourceTable result = new Resources$ResourceTable(this);
        // Reset so the new table works out isInitialized afresh on first call.
        result.memoizedIsInitialized = -1;
        RepeatedFieldBuilderV3 packagesBuilder = this.packageBuilder_;
        if (packagesBuilder == null) {
            // An owned list is wrapped read-only and its bit cleared, so the table and the builder
            // share it; the next builder add copies again instead of changing the table. Example:
            // after 2 adds, building hands both to the table, and a third add copies those 2 into
            // a new list first.
            if ((this.bitField0_ & 2) != 0) {
                this.package_ = Collections.unmodifiableList(this.package_);
                this.bitField0_ &= -3;
            }
            result._package_ = this.package_;
        } else {
            // With a field builder active, its build result supplies the list.
            result._package_ = packagesBuilder.build();
        }
        RepeatedFieldBuilderV3 overlayablesBuilder = this.overlayableBuilder_;
        if (overlayablesBuilder == null) {
            if ((this.bitField0_ & 4) != 0) {
                this.overlayable_ = Collections.unmodifiableList(this.overlayable_);
                this.bitField0_ &= -5;
            }
            result.overlayable_ = this.overlayable_;
        } else {
            result.overlayable_ = overlayablesBuilder.build();
        }
        RepeatedFieldBuilderV3 toolFingerprintsBuilder = this.toolFingerprintBuilder_;
        if (toolFingerprintsBuilder == null) {
            if ((this.bitField0_ & 8) != 0) {
                this.toolFingerprint_ = Collections.unmodifiableList(this.toolFingerprint_);
                this.bitField0_ &= -9;
            }
            result.toolFingerprint_ = this.toolFingerprint_;
        } else {
            result.toolFingerprint_ = toolFingerprintsBuilder.build();
        }
        RepeatedFieldBuilderV3 dynamicRefTablesBuilder = this.dynamicRefTableBuilder_;
        if (dynamicRefTablesBuilder == null) {
            if ((this.bitField0_ & 16) != 0) {
                this.dynamicRefTable_ = Collections.unmodifiableList(this.dynamicRefTable_);
                this.bitField0_ &= -17;
            }
            result.dynamicRefTable_ = this.dynamicRefTable_;
        } else {
            result.dynamicRefTable_ = dynamicRefTablesBuilder.build();
        }
        int bits = this.bitField0_;
        // The string pool is copied only when bit 1 records it as set; otherwise it is not
        // assigned here.
        if (bits != 0 && (bits & 1) != 0) {
            SingleFieldBuilderV3 stringPoolBuilder = this.stringPoolBuilder_;
            result.stringPool_ = stringPoolBuilder == null ? this.stringPool_ : ((Resources$StringPool) stringPoolBuilder.build());
        }
        this.onBuilt();
        return result;
    }

    /**
     * Lazily makes the field builder for the string pool, seeded with the current pool or the
     * default instance. After this, stringPool_ is null and the field builder holds the value.
     */
    public final SingleFieldBuilderV3 getStringPoolFieldBuilder() {
        SingleFieldBuilderV3 stringPoolBuilder = this.stringPoolBuilder_;
        if (stringPoolBuilder == null) {
            Resources$StringPool stringPool = stringPoolBuilder == null ? this.stringPool_ : ((Resources$StringPool) stringPoolBuilder.getMessage());
            if (stringPool == null) {
                stringPool = Resources$StringPool.DEFAULT_INSTANCE;
            }
            this.stringPoolBuilder_ = new SingleFieldBuilderV3<>(stringPool, this.getParentForChildren(), this.isClean());
            this.stringPool_ = null;
        }
        return this.stringPoolBuilder_;
    }

    // Reads fields until the end of input or a zero tag.
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass on a null registry throws NullPointerException before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A zero tag marks end of input. Tags combine field number and wire type 2
                        // as number times 8 plus 2: 10 is field 1, 18 field 2, up to 42 for field
                        // 5.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // Parses into the string pool field builder, so repeated
                                // occurrences of field 1 merge into one pool rather than replace
                                // it.
                                codedInputStream.readMessage(this.getStringPoolFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.bitField0_ |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                Resources$Package resourcesPackage = (Resources$Package) codedInputStream.readMessage(
                                    Resources$Package.PARSER, extensionRegistryLite);
                                // Each parsed package is appended to whichever store is active,
                                // the list or the field builder.
                                RepeatedFieldBuilderV3 packagesBuilder = this.packageBuilder_;
                                if (packagesBuilder == null) {
                                    this.ensurePackageIsMutable();
                                    this.package_.add(resourcesPackage);
                                    continue;
                                }
                                packagesBuilder.addMessage(resourcesPackage);
                                continue;
                            }
                            if (tag == 26) {
                                Resources$Overlayable overlayable = (Resources$Overlayable) codedInputStream.readMessage(
                                    Resources$Overlayable.PARSER, extensionRegistryLite);
                                RepeatedFieldBuilderV3 overlayablesBuilder = this.overlayableBuilder_;
                                if (overlayablesBuilder == null) {
                                    this.ensureOverlayableIsMutable();
                                    this.overlayable_.add(overlayable);
                                    continue;
                                }
                                overlayablesBuilder.addMessage(overlayable);
                                continue;
                            }
                            if (tag == 34) {
                                Resources$ToolFingerprint toolFingerprint = (Resources$ToolFingerprint) codedInputStream.readMessage(
                                    Resources$ToolFingerprint.PARSER, extensionRegistryLite);
                                RepeatedFieldBuilderV3 toolFingerprintsBuilder = this.toolFingerprintBuilder_;
                                if (toolFingerprintsBuilder == null) {
                                    this.ensureToolFingerprintIsMutable();
                                    this.toolFingerprint_.add(toolFingerprint);
                                    continue;
                                }
                                toolFingerprintsBuilder.addMessage(toolFingerprint);
                                continue;
                            }
                            if (tag == 42) {
                                Resources$DynamicRefTable dynamicRefTable = (Resources$DynamicRefTable) codedInputStream.readMessage(
                                    Resources$DynamicRefTable.PARSER, extensionRegistryLite);
                                RepeatedFieldBuilderV3 dynamicRefTablesBuilder = this.dynamicRefTableBuilder_;
                                if (dynamicRefTablesBuilder == null) {
                                    // Inline copy-on-write with bit 16, matching mergeFrom.
                                    if ((this.bitField0_ & 16) == 0) {
                                        this.dynamicRefTable_ = new ArrayList(this.dynamicRefTable_);
                                        this.bitField0_ |= 16;
                                    }
                                    this.dynamicRefTable_.add(dynamicRefTable);
                                    continue;
                                }
                                dynamicRefTablesBuilder.addMessage(dynamicRefTable);
                                continue;
                            }
                            // Unrecognized tags are kept in the unknown fields; a false result
                            // ends the loop like a zero tag.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException hands back the underlying IOException when this
                        // exception wraps one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable thrown) {
                    // Fields read before the failure stay in the builder and are reported by
                    // onChanged; the parser then attaches them through buildPartial.
                    this.onChanged();
                    throw thrown;
                }
            }
            this.onChanged();
        } catch (Throwable throwable) {
            // Every throwable, including a checked IOException, is rethrown unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Copy-on-write for the list in toolFingerprint_. Bit 8 marks it owned.
     */
    public final void ensureToolFingerprintIsMutable() {
        if ((this.bitField0_ & 8) == 0) {
            this.toolFingerprint_ = new ArrayList(this.toolFingerprint_);
            this.bitField0_ |= 8;
        }
    }

    /**
     * Copy-on-write for the list in package_. Bit 2 marks it owned.
     */
    public final void ensurePackageIsMutable() {
        if ((this.bitField0_ & 2) == 0) {
            this.package_ = new ArrayList(this.package_);
            this.bitField0_ |= 2;
        }
    }

    @Override
    public final Resources$ResourceTable$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$ResourceTable$Builder mergeFrom(Message message) {
        // A table of the same type takes the typed merge; any other message goes to the
        // superclass's generic merge.
        if (message instanceof Resources$ResourceTable) {
            this.mergeFrom((Resources$ResourceTable) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    public Resources$ResourceTable$Builder(Object parent) {
        super(Resources$ResourceTable.asParent(parent));
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
