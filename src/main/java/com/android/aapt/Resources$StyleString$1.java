/*
 * Reads a StyleString from a coded stream by merging into a fresh builder taken from the default
 * instance. Parse errors, uninitialized-message errors and plain I/O errors all become
 * InvalidProtocolBufferException carrying the partly built message. On success the message comes
 * from buildPartial, so no initialization check runs.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

    class Resources$StyleString$1 extends AbstractParser<Resources$StyleString> {
        @Override
        public final Resources$StyleString parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
            try {
                final Resources$StyleString$Builder builder = Resources$StyleString.DEFAULT_INSTANCE.toBuilder();
                try {
                    // the merge throws these undeclared; this lets the catches below compile
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    builder.mergeFromStream(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException unfinishedMessage) {
                    // Attaches whatever was merged before the failure, so the caller can inspect
                    // the partial result.
                    unfinishedMessage.setUnfinishedMessage(builder.buildPartial());
                    throw unfinishedMessage;
                }
                catch (UninitializedMessageException ex) {
                    final InvalidProtocolBufferException invalid = ex.asInvalidProtocolBufferException();
                    invalid.setUnfinishedMessage(builder.buildPartial());
                    throw invalid;
                }
                catch (IOException cause) {
                    // Wraps a plain I/O failure, keeping its message and cause.
                    final InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(cause.getMessage(), cause);
                    invalid.setUnfinishedMessage(builder.buildPartial());
                    throw invalid;
                }
                return builder.buildPartial();
            } catch (Throwable t) {
                // Passes the exception on unchanged without wrapping, even though this method
                // declares no checked exceptions.
                throw rethrow(t);
            }
        }

        public Resources$StyleString$1() {
        }

        // throws a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
            throw (T) t;
        }
    }
