/*
 * Parses a MacroBody from protobuf wire input by merging it into a fresh builder. It returns
 * buildPartial's result, so the initialization check that build performs is skipped. On any
 * failure, the part read so far is attached to the thrown exception.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

    class Resources$MacroBody$1 extends AbstractParser<Resources$MacroBody> {
        public Resources$MacroBody$1() {
        }

        @Override
        public final Resources$MacroBody parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                throws InvalidProtocolBufferException {
            Resources$MacroBody$Builder builder = Resources$MacroBody.DEFAULT_INSTANCE.toBuilder();
            try {
                builder.mergeFromInput(input, registry);
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(builder.buildPartial());
                throw e;
            } catch (UninitializedMessageException e) {
                // A missing-field failure is turned into the same InvalidProtocolBufferException
                // type as a malformed-input failure, so callers catch one type.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                exception.setUnfinishedMessage(builder.buildPartial());
                throw exception;
            } catch (IOException e) {
                // Any other I/O failure is wrapped, keeping its message and cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                exception.setUnfinishedMessage(builder.buildPartial());
                throw exception;
            }
            return builder.buildPartial();
        }
    }
