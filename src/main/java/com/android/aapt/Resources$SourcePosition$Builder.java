/*
 * Builds SourcePosition messages holding two unsigned varint fields: a line number (field 1) and a
 * column (field 2). Values come in through the setters, through mergeFrom with another message, or
 * through mergeFromStream decoding wire data, and each path records presence in bitField0.
 * buildPartial copies only the fields whose bits are set into a new message, and build also runs
 * that message's isInitialized check. Each mutating path ends in onChanged, so a parent builder,
 * when one was given, learns of the change.
 */
package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$SourcePosition$Builder extends GeneratedMessageV3.Builder<Resources$SourcePosition$Builder> implements Resources$SourcePositionOrBuilder {
    public int column;
    /**
     * Presence mask: bit value 1 marks lineNumber as set and bit value 2 marks column.
     * buildPartial copies a field only when its bit is on, so a field never set builds as 0.
     */
    public int bitField0;
    public int lineNumber;

    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.sourcePositionDescriptor;
    }

    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.sourcePositionFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$SourcePosition.class, Resources$SourcePosition$Builder.class);
        return table;
    }

    /**
     * builderParent may be null for a standalone builder; otherwise it is cast to the
     * BuilderParent that onChanged notifies.
     */
    public Resources$SourcePosition$Builder(Object builderParent) {
        super(Resources$SourcePosition.asParent(builderParent));
    }

    public final Message getDefaultInstanceForType() {
        return Resources$SourcePosition.DEFAULT_INSTANCE;
    }

    public final Resources$SourcePosition$Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    public final Resources$SourcePosition$Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        super.setUnknownFields(unknownFieldSet);
        return this;
    }

    public final Resources$SourcePosition$Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        super.mergeUnknownFields(unknownFieldSet);
        return this;
    }

    public final Resources$SourcePosition build() {
        Resources$SourcePosition buildPartial = buildPartial();
        // buildPartial resets memoizedIsInitialized to -1, so this check computes afresh, caches 1
        // and returns true, because no field is required.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw newUninitializedMessageException(buildPartial);
    }

    public final Resources$SourcePosition buildPartial() {
        Resources$SourcePosition resources$SourcePosition = new Resources$SourcePosition(this);
        // Both fields are zeroed first; the bit tests below then overwrite only the fields that
        // were set.
        resources$SourcePosition.lineNumber = 0;
        resources$SourcePosition.column = 0;
        resources$SourcePosition.memoizedIsInitialized = -1;
        int i = this.bitField0;
        // Skips both bit tests when nothing was set.
        if (i != 0) {
            if ((i & 1) != 0) {
                resources$SourcePosition.lineNumber = this.lineNumber;
            }
            if ((i & 2) != 0) {
                resources$SourcePosition.column = this.column;
            }
        }
        onBuilt();
        return resources$SourcePosition;
    }

    public final Resources$SourcePosition$Builder mergeFrom(Message message) {
        // A message of this same type merges field by field below; any other Message goes to the
        // generic reflective merge in the superclass.
        if (message instanceof Resources$SourcePosition) {
            mergeFrom((Resources$SourcePosition) message);
            return this;
        }
        super.mergeFrom(message);
        return this;
    }

    public final void mergeFrom(Resources$SourcePosition resources$SourcePosition) {
        // Merging the shared default instance changes nothing, so it returns early without calling
        // onChanged.
        if (resources$SourcePosition == Resources$SourcePosition.DEFAULT_INSTANCE) {
            return;
        }
        if (resources$SourcePosition.lineNumber != 0) {
            setLineNumber(resources$SourcePosition.lineNumber);
        }
        if (resources$SourcePosition.column != 0) {
            setColumn(resources$SourcePosition.column);
        }
        // Unknown fields of the other message are merged as well, so data for fields this code
        // does not know survives a merge.
        super.mergeUnknownFields(resources$SourcePosition.getUnknownFields());
        onChanged();
    }

    public final boolean isInitialized() {
        // No field is required, so the builder always reports itself initialized.
        return true;
    }

    // Reads tags until the end of input: tag 8 is field 1, tag 16 is field 2, anything else goes to the unknown fields.
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // A null registry is rejected before any bytes are read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    if (tag != 0) {
                        // 8 is (1 << 3) | 0, field 1 with the varint wire type, and 16 is (2 << 3)
                        // | 0 for field 2.
                        if (tag == 8) {
                            // A repeated occurrence overwrites the earlier value, so the last one
                            // in the stream wins.
                            this.lineNumber = codedInputStream.readUInt32();
                            this.bitField0 |= 1;
                        } else if (tag != 16) {
                            // A false return from parseUnknownField ends the loop in the same way
                            // a 0 tag at the end of input does.
                            if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                done = true;
                            }
                        } else {
                            this.column = codedInputStream.readUInt32();
                            this.bitField0 |= 2;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A parse error that wraps an IOException is rethrown as that IOException.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // onChanged runs even on failure, so the fields decoded before the error are still
                // reported to a parent builder before the exception propagates.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    /**
     * Setting 0 still turns the presence bit on, but the built message writes nothing for 0, so
     * after a round trip it cannot be told apart from unset.
     */
    public final void setLineNumber(int i) {
        this.lineNumber = i;
        this.bitField0 |= 1;
        onChanged();
    }

    public final void setColumn(int i) {
        this.column = i;
        this.bitField0 |= 2;
        onChanged();
    }
}
