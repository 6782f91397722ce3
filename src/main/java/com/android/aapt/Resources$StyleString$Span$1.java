/*
 * Reads one Span from a coded stream, starting from a builder copied from the default instance and
 * merging the stream into it. Any failure during the merge is reported as
 * InvalidProtocolBufferException holding the fields read up to that point, whether it began as a
 * parse, initialization or I/O error. A normal read returns buildPartial's result with no
 * required-field check.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

    class Resources$StyleString$Span$1 extends AbstractParser<Resources$StyleString$Span> {
        @Override
        public final Resources$StyleString$Span parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
            try {
                final Resources$StyleString$Span$Builder builder = Resources$StyleString$Span.DEFAULT_INSTANCE.toBuilder();
                try {
                    // the merge throws these undeclared; this lets the catches below compile
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    builder.mergeFromStream(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException unfinishedMessage) {
                    // The exception is thrown again only after it carries the partial span.
                    unfinishedMessage.setUnfinishedMessage(builder.buildPartial());
                    throw unfinishedMessage;
                }
                catch (UninitializedMessageException ex) {
                    final InvalidProtocolBufferException invalid = ex.asInvalidProtocolBufferException();
                    invalid.setUnfinishedMessage(builder.buildPartial());
                    throw invalid;
                }
                catch (IOException cause) {
                    // Converts a bare IOException, keeping its text and its cause.
                    final InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(cause.getMessage(), cause);
                    invalid.setUnfinishedMessage(builder.buildPartial());
                    throw invalid;
                }
                return builder.buildPartial();
            } catch (Throwable t) {
                // The generic helper lets this checked exception leave a method that declares
                // none.
                throw rethrow(t);
            }
        }

        public Resources$StyleString$Span$1() {
        }

        // throws a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
            throw (T) t;
        }
    }
