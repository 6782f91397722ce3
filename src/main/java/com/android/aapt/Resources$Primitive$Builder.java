/*
 * Accumulates one member of a oneof and turns it into an immutable Resources$Primitive message.
 * valueCase_ tracks the active member: it starts at 0 and is otherwise set to that member's field
 * number. value_ holds the boxed scalar or the nested message. The two message members can instead
 * be owned by lazily created nested builders, after which value_ is null for them. Input arrives
 * from the wire through mergeFromStream, which decodes tags, or from another message through
 * mergePrimitive. buildPartial then copies the case and value into a new message, taking the
 * nested message from its builder when one exists.
 */
package com.android.aapt;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

public final class Resources$Primitive$Builder extends GeneratedMessageV3.Builder<Resources$Primitive$Builder> implements Resources$PrimitiveOrBuilder {
    /**
     * Field number of the active oneof member, 1 to 14, or 0 before any member is set;
     * buildPartial and both merge paths decide from it how to read value_.
     */
    public int valueCase_;
    /**
     * Holds a boxed Float, Integer or Boolean for scalar members, or a NullType or EmptyType
     * message for cases 1 and 2 while no nested builder owns them; it is set to null when a nested
     * builder takes over.
     */
    public Object value_;
    /**
     * Created on the first call to getNullTypeFieldBuilder and never cleared here; once present,
     * it rather than value_ holds the case-1 message.
     */
    public SingleFieldBuilderV3 nullTypeBuilder_;
    /**
     * Counterpart of nullTypeBuilder_ for the case-2 message, created by getEmptyTypeFieldBuilder.
     */
    public SingleFieldBuilderV3 emptyTypeBuilder_;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.primitiveFieldAccessorTable;
        // Binds the shared accessor table to the message and builder classes on first use, so
        // descriptor-driven field access can find the generated accessors.
        table.ensureFieldAccessorsInitialized(Resources$Primitive.class, Resources$Primitive$Builder.class);
        return table;
    }

    public Resources$Primitive$Builder() {
        // No parent is passed, so nothing is notified of changes, and no oneof member is set yet.
        super(null);
        this.valueCase_ = 0;
    }

    public Resources$Primitive$Builder(Object parent) {
        // Attaches this builder to a parent builder that onChanged notifies; the argument is cast
        // to BuilderParent.
        super(Resources$Primitive.asParent(parent));
    }

    @Override
    public final boolean isInitialized() {
        // Every member is optional, so the builder never reports missing fields.
        return true;
    }

    @Override
    public final Resources$Primitive$Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        // Decoding is delegated to mergeFromStream, which merges into the current contents instead
        // of clearing them first.
        this.mergeFromStream(stream, extensionRegistry);
        return this;
    }

    @Override
    public final Resources$Primitive$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.primitiveDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Primitive.DEFAULT_INSTANCE;
    }

    @Override
    public final Message build() {
        Resources$Primitive primitive = this.buildPartial();
        // Differs from buildPartial only in failing with an UninitializedMessageException when the
        // new message reports itself incomplete.
        if(!primitive.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(primitive);
        }

        return primitive;
    }

    @Override
    public final Resources$Primitive buildPartial() {
        Resources$Primitive primitive = new Resources$Primitive(this);
        // -1 marks the new message's initialization check as not yet computed, so its
        // isInitialized works it out afresh.
        primitive.memoizedIsInitialized = -1;
        primitive.valueCase_ = this.valueCase_;
        primitive.value_ = this.value_;
        // A nested builder wins over value_ only when its member is the active case; a builder
        // left behind after switching to, say, a float (case 3) is ignored and the Float in value_
        // is used.
        if(this.valueCase_ == 1 && this.nullTypeBuilder_ != null) {
            primitive.value_ = this.nullTypeBuilder_.build();
        }

        if(this.valueCase_ == 2 && this.emptyTypeBuilder_ != null) {
            primitive.value_ = this.emptyTypeBuilder_.build();
        }

        // Tells the base builder that a message was produced from its current state.
        this.onBuilt();
        return primitive;
    }

    @Override
    public final Resources$Primitive$Builder mergeFrom(Message message) {
        // Same-type messages take the typed merge; any other Message goes through the generic
        // descriptor-driven merge of the base class.
        if(message instanceof Resources$Primitive) {
            this.mergePrimitive((Resources$Primitive)message);
            return this;
        }

        super.mergeFrom(message);
        return this;
    }

    @Override
    public final Resources$Primitive$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

    public final void mergePrimitive(Resources$Primitive primitive) {
        // Merging the shared default instance changes nothing, so it returns without touching
        // unknown fields or notifying the parent.
        if(primitive == Resources$Primitive.DEFAULT_INSTANCE) {
            return;
        }

        // The case enum's ordinals do not follow the field numbers.
        switch(primitive.getOneofValueCase().ordinal()) {
            // Null-type member: merges into the existing value when case 1 is already active,
            // otherwise replaces whichever member was set.
            case 0: {
                Resources$Primitive$NullType nullType = primitive.getNullValue();
                if(this.nullTypeBuilder_ == null) {
                    // With no nested builder, a non-default case-1 value is combined with the
                    // incoming one through a temporary builder; a default value or a value of
                    // another case is simply replaced.
                    if(this.valueCase_ == 1 && this.value_ != Resources$Primitive$NullType.DEFAULT_INSTANCE) {
                        Resources$Primitive$NullType$Builder builder = Resources$Primitive$NullType.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom((Resources$Primitive$NullType)this.value_);
                        builder.mergeFrom(nullType);
                        this.value_ = builder.buildPartial();
                    }
                    else {
                        this.value_ = nullType;
                    }

                    this.onChanged();
                }
                else if(this.valueCase_ == 1) {
                    this.nullTypeBuilder_.mergeFrom(nullType);
                }
                else {
                    this.nullTypeBuilder_.setMessage(nullType);
                }

                // Set only after the branches, so the checks above still see the previous case.
                this.valueCase_ = 1;
                break;
            }
            case 1: {
                // Mirrors the null-type branch for the empty-type member, case 2.
                Resources$Primitive$EmptyType emptyType = primitive.getEmptyValue();
                if(this.emptyTypeBuilder_ == null) {
                    if(this.valueCase_ == 2 && this.value_ != Resources$Primitive$EmptyType.DEFAULT_INSTANCE) {
                        Resources$Primitive$EmptyType$Builder builder = Resources$Primitive$EmptyType.DEFAULT_INSTANCE.toBuilder();
                        builder.mergeFrom((Resources$Primitive$EmptyType)this.value_);
                        builder.mergeFrom(emptyType);
                        this.value_ = builder.buildPartial();
                    }
                    else {
                        this.value_ = emptyType;
                    }

                    this.onChanged();
                }
                else if(this.valueCase_ == 2) {
                    this.emptyTypeBuilder_.mergeFrom(emptyType);
                }
                else {
                    this.emptyTypeBuilder_.setMessage(emptyType);
                }

                this.valueCase_ = 2;
                break;
            }
            case 2: {
                // Scalar members replace value_ outright with no merging; ordinal 2, for example,
                // stores the float and sets case 3.
                this.value_ = primitive.getFloatValue();
                this.valueCase_ = 3;
                this.onChanged();
                break;
            }
            case 3: {
                // Ordinal 3 maps to field 13, so valueCase_ must get the field number and not the
                // ordinal, matching what mergeFromStream and buildPartial expect.
                this.value_ = primitive.getDimensionValue();
                this.valueCase_ = 13;
                this.onChanged();
                break;
            }
            case 4: {
                this.value_ = primitive.getFractionValue();
                this.valueCase_ = 14;
                this.onChanged();
                break;
            }
            case 5: {
                this.value_ = primitive.getIntDecimalValue();
                this.valueCase_ = 6;
                this.onChanged();
                break;
            }
            case 6: {
                this.value_ = primitive.getIntHexadecimalValue();
                this.valueCase_ = 7;
                this.onChanged();
                break;
            }
            case 7: {
                this.value_ = primitive.getBooleanValue();
                this.valueCase_ = 8;
                this.onChanged();
                break;
            }
            case 8: {
                this.value_ = primitive.getColorArgb8Value();
                this.valueCase_ = 9;
                this.onChanged();
                break;
            }
            case 9: {
                this.value_ = primitive.getColorRgb8Value();
                this.valueCase_ = 10;
                this.onChanged();
                break;
            }
            case 10: {
                this.value_ = primitive.getColorArgb4Value();
                this.valueCase_ = 11;
                this.onChanged();
                break;
            }
            case 11: {
                this.value_ = primitive.getColorRgb4Value();
                this.valueCase_ = 12;
                this.onChanged();
                break;
            }
            case 12: {
                // These last two ordinals, 12 and 13, carry the low field numbers 4 and 5.
                this.value_ = primitive.getDimensionValueDeprecated();
                this.valueCase_ = 4;
                this.onChanged();
                break;
            }
            case 13: {
                this.value_ = primitive.getFractionValueDeprecated();
                this.valueCase_ = 5;
                this.onChanged();
                break;
            }
            default: {
                // Ordinals outside 0 to 13 copy no member and leave the current value as it is.
                break;
            }
        }

        // Unknown fields are merged on every path past the default-instance check, including when
        // no member was copied.
        this.mergeUnknownFields(primitive.getUnknownFields());
        this.onChanged();
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        try {
            // getClass throws NullPointerException for a null registry before any byte is read.
            extensionRegistry.getClass();
            int done = 0;
            // Reads tag by tag until end of input (tag 0) or until parseUnknownField returns
            // false.
            while(done == 0) {
                try {
                    try {
                        // Keeps the checked-exception catch below legal.
                        if(false) {
                            throw (InvalidProtocolBufferException)null;
                        }

                        int tag = stream.readTag();
                        // Each tag is the field number times 8 plus the wire type: 10 is field 1
                        // length-delimited, 29 is field 3 as 32-bit fixed (a float), 48 is field 6
                        // as a varint.
                        switch(tag) {
                            case 0: {
                                done = 1;
                                break;
                            }
                            case 10: {
                                // The nested message is read straight into the field builder,
                                // which is created and seeded on demand, so repeated occurrences
                                // merge instead of replacing each other.
                                stream.readMessage(this.getNullTypeFieldBuilder().getBuilder(), extensionRegistry);
                                this.valueCase_ = 1;
                                break;
                            }
                            case 18: {
                                stream.readMessage(this.getEmptyTypeFieldBuilder().getBuilder(), extensionRegistry);
                                this.valueCase_ = 2;
                                break;
                            }
                            case 29: {
                                this.value_ = stream.readFloat();
                                this.valueCase_ = 3;
                                break;
                            }
                            case 37: {
                                // Tags 37 and 45 are fields 4 and 5, also decoded as floats;
                                // mergePrimitive reads them through the deprecated dimension and
                                // fraction getters.
                                this.value_ = stream.readFloat();
                                this.valueCase_ = 4;
                                break;
                            }
                            case 45: {
                                this.value_ = stream.readFloat();
                                this.valueCase_ = 5;
                                break;
                            }
                            case 48: {
                                this.value_ = stream.readInt32();
                                this.valueCase_ = 6;
                                break;
                            }
                            case 56: {
                                // readUInt32 returns a Java int, so values above 2^31-1 are stored
                                // as negative Integers; 0xFF000000, for example, becomes
                                // -16777216.
                                this.value_ = stream.readUInt32();
                                this.valueCase_ = 7;
                                break;
                            }
                            case 64: {
                                this.value_ = Boolean.valueOf(stream.readBool());
                                this.valueCase_ = 8;
                                break;
                            }
                            case 72: {
                                this.value_ = stream.readUInt32();
                                this.valueCase_ = 9;
                                break;
                            }
                            case 80: {
                                this.value_ = stream.readUInt32();
                                this.valueCase_ = 10;
                                break;
                            }
                            case 88: {
                                this.value_ = stream.readUInt32();
                                this.valueCase_ = 11;
                                break;
                            }
                            case 96: {
                                this.value_ = stream.readUInt32();
                                this.valueCase_ = 12;
                                break;
                            }
                            case 104: {
                                this.value_ = stream.readUInt32();
                                this.valueCase_ = 13;
                                break;
                            }
                            case 112: {
                                this.value_ = stream.readUInt32();
                                this.valueCase_ = 14;
                                break;
                            }
                            default: {
                                // Unrecognized tags are kept as unknown fields so they are written
                                // out again; a false result, given for an end-group tag, ends this
                                // message.
                                if(!this.parseUnknownField(stream, extensionRegistry, tag)) {
                                    done = 1;
                                }
                                break;
                            }
                        }
                    }
                    catch(InvalidProtocolBufferException e) {
                        // Turns a wrapped IOException back into the underlying IOException before
                        // it propagates.
                        throw e.unwrapIOException();
                    }
                }
                catch(Throwable e) {
                    // The parent is notified even when parsing fails, because fields read before
                    // the error stay in the builder.
                    this.onChanged();
                    throw e;
                }
            }

            this.onChanged();
        }
        catch(Throwable thrown) {
            // Passes checked exceptions through although mergeFrom's overriding signature declares
            // none.
            throw rethrow(thrown);
        }
    }

    /**
     * Lazily creates the case-1 builder, seeding it with the current value when case 1 is active
     * and with the default instance otherwise; ownership then moves to the builder and value_ is
     * cleared.
     */
    public final SingleFieldBuilderV3 getNullTypeFieldBuilder() {
        if(this.nullTypeBuilder_ == null) {
            if(this.valueCase_ != 1) {
                this.value_ = Resources$Primitive$NullType.DEFAULT_INSTANCE;
            }

            this.nullTypeBuilder_ = new SingleFieldBuilderV3(((Resources$Primitive$NullType)this.value_), this.getParentForChildren(), this.isClean());
            this.value_ = null;
        }

        // Fetching the builder selects the null-type member even if another member was set, so
        // this is called only when a field-1 tag is read.
        this.valueCase_ = 1;
        this.onChanged();
        return this.nullTypeBuilder_;
    }

    public final SingleFieldBuilderV3 getEmptyTypeFieldBuilder() {
        // Same hand-over as getNullTypeFieldBuilder, for the empty-type member and case 2.
        if(this.emptyTypeBuilder_ == null) {
            if(this.valueCase_ != 2) {
                this.value_ = Resources$Primitive$EmptyType.DEFAULT_INSTANCE;
            }

            this.emptyTypeBuilder_ = new SingleFieldBuilderV3(((Resources$Primitive$EmptyType)this.value_), this.getParentForChildren(), this.isClean());
            this.value_ = null;
        }

        this.valueCase_ = 2;
        this.onChanged();
        return this.emptyTypeBuilder_;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // return type only lets callers write throw rethrow(...).
        throw (T)thrown;
    }
}
