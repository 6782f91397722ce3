/*
 * Parses Resources$String messages by decoding a coded stream into a builder obtained from the
 * default instance's toBuilder, then returning that builder's buildPartial. Every failure leaves
 * as an InvalidProtocolBufferException: uninitialized-message errors are converted, and other
 * IOExceptions are wrapped with their message and cause.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$String$1 extends AbstractParser<Resources$String> {
    public Resources$String$1() {
    }

    public final Resources$String parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        Resources$String$Builder toBuilder = Resources$String.DEFAULT_INSTANCE.toBuilder();
        try {
            toBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            toBuilder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e2) {
            InvalidProtocolBufferException invalid = e2.asInvalidProtocolBufferException();
            toBuilder.buildPartial();
            throw invalid;
        } catch (IOException e3) {
            InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e3.getMessage(), e3);
            toBuilder.buildPartial();
            throw invalid;
        }
        // No initialization check is made here; the result is whatever the stream supplied.
        return toBuilder.buildPartial();
    }
}
