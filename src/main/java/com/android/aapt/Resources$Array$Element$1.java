/*
 * Parses an Array.Element from a protobuf stream by merging into a fresh builder and returning
 * buildPartial, so no initialization check runs. Every failure path attaches what was read so far
 * to the thrown InvalidProtocolBufferException, so callers can inspect the partial message.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$Array$Element$1 extends AbstractParser<Resources$Array$Element> {
    @Override
    public final Resources$Array$Element parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        Resources$Array$Element$Builder builder = Resources$Array$Element.DEFAULT_INSTANCE.toBuilder();
        try {
            builder.mergeFromStream(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(builder.buildPartial());
            throw e;
        } catch (UninitializedMessageException e) {
            // Missing-field errors and plain I/O errors are both turned into
            // InvalidProtocolBufferException, so callers handle one exception type that carries
            // the partial result.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            exception.setUnfinishedMessage(builder.buildPartial());
            throw exception;
        } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            exception.setUnfinishedMessage(builder.buildPartial());
            throw exception;
        }
        return builder.buildPartial();
    }

    public Resources$Array$Element$1() {
    }
}
