/*
 * Parses a Resources$Attribute from a protobuf stream by merging into a builder started from the
 * default instance, then returns buildPartial without an initialization check. On failure, the
 * partially read message is attached to the thrown InvalidProtocolBufferException.
 * UninitializedMessageException and plain IOException are first converted to that type.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$Attribute$1 extends AbstractParser<Resources$Attribute> {
    @Override
    public final Resources$Attribute parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        Resources$Attribute$Builder builder = Resources$Attribute.DEFAULT_INSTANCE.toBuilder();
        try {
            builder.mergeFromStream(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(builder.buildPartial());
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            exception.setUnfinishedMessage(builder.buildPartial());
            throw exception;
        } catch (IOException e) {
            // The original IOException is kept as the cause, so its message and stack trace stay
            // available.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            exception.setUnfinishedMessage(builder.buildPartial());
            throw exception;
        }
        return builder.buildPartial();
    }

    public Resources$Attribute$1() {
    }
}
