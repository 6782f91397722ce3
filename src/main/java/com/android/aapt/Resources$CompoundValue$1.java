/*
 * Parser for the CompoundValue message: it merges the stream into a builder seeded from the
 * default instance and returns buildPartial without an initialization check. On failure, the
 * partial message goes into the thrown InvalidProtocolBufferException. An
 * UninitializedMessageException is converted with asInvalidProtocolBufferException, and any other
 * IOException is wrapped with its message and cause, so callers always receive that one exception
 * type.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$CompoundValue$1 extends AbstractParser<Resources$CompoundValue> {
    @Override
    public final Resources$CompoundValue parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Resources$CompoundValue$Builder builder = Resources$CompoundValue.DEFAULT_INSTANCE.toBuilder();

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
            // Wrapping keeps the original exception as the cause, so the underlying I/O failure is
            // still visible to callers.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
            wrapped.setUnfinishedMessage(builder.buildPartial());
            throw wrapped;
        }

        return builder.buildPartial();
    }

    public Resources$CompoundValue$1() {
    }
}
