/*
 * Holds one resource value as a protobuf message in which at most one of seven member messages is
 * set. valueCase_ records which member is set (0 for none, 1 to 7 for each kind), and value holds
 * that member. Each getter checks valueCase_ and returns value cast to its type, or that type's
 * default instance when a different case is set. writeTo, getSerializedSize, equals and hashCode
 * all branch on the same case number, and each member is written under a wire field number equal
 * to its case. The serialized size and the hash are cached on first computation.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$Item extends GeneratedMessageV3 implements Resources$ItemOrBuilder {
    /**
     * Shared empty message with valueCase_ 0; toBuilder compares against this one instance, and
     * newBuilderForType and getDefaultInstanceForType hand it out.
     */
    public static final Resources$Item DEFAULT_INSTANCE = new Resources$Item();
    public static final Parser PARSER = new Resources$Item$1();
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized;
    /**
     * Selects which member value holds; every getter, writeTo and getSerializedSize test this
     * number before touching value.
     */
    public int valueCase_;
    /**
     * Holds the set member; its runtime type must match valueCase_, or the getters' casts throw
     * ClassCastException.
     */
    public Object value;

    public Resources$Item() {
        // Starts with no member set and the initialization check not yet cached.
        this.valueCase_ = 0;
        this.memoizedIsInitialized = (byte) -1;
    }

    public Resources$Item(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Resources.itemFieldAccessorTable is shared; ensureFieldAccessorsInitialized binds it to
        // this class and its builder before reflective access uses it.
        GeneratedMessageV3.FieldAccessorTable table = Resources.itemFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Item.class, Resources$Item$Builder.class);
        return table;
    }

    /**
     * Maps the stored number to the enum, e.g. valueCase_ 5 gives FILE; a number outside 0 to 7
     * gives null.
     */
    public final Resources$Item$ValueCase getValueCase() {
        switch (this.valueCase_) {
            case 0:
                return Resources$Item$ValueCase.VALUE_NOT_SET;
            case 1:
                return Resources$Item$ValueCase.REF;
            case 2:
                return Resources$Item$ValueCase.STR;
            case 3:
                return Resources$Item$ValueCase.RAW_STR;
            case 4:
                return Resources$Item$ValueCase.STYLED_STR;
            case 5:
                return Resources$Item$ValueCase.FILE;
            case 6:
                return Resources$Item$ValueCase.ID;
            case 7:
                return Resources$Item$ValueCase.PRIM;
            default:
                return null;
        }
    }

    /**
     * Returns the default Reference rather than null when case 1 is not set, so callers must use
     * getValueCase to tell whether a reference was actually set.
     */
    public final Resources$Reference getRef() {
        if (this.valueCase_ == 1) {
            return (Resources$Reference) this.value;
        }
        return Resources$Reference.DEFAULT_INSTANCE;
    }

    public final Resources$String getStr() {
        if (this.valueCase_ == 2) {
            return (Resources$String) this.value;
        }
        return Resources$String.DEFAULT_INSTANCE;
    }

    public final Resources$RawString getRawStr() {
        if (this.valueCase_ == 3) {
            return (Resources$RawString) this.value;
        }
        return Resources$RawString.DEFAULT_INSTANCE;
    }

    public final Resources$StyledString getStyledStr() {
        if (this.valueCase_ == 4) {
            return (Resources$StyledString) this.value;
        }
        return Resources$StyledString.DEFAULT_INSTANCE;
    }

    public final Resources$FileReference getFile() {
        if (this.valueCase_ == 5) {
            return (Resources$FileReference) this.value;
        }
        return Resources$FileReference.DEFAULT_INSTANCE;
    }

    public final Resources$Id getId() {
        if (this.valueCase_ == 6) {
            return (Resources$Id) this.value;
        }
        return Resources$Id.DEFAULT_INSTANCE;
    }

    public final Resources$Primitive getPrim() {
        if (this.valueCase_ == 7) {
            return (Resources$Primitive) this.value;
        }
        return Resources$Primitive.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 returns at once; -1 falls through to the check below.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        // No member is inspected, so the first uncached call records and returns true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Only one branch can match because valueCase_ holds a single number, e.g. case 4 writes a
        // StyledString as field 4; with case 0 only unknown fields are written.
        if (this.valueCase_ == 1) {
            output.writeMessage(1, (Resources$Reference) this.value);
        }
        if (this.valueCase_ == 2) {
            output.writeMessage(2, (Resources$String) this.value);
        }
        if (this.valueCase_ == 3) {
            output.writeMessage(3, (Resources$RawString) this.value);
        }
        if (this.valueCase_ == 4) {
            output.writeMessage(4, (Resources$StyledString) this.value);
        }
        if (this.valueCase_ == 5) {
            output.writeMessage(5, (Resources$FileReference) this.value);
        }
        if (this.valueCase_ == 6) {
            output.writeMessage(6, (Resources$Id) this.value);
        }
        if (this.valueCase_ == 7) {
            output.writeMessage(7, (Resources$Primitive) this.value);
        }
        // Unknown fields kept from parsing are written after the known member, so they survive a
        // round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; once computed, the total is reused by later calls.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.valueCase_ == 1) {
            // This first branch assigns instead of adding; since size was just reset to 0, the
            // result is the same.
            size = CodedOutputStream.computeMessageSize(1, (Resources$Reference) this.value) + 0;
        }
        if (this.valueCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (Resources$String) this.value);
        }
        if (this.valueCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (Resources$RawString) this.value);
        }
        if (this.valueCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (Resources$StyledString) this.value);
        }
        if (this.valueCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (Resources$FileReference) this.value);
        }
        if (this.valueCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (Resources$Id) this.value);
        }
        if (this.valueCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (Resources$Primitive) this.value);
        }
        // Adds the unknown fields' encoded length, so the total covers everything writeTo emits.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A message of another type goes to the superclass comparison instead of returning false
        // outright.
        if (!(obj instanceof Resources$Item)) {
            return super.equals(obj);
        }
        boolean result;
        Resources$Item other = (Resources$Item) obj;
        // Different cases mean the messages are unequal before any member is compared; with the
        // same case, only that one member is compared below.
        if (!getValueCase().equals(other.getValueCase())) {
            return false;
        }
        switch (this.valueCase_) {
            case 1:
                if (!getRef().equals(other.getRef())) {
                    return false;
                }
                break;
            case 2:
                if (!getStr().equals(other.getStr())) {
                    return false;
                }
                break;
            case 3:
                if (!getRawStr().equals(other.getRawStr())) {
                    return false;
                }
                break;
            case 4:
                if (!getStyledStr().equals(other.getStyledStr())) {
                    return false;
                }
                break;
            case 5:
                if (!getFile().equals(other.getFile())) {
                    return false;
                }
                break;
            case 6:
                if (!getId().equals(other.getId())) {
                    return false;
                }
                break;
            case 7:
                if (!getPrim().equals(other.getPrim())) {
                    return false;
                }
                break;
        }
        // Messages with equal members still differ if their retained unknown fields differ.
        if (getUnknownFields().equals(other.getUnknownFields())) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a message whose hash really is 0 recomputes it on every
        // call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Seeds the hash with the message descriptor's hash plus the constant 779.
        hash = Resources.itemDescriptor.hashCode() + 779;
        // Only the set member contributes: its case number and the constants 37 and 53 go to
        // HashCombiner.combine, then the member's own hash is added; case 0 skips this step.
        switch (this.valueCase_) {
            case 1:
                hash = HashCombiner.combine(hash, 37, 1, 53) + getRef().hashCode();
                break;
            case 2:
                hash = HashCombiner.combine(hash, 37, 2, 53) + getStr().hashCode();
                break;
            case 3:
                hash = HashCombiner.combine(hash, 37, 3, 53) + getRawStr().hashCode();
                break;
            case 4:
                hash = HashCombiner.combine(hash, 37, 4, 53) + getStyledStr().hashCode();
                break;
            case 5:
                hash = HashCombiner.combine(hash, 37, 5, 53) + getFile().hashCode();
                break;
            case 6:
                hash = HashCombiner.combine(hash, 37, 6, 53) + getId().hashCode();
                break;
            case 7:
                hash = HashCombiner.combine(hash, 37, 7, 53) + getPrim().hashCode();
                break;
            default:
                break;
        }
        // Folds in the unknown fields, matching equals, which also compares them.
        hash = (hash * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        // The builder is seeded from the empty default instance, so it starts with no member set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Resources$Item$Builder toBuilder() {
        Resources$Item$Builder builder;
        // The default instance has nothing to copy, so the merge is skipped; any other message is
        // merged into the new builder.
        if (this == DEFAULT_INSTANCE) {
            builder = new Resources$Item$Builder();
        } else {
            builder = new Resources$Item$Builder();
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The builder is nested under a parent builder, and its case is set to none before it is
        // returned.
        Resources$Item$Builder builder = new Resources$Item$Builder(parent);
        builder.valueCase_ = 0;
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

    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new Resources$Item();
    }

    /**
     * An argument that isn't a BuilderParent throws ClassCastException; null passes through as
     * null.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
