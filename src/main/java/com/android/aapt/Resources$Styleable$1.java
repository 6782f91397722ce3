/*
 * Parser that reads a styleable message by merging the stream into a fresh builder and building
 * without an initialization check. A failure during the read is reported as an
 * InvalidProtocolBufferException that carries the partly built message.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$Styleable$1 extends AbstractParser<Resources$Styleable> {
    public Resources$Styleable$1() {
    }

    @Override
    public final Resources$Styleable parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // DEFAULT_INSTANCE.toBuilder gives an empty builder with no parent.
            Resources$Styleable$Builder builder = Resources$Styleable.DEFAULT_INSTANCE.toBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The attached partial message holds every entry read before the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
                throw converted.setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Other I/O errors are wrapped so callers handle one exception type, with the
                // original kept as the cause.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
                throw wrapped.setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable lets checked exceptions pass through unchanged.
        throw (T) thrown;
    }
}
