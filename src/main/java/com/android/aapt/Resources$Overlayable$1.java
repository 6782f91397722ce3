/*
 * Parses Overlayable messages from a coded stream: a builder taken from the default instance reads
 * the input, then builds without a required-field check. Any failure, whether a protocol error, an
 * uninitialized message or a plain IOException, is rethrown as InvalidProtocolBufferException. The
 * rethrown exception carries whatever was read so far as its unfinished message.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

    class Resources$Overlayable$1 extends AbstractParser<Resources$Overlayable> {
        public Resources$Overlayable$1() {}

        @Override
        public final Resources$Overlayable parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            Resources$Overlayable$Builder builder = Resources$Overlayable.DEFAULT_INSTANCE.toBuilder();
            try {
                builder.readFrom(input, extensionRegistryLite);
                return builder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
                // The partial result leaves this method with the exception.
                e.setUnfinishedMessage(builder.buildPartial());
                throw e;
            } catch (UninitializedMessageException e2) {
                // Turns the missing-required-field error into the parser's single exception type
                // before the partial result is attached.
                InvalidProtocolBufferException converted = e2.asInvalidProtocolBufferException();
                converted.setUnfinishedMessage(builder.buildPartial());
                throw converted;
            } catch (IOException e3) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e3.getMessage(), e3);
                wrapped.setUnfinishedMessage(builder.buildPartial());
                throw wrapped;
            }
        }
    }
