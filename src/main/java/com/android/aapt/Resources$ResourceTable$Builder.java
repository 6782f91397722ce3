package com.android.aapt;

import com.google.protobuf.AbstractMessage$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3$Builder;
import com.google.protobuf.GeneratedMessageV3$BuilderParent;
import com.google.protobuf.GeneratedMessageV3$FieldAccessorTable;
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
public final class Resources$ResourceTable$Builder extends GeneratedMessageV3$Builder<Resources$ResourceTable$Builder>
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
            throw AbstractMessage$Builder.newUninitializedMessageException(resourceTable);
        }
        return resourceTable;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$ResourceTable._︌︆;
    }

    @Override
    public final Descriptors$Descriptor getDescriptorForType() {
        return Resources._︀;
    }

    @Override
    public final GeneratedMessageV3$FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3$FieldAccessorTable fieldAccessorTable = Resources._︃;
        fieldAccessorTable.ensureFieldAccessorsInitialized(Resources$ResourceTable.class, Resources$ResourceTable$Builder.class);
        return fieldAccessorTable;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AbstractMessage$Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        this._︈︆(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final GeneratedMessageV3$Builder setUnknownFields(UnknownFieldSet unknownFields) {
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
        if (other == Resources$ResourceTable._︌︆) {
            return;
        }
        if (other._︈︆ != null) {
            Resources$StringPool stringPool = other._︋();
            SingleFieldBuilderV3 stringPoolBuilder = this._︁︆;
            if (stringPoolBuilder == null) {
                if ((this._︈︆ & 1) != 0) {
                    Resources$StringPool current = this._︍︆;
                    // A pool that is already set and not the default is merged field by field
                    // through its builder. Otherwise other's pool simply replaces it.
                    if (current != null && current != Resources$StringPool._︁︆) {
                        this._︈︆ |= 1;
                        this.onChanged();
                        ((Resources$StringPool$Builder) this._︃()._︁())._᠍(stringPool);
                    } else {
                        this._︍︆ = stringPool;
                    }
                } else {
                    this._︍︆ = stringPool;
                }
            } else {
                stringPoolBuilder._᠍(stringPool);
            }
            this._︈︆ |= 1;
            this.onChanged();
        }
        if (this._᠍︆ == null) {
            if (!other._︍︆.isEmpty()) {
                if (this._︉︆.isEmpty()) {
                    // When this list is empty, other's list is shared, not copied. Clearing bit 2
                    // marks it not owned, so the next add copies it first and never changes
                    // other's message.
                    this._︉︆ = other._︍︆;
                    this._︈︆ &= -3;
                } else {
                    this._︌();
                    this._︉︆.addAll(other._︍︆);
                }
                this.onChanged();
            }
        } else if (!other._︍︆.isEmpty()) {
            // An empty field builder is detached and dropped, and other's list is shared instead.
            // A new field builder is made over it only when Resources$ResourceTable._᠍() is true.
            if (this._᠍︆._︍.isEmpty()) {
                this._᠍︆._︈ = null;
                this._᠍︆ = null;
                this._︉︆ = other._︍︆;
                this._︈︆ &= -3;
                RepeatedFieldBuilderV3 packagesBuilder = null;
                if (Resources$ResourceTable._᠍()) {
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
                this._᠍︆._︍(other._︍︆);
            }
        }
        if (this._︌︆ == null) {
            if (!other._︁︆.isEmpty()) {
                if (this._᠌︆.isEmpty()) {
                    this._᠌︆ = other._︁︆;
                    this._︈︆ &= -5;
                } else {
                    this._᠍();
                    this._᠌︆.addAll(other._︁︆);
                }
                this.onChanged();
            }
        } else if (!other._︁︆.isEmpty()) {
            if (this._︌︆._︍.isEmpty()) {
                this._︌︆._︈ = null;
                this._︌︆ = null;
                this._᠌︆ = other._︁︆;
                this._︈︆ &= -5;
                RepeatedFieldBuilderV3 overlayablesBuilder = null;
                if (Resources$ResourceTable._᠌()) {
                    if (this._︌︆ == null) {
                        this._︌︆ = new RepeatedFieldBuilderV3<>(this._᠌︆, (this._︈︆ & 4) != 0, this.getParentForChildren(), this.isClean());
                        this._᠌︆ = null;
                    }
                    overlayablesBuilder = this._︌︆;
                }
                this._︌︆ = overlayablesBuilder;
            } else {
                this._︌︆._︍(other._︁︆);
            }
        }
        if (this._︋︆ == null) {
            if (!other._︉︆.isEmpty()) {
                if (this._︊︆.isEmpty()) {
                    this._︊︆ = other._︉︆;
                    this._︈︆ &= -9;
                } else {
                    this._︊();
                    this._︊︆.addAll(other._︉︆);
                }
                this.onChanged();
            }
        } else if (!other._︉︆.isEmpty()) {
            if (this._︋︆._︍.isEmpty()) {
                this._︋︆._︈ = null;
                this._︋︆ = null;
                this._︊︆ = other._︉︆;
                this._︈︆ &= -9;
                RepeatedFieldBuilderV3 toolFingerprintsBuilder = null;
                if (Resources$ResourceTable._︌()) {
                    if (this._︋︆ == null) {
                        this._︋︆ = new RepeatedFieldBuilderV3<>(this._︊︆, (this._︈︆ & 8) != 0, this.getParentForChildren(), this.isClean());
                        this._︊︆ = null;
                    }
                    toolFingerprintsBuilder = this._︋︆;
                }
                this._︋︆ = toolFingerprintsBuilder;
            } else {
                this._︋︆._︍(other._︉︆);
            }
        }
        if (this._︀︆ == null) {
            if (!other._᠍︆.isEmpty()) {
                if (this._͏︆.isEmpty()) {
                    this._͏︆ = other._᠍︆;
                    this._︈︆ &= -17;
                } else {
                    // The same copy-on-write as _︌ and _᠍, for the list in _͏︆ with bit 16.
                    if ((this._︈︆ & 16) == 0) {
                        this._͏︆ = new ArrayList(this._͏︆);
                        this._︈︆ |= 16;
                    }
                    this._͏︆.addAll(other._᠍︆);
                }
                this.onChanged();
            }
        } else if (!other._᠍︆.isEmpty()) {
            if (this._︀︆._︍.isEmpty()) {
                this._︀︆._︈ = null;
                this._︀︆ = null;
                this._͏︆ = other._᠍︆;
                this._︈︆ &= -17;
                RepeatedFieldBuilderV3 dynamicRefTablesBuilder = null;
                if (Resources$ResourceTable._︊()) {
                    if (this._︀︆ == null) {
                        this._︀︆ = new RepeatedFieldBuilderV3<>(this._͏︆, (this._︈︆ & 16) != 0, this.getParentForChildren(), this.isClean());
                        this._͏︆ = null;
                    }
                    dynamicRefTablesBuilder = this._︀︆;
                }
                this._︀︆ = dynamicRefTablesBuilder;
            } else {
                this._︀︆._︍(other._᠍︆);
            }
        }
        // Unknown fields are merged last, after all known fields.
        super.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
    }

    @Override
    public final Resources$ResourceTable buildPartial() {
        Resources$ResourceTable result = new Resources$ResourceTable(this);
        result._᠌︆ = -1;
        RepeatedFieldBuilderV3 packagesBuilder = this._᠍︆;
        if (packagesBuilder == null) {
            if ((this._︈︆ & 2) != 0) {
                this._︉︆ = Collections.unmodifiableList(this._︉︆);
                this._︈︆ &= -3;
            }
            result._︍︆ = this._︉︆;
        } else {
            result._︍︆ = packagesBuilder._᠍();
        }
        RepeatedFieldBuilderV3 overlayablesBuilder = this._︌︆;
        if (overlayablesBuilder == null) {
            if ((this._︈︆ & 4) != 0) {
                this._᠌︆ = Collections.unmodifiableList(this._᠌︆);
                this._︈︆ &= -5;
            }
            result._︁︆ = this._᠌︆;
        } else {
            result._︁︆ = overlayablesBuilder._᠍();
        }
        RepeatedFieldBuilderV3 toolFingerprintsBuilder = this._︋︆;
        if (toolFingerprintsBuilder == null) {
            if ((this._︈︆ & 8) != 0) {
                this._︊︆ = Collections.unmodifiableList(this._︊︆);
                this._︈︆ &= -9;
            }
            result._︉︆ = this._︊︆;
        } else {
            result._︉︆ = toolFingerprintsBuilder._᠍();
        }
        RepeatedFieldBuilderV3 dynamicRefTablesBuilder = this._︀︆;
        if (dynamicRefTablesBuilder == null) {
            if ((this._︈︆ & 16) != 0) {
                this._͏︆ = Collections.unmodifiableList(this._͏︆);
                this._︈︆ &= -17;
            }
            result._᠍︆ = this._͏︆;
        } else {
            result._᠍︆ = dynamicRefTablesBuilder._᠍();
        }
        int bits = this._︈︆;
        // The pool is copied only when bit 1 is set. Otherwise the result keeps its own unset
        // value.
        if (bits != 0 && (bits & 1) != 0) {
            SingleFieldBuilderV3 stringPoolBuilder = this._︁︆;
            result._︈︆ = stringPoolBuilder == null ? this._︍︆ : ((Resources$StringPool) stringPoolBuilder._︍());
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
            Resources$StringPool stringPool = stringPoolBuilder == null ? this._︍︆ : ((Resources$StringPool) stringPoolBuilder._︉());
            if (stringPool == null) {
                stringPool = Resources$StringPool._︁︆;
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
                        int tag = codedInputStream._᠍︄();
                        if (tag != 0) {
                            if (tag == 10) {
                                codedInputStream._͏︆(this._︃()._︁(), extensionRegistryLite);
                                // Bit 1 is set even when the nested pool is empty, so buildPartial
                                // still copies it.
                                this._︈︆ |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                Resources$Package resourcesPackage = (Resources$Package) codedInputStream._︋︆(
                                    Resources$Package._᠌︆, extensionRegistryLite);
                                RepeatedFieldBuilderV3 packagesBuilder = this._᠍︆;
                                if (packagesBuilder == null) {
                                    this._︌();
                                    this._︉︆.add(resourcesPackage);
                                    continue;
                                }
                                packagesBuilder._︉(resourcesPackage);
                                continue;
                            }
                            if (tag == 26) {
                                Resources$Overlayable overlayable = (Resources$Overlayable) codedInputStream._︋︆(
                                    Resources$Overlayable._᠌︆, extensionRegistryLite);
                                RepeatedFieldBuilderV3 overlayablesBuilder = this._︌︆;
                                if (overlayablesBuilder == null) {
                                    this._᠍();
                                    this._᠌︆.add(overlayable);
                                    continue;
                                }
                                overlayablesBuilder._︉(overlayable);
                                continue;
                            }
                            if (tag == 34) {
                                Resources$ToolFingerprint toolFingerprint = (Resources$ToolFingerprint) codedInputStream._︋︆(
                                    Resources$ToolFingerprint._᠍︆, extensionRegistryLite);
                                RepeatedFieldBuilderV3 toolFingerprintsBuilder = this._︋︆;
                                if (toolFingerprintsBuilder == null) {
                                    this._︊();
                                    this._︊︆.add(toolFingerprint);
                                    continue;
                                }
                                toolFingerprintsBuilder._︉(toolFingerprint);
                                continue;
                            }
                            if (tag == 42) {
                                Resources$DynamicRefTable dynamicRefTable = (Resources$DynamicRefTable) codedInputStream._︋︆(
                                    Resources$DynamicRefTable._᠍︆, extensionRegistryLite);
                                RepeatedFieldBuilderV3 dynamicRefTablesBuilder = this._︀︆;
                                if (dynamicRefTablesBuilder == null) {
                                    if ((this._︈︆ & 16) == 0) {
                                        this._͏︆ = new ArrayList(this._͏︆);
                                        this._︈︆ |= 16;
                                    }
                                    this._͏︆.add(dynamicRefTable);
                                    continue;
                                }
                                dynamicRefTablesBuilder._︉(dynamicRefTable);
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e._︋();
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
    public final GeneratedMessageV3$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final AbstractMessage$Builder mergeFrom(Message message) {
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
    public Resources$ResourceTable$Builder(GeneratedMessageV3$BuilderParent parent) {
        super(parent);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
