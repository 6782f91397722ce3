/*
 * Parses a Resources$XmlElement from a protobuf stream by filling a builder obtained from the
 * default instance and returning buildPartial's result, with no required-field check. Each failure
 * while reading becomes an InvalidProtocolBufferException that carries the message built from
 * whatever was read so far.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$XmlElement$1 extends AbstractParser<Resources$XmlElement> {
    @Override // com.google.protobuf.Parser
    public final Resources$XmlElement parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            Resources$XmlElement$Builder builder = Resources$XmlElement.DEFAULT_INSTANCE.toBuilder();
            try {
                // Keeps the checked catch clauses below legal.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read before the error so that callers can inspect the
                // partial message.
                e.setUnfinishedMessage(builder.buildPartial());
                throw e;
            } catch (UninitializedMessageException e2) {
                // Missing required fields are reported as the same exception type as malformed
                // input.
                InvalidProtocolBufferException invalidProtocolBufferException = e2.asInvalidProtocolBufferException();
                invalidProtocolBufferException.setUnfinishedMessage(builder.buildPartial());
                throw invalidProtocolBufferException;
            } catch (IOException e3) {
                // Plain I/O errors are wrapped, keeping the original as the cause and its message
                // text.
                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                invalidProtocolBufferException.setUnfinishedMessage(builder.buildPartial());
                throw invalidProtocolBufferException;
            }
            return builder.buildPartial();
        } catch (Throwable undeclared) {
            // Passes checked exceptions out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    public Resources$XmlElement$1() {
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable itself, checked or not.
        throw (T) thrown;
    }
}
