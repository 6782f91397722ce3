/*
 * Parses one Resources$Style$Entry from a coded stream by filling a fresh builder and returning
 * its partial build. Every failure comes out as InvalidProtocolBufferException carrying whatever
 * was read before the error, so callers can look at the partial message.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$Style$Entry$1 extends AbstractParser<Resources$Style$Entry> {
    @Override
    public final Resources$Style$Entry parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // Each call starts from a builder made from the default instance, so nothing carries
            // over between parses.
            Resources$Style$Entry$Builder builder = Resources$Style$Entry.DEFAULT_INSTANCE.toBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromInput(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(builder.buildPartial());
                throw e;
            } catch (UninitializedMessageException e) {
                // An uninitialized-message error is converted so that callers handle one exception
                // type.
                InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
                converted.setUnfinishedMessage(builder.buildPartial());
                throw converted;
            } catch (IOException e) {
                // Any other IO failure is wrapped the same way, with the original kept as its
                // cause.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
                wrapped.setUnfinishedMessage(builder.buildPartial());
                throw wrapped;
            }
            // No initialization check is made here; AbstractParser's full parse methods add that
            // check on top.
            return builder.buildPartial();
        } catch (Throwable undeclared) {
            // rethrow$ passes checked exceptions out unchanged, without a throws clause.
            throw rethrow$(undeclared);
        }
    }

    public Resources$Style$Entry$1() {}

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
