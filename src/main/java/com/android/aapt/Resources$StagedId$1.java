/*
 * Parses StagedId messages by decoding a coded stream into a new builder taken from the default
 * instance. On any failure, the fields read so far are built with buildPartial and attached as the
 * unfinished message to the InvalidProtocolBufferException that is thrown.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$StagedId$1 extends AbstractParser<Resources$StagedId> {
    public Resources$StagedId$1() {
    }

    public final Resources$StagedId parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        Resources$StagedId$Builder builder = Resources$StagedId.DEFAULT_INSTANCE.toBuilder();
        try {
            builder.mergeFromStream(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(builder.buildPartial());
            throw e;
        } catch (UninitializedMessageException e2) {
            // An uninitialized-message failure is converted to the parse exception type before the
            // partial result is attached.
            InvalidProtocolBufferException invalid = e2.asInvalidProtocolBufferException();
            invalid.setUnfinishedMessage(builder.buildPartial());
            throw invalid;
        } catch (IOException e3) {
            // Other I/O errors are wrapped, keeping their message and cause, so every failure
            // leaves as InvalidProtocolBufferException.
            InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e3.getMessage(), e3);
            invalid.setUnfinishedMessage(builder.buildPartial());
            throw invalid;
        }
        // No initialization check is made here; AbstractParser's non-partial parse methods perform
        // it.
        return builder.buildPartial();
    }
}
