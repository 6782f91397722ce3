/*
 * Parses a resource table from a CodedInputStream by merging into a fresh builder and returning
 * buildPartial's result with no initialization check. Invalid data, missing required data and
 * plain I/O errors all leave as an InvalidProtocolBufferException carrying the partly built table,
 * so a caller can see what was read before the failure.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$ResourceTable$1 extends AbstractParser<Resources$ResourceTable> {
    @Override
    public final Resources$ResourceTable parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // toBuilder on the default instance yields an empty builder.
            Resources$ResourceTable$Builder builder = Resources$ResourceTable.DEFAULT_INSTANCE.toBuilder();
            try {
                // Never taken; lets the checked exception be caught below.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // mergeFromStream keeps whatever it read before failing, so buildPartial here
                // captures that partial table.
                e.setUnfinishedMessage(builder.buildPartial());
                throw e;
            } catch (UninitializedMessageException e) {
                // Converted to the parser's exception type so callers handle one kind.
                InvalidProtocolBufferException invalid = e.asInvalidProtocolBufferException();
                invalid.setUnfinishedMessage(builder.buildPartial());
                throw invalid;
            } catch (IOException e) {
                // Plain I/O errors are wrapped, keeping the message and the cause.
                InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e.getMessage(), e);
                invalid.setUnfinishedMessage(builder.buildPartial());
                throw invalid;
            }
            return builder.buildPartial();
        } catch (Throwable throwable) {
            // Every throwable, including the InvalidProtocolBufferException built above, leaves
            // through here unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    public Resources$ResourceTable$1() {
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
