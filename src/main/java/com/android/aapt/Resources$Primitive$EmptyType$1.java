/*
 * Parses an EmptyType message from a coded stream, starting from a new builder each call, and
 * attaches the partial message read so far to any parse failure.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$Primitive$EmptyType$1 extends AbstractParser<Resources$Primitive$EmptyType> {
    @Override
    public final Resources$Primitive$EmptyType parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        try {
            Resources$Primitive$EmptyType$Builder builder = Resources$Primitive$EmptyType.DEFAULT_INSTANCE.toBuilder();
            try {
                // Keeps the checked-exception catches below legal.
                if(false) {
                    throw (InvalidProtocolBufferException)null;
                }

                // The builder's mergeFromStream does the tag loop; this method only shapes
                // failures and produces the result.
                builder.mergeFromStream(stream, extensionRegistry);
            }
            catch(InvalidProtocolBufferException e) {
                // Callers can recover the fields read before the error from the unfinished
                // message.
                e.setUnfinishedMessage(builder.buildPartial());
                throw e;
            }
            catch(UninitializedMessageException e) {
                // Initialization failures are reported as parse errors too, so callers catch a
                // single exception type.
                InvalidProtocolBufferException invalid = e.asInvalidProtocolBufferException();
                invalid.setUnfinishedMessage(builder.buildPartial());
                throw invalid;
            }
            catch(IOException e) {
                // A plain I/O error, which mergeFromStream unwraps, is rewrapped here as
                // InvalidProtocolBufferException with the original as its cause.
                InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e.getMessage(), e);
                invalid.setUnfinishedMessage(builder.buildPartial());
                throw invalid;
            }

            // buildPartial is used because a missing-field check, if needed, belongs to the
            // AbstractParser caller.
            return builder.buildPartial();
        }
        catch(Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Resources$Primitive$EmptyType$1() {
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast that lets checked exceptions leave parsePartialFrom undeclared.
        throw (T)thrown;
    }
}
