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
 * In _︈︆, bit 1 means the string pool was set. Bits 2, 4, 8 and 16 mean the list in _︉︆, _᠌︆, _︊︆
 * or _͏︆ is a private ArrayList this builder may change. Once a repeated field has a
 * RepeatedFieldBuilderV3, that builder holds the items and the list field is null.
 */
public final class Resources$ResourceTable$Builder extends GeneratedMessageV3.Builder<Resources$ResourceTable$Builder>
        implements Resources$ResourceTableOrBuilder {

    public int _︈︆;
    public Resources$StringPool _︍︆;
    public SingleFieldBuilderV3 _︁︆;
    public List _︉︆;
    public RepeatedFieldBuilderV3 _᠍︆;
    public List _᠌︆;
    public RepeatedFieldBuilderV3 _︌︆;
    public List _︊︆;
    public RepeatedFieldBuilderV3 _︋︆;
    public List _͏︆;
    public RepeatedFieldBuilderV3 _︀︆;

    public Resources$ResourceTable$Builder() {
        super(null);
        // The lists start as the shared immutable empty list and must be copied before any add.
        List list = Collections.EMPTY_LIST;
        this._︉︆ = list;
        this._᠌︆ = list;
        this._︊︆ = list;
        this._͏︆ = list;
    }

    @Override
    public final Message build() {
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
        return true;
    }

    @Override
    public final Resources$ResourceTable$Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        this._︈︆(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Resources$ResourceTable$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    /**
     * Copy-on-write for the list in _᠌︆. Bit 4 marks the copy as owned, so later adds skip the
     * copy.
     */
    public final void _᠍() {
        if ((this._︈︆ & 4) == 0) {
            this._᠌︆ = new ArrayList(this._᠌︆);
            this._︈︆ |= 4;
        }
    }

    /**
     * Merges other into this builder. Repeated fields are appended, and the string pool is merged
     * or replaced.
     */
    public final void ___2(Resources$ResourceTable other) {
        // The default instance has nothing to merge.
        if (other == Resources$ResourceTable.DEFAULT_INSTANCE) {
            return;
        }
        if (other.stringPool_ != null) {
            Resources$StringPool stringPool = other.getStringPool();
            SingleFieldBuilderV3 stringPoolBuilder = this._︁︆;
            if (stringPoolBuilder == null) {
                if ((this._︈︆ & 1) != 0) {
                    Resources$StringPool current = this._︍︆;
                    // A pool that is already set and not the default is merged field by field
                    // through its builder. Otherwise other's pool simply replaces it.
                    if (current != null && current != Resources$StringPool.DEFAULT_INSTANCE) {
                        this._︈︆ |= 1;
                        this.onChanged();
                        ((Resources$StringPool$Builder) this._︃().getBuilder()).mergeFrom(stringPool);
                    } else {
                        this._︍︆ = stringPool;
                    }
                } else {
                    this._︍︆ = stringPool;
                }
            } else {
                stringPoolBuilder.mergeFrom(stringPool);
            }
            this._︈︆ |= 1;
            this.onChanged();
        }
        if (this._᠍︆ == null) {
            if (!other._package_.isEmpty()) {
                if (this._︉︆.isEmpty()) {
                    // When this list is empty, other's list is shared, not copied. Clearing bit 2
                    // marks it not owned, so the next add copies it first and never changes
                    // other's message.
                    this._︉︆ = other._package_;
                    this._︈︆ &= -3;
                } else {
                    this._︌();
                    this._︉︆.addAll(other._package_);
                }
                this.onChanged();
            }
        } else if (!other._package_.isEmpty()) {
            // An empty field builder is detached and dropped, and other's list is shared instead.
            // A new field builder is made over it only when Resources$ResourceTable.alwaysUseFieldBuilders() is true.
            if (this._᠍︆.isEmpty()) {
                this._᠍︆.dispose();
                this._᠍︆ = null;
                this._︉︆ = other._package_;
                this._︈︆ &= -3;
                RepeatedFieldBuilderV3 packagesBuilder = null;
                if (Resources$ResourceTable.alwaysUseFieldBuilders()) {
                    if (this._᠍︆ == null) {
                        // Bit 2 was just cleared, so the field builder is told the list is not
                        // mutable and copies it before any change.
                        this._᠍︆ = new RepeatedFieldBuilderV3<>(this._︉︆, (this._︈︆ & 2) != 0, this.getParentForChildren(), this.isClean());
                        this._︉︆ = null;
                    }
                    packagesBuilder = this._᠍︆;
                }
                this._᠍︆ = packagesBuilder;
            } else {
                this._᠍︆.addAllMessages(other._package_);
            }
        }
        if (this._︌︆ == null) {
            if (!other.type_.isEmpty()) {
                if (this._᠌︆.isEmpty()) {
                    this._᠌︆ = other.type_;
                    this._︈︆ &= -5;
                } else {
                    this._᠍();
                    this._᠌︆.addAll(other.type_);
                }
                this.onChanged();
            }
        } else if (!other.type_.isEmpty()) {
            if (this._︌︆.isEmpty()) {
                this._︌︆.dispose();
                this._︌︆ = null;
                this._᠌︆ = other.type_;
                this._︈︆ &= -5;
                RepeatedFieldBuilderV3 overlayablesBuilder = null;
                if (Resources$ResourceTable.alwaysUseFieldBuilders()) {
                    if (this._︌︆ == null) {
                        this._︌︆ = new RepeatedFieldBuilderV3<>(this._᠌︆, (this._︈︆ & 4) != 0, this.getParentForChildren(), this.isClean());
                        this._᠌︆ = null;
                    }
                    overlayablesBuilder = this._︌︆;
                }
                this._︌︆ = overlayablesBuilder;
            } else {
                this._︌︆.addAllMessages(other.type_);
            }
        }
        if (this._︋︆ == null) {
            if (!other.overlayable_.isEmpty()) {
                if (this._︊︆.isEmpty()) {
                    this._︊︆ = other.overlayable_;
                    this._︈︆ &= -9;
                } else {
                    this._︊();
                    this._︊︆.addAll(other.overlayable_);
                }
                this.onChanged();
            }
        } else if (!other.overlayable_.isEmpty()) {
            if (this._︋︆.isEmpty()) {
                this._︋︆.dispose();
                this._︋︆ = null;
                this._︊︆ = other.overlayable_;
                this._︈︆ &= -9;
                RepeatedFieldBuilderV3 toolFingerprintsBuilder = null;
                if (Resources$ResourceTable.alwaysUseFieldBuilders()) {
                    if (this._︋︆ == null) {
                        this._︋︆ = new RepeatedFieldBuilderV3<>(this._︊︆, (this._︈︆ & 8) != 0, this.getParentForChildren(), this.isClean());
                        this._︊︆ = null;
                    }
                    toolFingerprintsBuilder = this._︋︆;
                }
                this._︋︆ = toolFingerprintsBuilder;
            } else {
                this._︋︆.addAllMessages(other.overlayable_);
            }
        }
        if (this._︀︆ == null) {
            if (!other.stagedId_.isEmpty()) {
                if (this._͏︆.isEmpty()) {
                    this._͏︆ = other.stagedId_;
                    this._︈︆ &= -17;
                } else {
                    // The same copy-on-write as _︌ and _᠍, for the list in _͏︆ with bit 16.
                    if ((this._︈︆ & 16) == 0) {
                        this._͏︆ = new ArrayList(this._͏︆);
                        this._︈︆ |= 16;
                    }
                    this._͏︆.addAll(other.stagedId_);
                }
                this.onChanged();
            }
        } else if (!other.stagedId_.isEmpty()) {
            if (this._︀︆.isEmpty()) {
                this._︀︆.dispose();
                this._︀︆ = null;
                this._͏︆ = other.stagedId_;
                this._︈︆ &= -17;
                RepeatedFieldBuilderV3 dynamicRefTablesBuilder = null;
                if (Resources$ResourceTable.alwaysUseFieldBuilders()) {
                    if (this._︀︆ == null) {
                        this._︀︆ = new RepeatedFieldBuilderV3<>(this._͏︆, (this._︈︆ & 16) != 0, this.getParentForChildren(), this.isClean());
                        this._͏︆ = null;
                    }
                    dynamicRefTablesBuilder = this._︀︆;
                }
                this._︀︆ = dynamicRefTablesBuilder;
            } else {
                this._︀︆.addAllMessages(other.stagedId_);
            }
        }
        // Unknown fields are merged last, after all known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final Resources$ResourceTable buildPartial() {
        Resources$ResourceTable result = new Resources$ResourceTable(this);
        result.memoizedIsInitialized = -1;
        RepeatedFieldBuilderV3 packagesBuilder = this._᠍︆;
        if (packagesBuilder == null) {
            if ((this._︈︆ & 2) != 0) {
                this._︉︆ = Collections.unmodifiableList(this._︉︆);
                this._︈︆ &= -3;
            }
            result._package_ = this._︉︆;
        } else {
            result._package_ = packagesBuilder.build();
        }
        RepeatedFieldBuilderV3 overlayablesBuilder = this._︌︆;
        if (overlayablesBuilder == null) {
            if ((this._︈︆ & 4) != 0) {
                this._᠌︆ = Collections.unmodifiableList(this._᠌︆);
                this._︈︆ &= -5;
            }
            result.type_ = this._᠌︆;
        } else {
            result.type_ = overlayablesBuilder.build();
        }
        RepeatedFieldBuilderV3 toolFingerprintsBuilder = this._︋︆;
        if (toolFingerprintsBuilder == null) {
            if ((this._︈︆ & 8) != 0) {
                this._︊︆ = Collections.unmodifiableList(this._︊︆);
                this._︈︆ &= -9;
            }
            result.overlayable_ = this._︊︆;
        } else {
            result.overlayable_ = toolFingerprintsBuilder.build();
        }
        RepeatedFieldBuilderV3 dynamicRefTablesBuilder = this._︀︆;
        if (dynamicRefTablesBuilder == null) {
            if ((this._︈︆ & 16) != 0) {
                this._͏︆ = Collections.unmodifiableList(this._͏︆);
                this._︈︆ &= -17;
            }
            result.stagedId_ = this._͏︆;
        } else {
            result.stagedId_ = dynamicRefTablesBuilder.build();
        }
        int bits = this._︈︆;
        // The pool is copied only when bit 1 is set. Otherwise the result keeps its own unset
        // value.
        if (bits != 0 && (bits & 1) != 0) {
            SingleFieldBuilderV3 stringPoolBuilder = this._︁︆;
            result.stringPool_ = stringPoolBuilder == null ? this._︍︆ : ((Resources$StringPool) stringPoolBuilder.build());
        }
        this.onBuilt();
        return result;
    }

    /**
     * Lazily makes the field builder for the string pool, seeded with the current pool or the
     * default instance. After this, _︍︆ is null and the field builder holds the value.
     */
    public final SingleFieldBuilderV3 _︃() {
        SingleFieldBuilderV3 stringPoolBuilder = this._︁︆;
        if (stringPoolBuilder == null) {
            Resources$StringPool stringPool = stringPoolBuilder == null ? this._︍︆ : ((Resources$StringPool) stringPoolBuilder.getMessage());
            if (stringPool == null) {
                stringPool = Resources$StringPool.DEFAULT_INSTANCE;
            }
            this._︁︆ = new SingleFieldBuilderV3<>(stringPool, this.getParentForChildren(), this.isClean());
            this._︍︆ = null;
        }
        return this._︁︆;
    }

    // Reads fields until the end of input or a zero tag.
    public final void _︈︆(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // A null registry fails here, before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                codedInputStream.readMessage(this._︃().getBuilder(), extensionRegistryLite);
                                // Bit 1 is set even when the nested pool is empty, so buildPartial
                                // still copies it.
                                this._︈︆ |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                Resources$Package resourcesPackage = (Resources$Package) codedInputStream.readMessage(
                                    Resources$Package.PARSER, extensionRegistryLite);
                                RepeatedFieldBuilderV3 packagesBuilder = this._᠍︆;
                                if (packagesBuilder == null) {
                                    this._︌();
                                    this._︉︆.add(resourcesPackage);
                                    continue;
                                }
                                packagesBuilder.addMessage(resourcesPackage);
                                continue;
                            }
                            if (tag == 26) {
                                Resources$Overlayable overlayable = (Resources$Overlayable) codedInputStream.readMessage(
                                    Resources$Overlayable.PARSER, extensionRegistryLite);
                                RepeatedFieldBuilderV3 overlayablesBuilder = this._︌︆;
                                if (overlayablesBuilder == null) {
                                    this._᠍();
                                    this._᠌︆.add(overlayable);
                                    continue;
                                }
                                overlayablesBuilder.addMessage(overlayable);
                                continue;
                            }
                            if (tag == 34) {
                                Resources$ToolFingerprint toolFingerprint = (Resources$ToolFingerprint) codedInputStream.readMessage(
                                    Resources$ToolFingerprint.PARSER, extensionRegistryLite);
                                RepeatedFieldBuilderV3 toolFingerprintsBuilder = this._︋︆;
                                if (toolFingerprintsBuilder == null) {
                                    this._︊();
                                    this._︊︆.add(toolFingerprint);
                                    continue;
                                }
                                toolFingerprintsBuilder.addMessage(toolFingerprint);
                                continue;
                            }
                            if (tag == 42) {
                                Resources$DynamicRefTable dynamicRefTable = (Resources$DynamicRefTable) codedInputStream.readMessage(
                                    Resources$DynamicRefTable.PARSER, extensionRegistryLite);
                                RepeatedFieldBuilderV3 dynamicRefTablesBuilder = this._︀︆;
                                if (dynamicRefTablesBuilder == null) {
                                    if ((this._︈︆ & 16) == 0) {
                                        this._͏︆ = new ArrayList(this._͏︆);
                                        this._︈︆ |= 16;
                                    }
                                    this._͏︆.add(dynamicRefTable);
                                    continue;
                                }
                                dynamicRefTablesBuilder.addMessage(dynamicRefTable);
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable thrown) {
                    // On failure, fields read so far stay in the builder, and the parent is still
                    // notified.
                    this.onChanged();
                    throw thrown;
                }
            }
            this.onChanged();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Copy-on-write for the list in _︊︆. Bit 8 marks it owned.
     */
    public final void _︊() {
        if ((this._︈︆ & 8) == 0) {
            this._︊︆ = new ArrayList(this._︊︆);
            this._︈︆ |= 8;
        }
    }

    /**
     * Copy-on-write for the list in _︉︆. Bit 2 marks it owned.
     */
    public final void _︌() {
        if ((this._︈︆ & 2) == 0) {
            this._︉︆ = new ArrayList(this._︉︆);
            this._︈︆ |= 2;
        }
    }

    @Override
    public final Resources$ResourceTable$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$ResourceTable$Builder mergeFrom(Message message) {
        // Same-type messages take the direct field merge. Any other message goes through the
        // generic merge in the superclass.
        if (message instanceof Resources$ResourceTable) {
            this.___2((Resources$ResourceTable) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    /**
     * Builder nested under parent, which is notified when this builder changes.
     */
    public Resources$ResourceTable$Builder(Object parent) {
        super(Resources$ResourceTable.asParent(parent));
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
