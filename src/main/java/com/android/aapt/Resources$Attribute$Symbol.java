/*
 * Immutable protobuf message for one attribute symbol: an optional Source (field 1), a name (field
 * 2), an optional Reference (field 3) and two uint32 values, type (field 4) and flags (field 5).
 * writeTo and getSerializedSize walk the same fields in the same order and skip each one left at
 * its default, so a change to one must be mirrored in the other. getSerializedSize caches its
 * total in memoizedSize. getName turns a ByteString name into a String once and stores it back.
 * Builders come from toBuilder, which merges this message into a fresh builder.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$Attribute$Symbol extends GeneratedMessageV3 implements Resources$Attribute$SymbolOrBuilder {
    public static final Resources$Attribute$Symbol DEFAULT_INSTANCE;
    public static final Parser PARSER;
    // Holds either a String or a ByteString until first decoded
    public volatile Object name_;
    /**
     * Null means field 1 is absent: getSource then returns the Source default instance, and
     * writeTo, getSerializedSize, equals and hashCode treat the field as missing.
     */
    public Resources$Source source_;
    /**
     * Null means field 3 is absent, handled the same way as source_ through getReference.
     */
    public Resources$Reference reference_;
    // -1: not yet computed, 0: not initialized, 1: initialized
    public byte memoizedIsInitialized;
    /**
     * Field 4, written as uint32 only when nonzero.
     */
    public int type_;
    /**
     * Field 5, written as uint32 only when nonzero.
     */
    public int flags_;

    public Resources$Attribute$Symbol(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public Resources$Attribute$Symbol() {
        this.name_ = "";
        this.type_ = 0;
        this.flags_ = 0;
        // -1 means the first isInitialized call decides and stores the state.
        this.memoizedIsInitialized = -1;
        this.name_ = "";
    }

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Attribute$Symbol();
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.attributeSymbolFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Attribute$Symbol.class, Resources$Attribute$Symbol$Builder.class);
        return table;
    }

    public final Resources$Source getSource() {
        return this.source_ == null ? Resources$Source.DEFAULT_INSTANCE
                : this.source_;
    }

    /**
     * After the first decode, name_ holds the String, so later calls skip toStringUtf8.
     */
    public final String getName() {
        Object ref = this.name_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            this.name_ = s;
            return s;
        }
    }

    public final Resources$Reference getReference() {
        return this.reference_ == null ? Resources$Reference.DEFAULT_INSTANCE
                : this.reference_;
    }

    /**
     * No field is required, so an unset state (-1) becomes 1 and the result is true; this method
     * never stores 0.
     */
    @Override
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if(state == 1) {
            return true;
        } else if(state == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream stream) throws IOException {
        // A symbol with every field at its default writes only its unknown fields.
        if (this.source_ != null) {
            stream.writeMessage(1, this.getSource());
        }

        if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
            GeneratedMessageV3.writeString(stream, 2, this.name_);
        }

        if (this.reference_ != null) {
            stream.writeMessage(3, this.getReference());
        }

        if (this.type_ != 0) {
            stream.writeUInt32(4, this.type_);
        }

        if (this.flags_ != 0) {
            stream.writeUInt32(5, this.flags_);
        }

        // Unknown fields read during parsing are written last, so they survive a parse-and-write
        // round trip.
        this.getUnknownFields().writeTo(stream);
    }

    @Override
    public final int getSerializedSize() {
        // Any cached value other than -1 is returned as is, so it stays valid only while the
        // message does not change.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.source_ != null) {
                size += CodedOutputStream.computeMessageSize(1, this.getSource());
            }

            if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
                size += GeneratedMessageV3.computeStringSize(2, this.name_);
            }

            if (this.reference_ != null) {
                size += CodedOutputStream.computeMessageSize(3, this.getReference());
            }

            if (this.type_ != 0) {
                size += CodedOutputStream.computeUInt32Size(4, this.type_);
            }

            if (this.flags_ != 0) {
                size += CodedOutputStream.computeUInt32Size(5, this.flags_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof Resources$Attribute$Symbol)) {
            return super.equals(obj);
        } else {
            Resources$Attribute$Symbol other = (Resources$Attribute$Symbol)obj;
            boolean equal;
            // Each source must be present on both sides or absent on both; contents are compared
            // only when present.
            if((this.source_ != null) == (other.source_ != null)) {
                if(this.source_ != null) {
                    equal = this.getSource().equals(other.getSource());
                    if(!equal) {
                        return false;
                    }
                }

                // getName decodes both sides, so a String name and a ByteString holding the same
                // UTF-8 text compare equal.
                equal = this.getName().equals(other.getName());
                if(!equal) {
                    return false;
                } else if(this.reference_ != null == (other.reference_ != null)) {
                    if(this.reference_ != null) {
                        equal = this.getReference().equals(other.getReference());
                        if(!equal) {
                            return false;
                        }
                    }

                    if(this.type_ != other.type_) {
                        return false;
                    } else if(this.flags_ != other.flags_) {
                        return false;
                    } else {
                        return this.getUnknownFields().equals(other.getUnknownFields());
                    }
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
        // Zero means not yet computed, so a hash that really comes out as zero is recomputed on
        // every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = Resources.attributeSymbolDescriptor.hashCode() + 779;
            // Source and reference contribute only when present, while the name is mixed in even
            // when it is empty.
            if (this.source_ != null) {
                hash = HashCombiner.combine(hash, 37, 1, 53) + this.getSource().hashCode();
            }

            hash = HashCombiner.combine(hash, 37, 2, 53);
            hash = this.getName().hashCode() + hash;
            if (this.reference_ != null) {
                hash = HashCombiner.combine(hash, 37, 3, 53);
                hash = this.getReference().hashCode() + hash;
            }

            hash = HashCombiner.combine(hash, 37, 4, 53);
            // type_ and flags_ are folded in together before the multiply by 29, and the unknown
            // fields are added last.
            hash = (HashCombiner.mixValueAndField(hash, this.type_, 37, 5, 53) + this.flags_) * 29;
            hash = this.getUnknownFields().hashCode() + hash;
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    @Override
    public final Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Resources$Attribute$Symbol$Builder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is returned without a
        // merge.
        if (this == DEFAULT_INSTANCE) {
            return new Resources$Attribute$Symbol$Builder();
        }
        Resources$Attribute$Symbol$Builder builder = new Resources$Attribute$Symbol$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Resources$Attribute$Symbol$Builder builder = new Resources$Attribute$Symbol$Builder(parent);
        // A builder attached to a parent starts with an empty name.
        builder.name_ = "";
        return builder;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    static {
        DEFAULT_INSTANCE = new Resources$Attribute$Symbol();
        PARSER = new Resources$Attribute$Symbol$1();
    }

    /**
     * Unchecked cast: null passes through, and any object that is not a BuilderParent throws
     * ClassCastException.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
