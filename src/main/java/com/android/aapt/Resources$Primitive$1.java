/*
 * Parser for primitive messages that decodes wire data by merging it into a builder taken from the
 * default instance, then returns buildPartial, so no required-field check is applied. On failure
 * it attaches whatever was read so far to the thrown InvalidProtocolBufferException as the
 * unfinished message. UninitializedMessageException and plain IOException are first converted into
 * that type.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$Primitive$1 extends AbstractParser<Resources$Primitive> {
    public Resources$Primitive$1() {
    }

    @Override
    public final Resources$Primitive parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            Resources$Primitive$Builder builder = Resources$Primitive.DEFAULT_INSTANCE.toBuilder();
            try {
                // mergeFromStream declares no exceptions; this lets the checked catches below compile.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(builder.buildPartial());
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException invalid = e2.asInvalidProtocolBufferException();
                invalid.setUnfinishedMessage(builder.buildPartial());
                throw invalid;
            } catch (IOException e3) {
                // Wraps I/O failures so callers deal with a single exception type.
                InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e3.getMessage(), e3);
                invalid.setUnfinishedMessage(builder.buildPartial());
                throw invalid;
            }
            // Uses buildPartial rather than build, so a message that is missing fields is still
            // returned.
            return builder.buildPartial();
        } catch (Throwable undeclared) {
            // Passes the checked exception on, even though the method declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
