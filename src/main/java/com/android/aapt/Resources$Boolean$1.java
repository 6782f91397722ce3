/*
 * Parser for the Boolean message: it reads the stream into a builder seeded from the default
 * instance and returns buildPartial, so no initialization check is made here. On any failure, the
 * message read so far is attached to the thrown InvalidProtocolBufferException. An
 * UninitializedMessageException or a plain IOException is first converted to that type, so callers
 * handle a single exception type.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$Boolean$1 extends AbstractParser<Resources$Boolean> {
    @Override
    public final Resources$Boolean parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Resources$Boolean$Builder builder = Resources$Boolean.DEFAULT_INSTANCE.toBuilder();

        try {
            builder.mergeFromStream(stream, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(builder.buildPartial());
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
            wrapped.setUnfinishedMessage(builder.buildPartial());
            throw wrapped;
        } catch (IOException e) {
            // The original IOException stays as the cause, so callers can still see the underlying
            // I/O error.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
            wrapped.setUnfinishedMessage(builder.buildPartial());
            throw wrapped;
        }

        return builder.buildPartial();
    }

    public Resources$Boolean$1() {
    }
}
