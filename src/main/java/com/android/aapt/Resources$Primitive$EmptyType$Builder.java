/*
 * Builds EmptyType messages, which declare no fields, so the only state a builder carries is the
 * unknown-field set of its base class. Stream input goes through mergeFromStream, which stores
 * every nonzero tag as an unknown field. Message input goes through mergeFrom(EmptyType), which
 * merges in the source's unknown fields. buildPartial wraps the current state in a new message,
 * and build adds an initialization check.
 */
package com.android.aapt;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

public final class Resources$Primitive$EmptyType$Builder extends GeneratedMessageV3.Builder<Resources$Primitive$EmptyType$Builder> implements Resources$Primitive$EmptyTypeOrBuilder {
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.emptyTypeFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Primitive$EmptyType.class, Resources$Primitive$EmptyType$Builder.class);
        return table;
    }

    public Resources$Primitive$EmptyType$Builder(Object parent) {
        // A non-null parent is notified through onChanged when this builder changes.
        super(Resources$Primitive$EmptyType.asParent(parent));
    }

    @Override
    public final boolean isInitialized() {
        // With no declared fields there is nothing required that could be missing.
        return true;
    }

    @Override
    public final Resources$Primitive$EmptyType$Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        this.mergeFromStream(stream, extensionRegistry);
        return this;
    }

    @Override
    public final Resources$Primitive$EmptyType$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.emptyTypeDescriptor;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Primitive$EmptyType.DEFAULT_INSTANCE;
    }

    @Override
    public final Message build() {
        Resources$Primitive$EmptyType emptyType = this.buildPartial();
        if(!emptyType.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(emptyType);
        }

        return emptyType;
    }

    @Override
    public final Resources$Primitive$EmptyType buildPartial() {
        Resources$Primitive$EmptyType emptyType = new Resources$Primitive$EmptyType(this);
        // The builder-based constructor leaves this byte at 0, which EmptyType.isInitialized reads
        // as known-incomplete; -1 makes it compute the answer, which is true.
        emptyType.memoizedIsInitialized = -1;
        this.onBuilt();
        return emptyType;
    }

    @Override
    public final Resources$Primitive$EmptyType$Builder mergeFrom(Message message) {
        if(message instanceof Resources$Primitive$EmptyType) {
            // The cast picks the typed overload below instead of recursing into this method.
            this.mergeFrom((Resources$Primitive$EmptyType)message);
            return this;
        }

        super.mergeFrom(message);
        return this;
    }

    @Override
    public final Resources$Primitive$EmptyType$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

    public final void mergeFrom(Resources$Primitive$EmptyType emptyType) {
        // Skips the default instance, avoiding a needless change notification.
        if(emptyType == Resources$Primitive$EmptyType.DEFAULT_INSTANCE) {
            return;
        }

        // Unknown fields are merged, not replaced, so fields taken from earlier sources are kept.
        this.mergeUnknownFields(emptyType.getUnknownFields());
        this.onChanged();
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        try {
            // Throws NullPointerException for a null registry before reading.
            extensionRegistry.getClass();
            int done = 0;
            while(done == 0) {
                try {
                    try {
                        // Keeps the checked-exception catch below legal.
                        if(false) {
                            throw (InvalidProtocolBufferException)null;
                        }

                        int tag = stream.readTag();
                        if(tag == 0) {
                            done = 1;
                            continue;
                        }

                        // No field is known to this message, so every nonzero tag goes to
                        // parseUnknownField; a false result (an end-group tag) stops the loop.
                        if(this.parseUnknownField(stream, extensionRegistry, tag)) {
                            continue;
                        }

                        done = 1;
                    }
                    catch(InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                }
                catch(Throwable e) {
                    // The parent is told of the change even on failure, since unknown fields read
                    // so far remain.
                    this.onChanged();
                    throw e;
                }
            }

            this.onChanged();
        }
        catch(Throwable thrown) {
            // Lets checked exceptions escape mergeFrom, whose signature declares none.
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
