/*
 * Parses a TypeId from a stream by merging into a builder taken from the default instance and
 * returning buildPartial, so no initialization check is done. Every failure path surfaces as
 * InvalidProtocolBufferException.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$TypeId$1 extends AbstractParser<Resources$TypeId> {
    public Resources$TypeId$1() {
    }

    @Override
    public final Resources$TypeId parsePartialFrom(CodedInputStream codedInputStream_p, ExtensionRegistryLite extensionRegistry_p) throws InvalidProtocolBufferException {
        Resources$TypeId$Builder builder_v = Resources$TypeId.DEFAULT_INSTANCE.toBuilder();
        try {
            builder_v.mergeFromStream(codedInputStream_p, extensionRegistry_p);
        } catch (InvalidProtocolBufferException e_v) {
            // A partial build is made before rethrowing, but its result is discarded.
            builder_v.buildPartial();
            throw e_v;
        } catch (UninitializedMessageException e_v) {
            // Missing required fields are reported as a protocol error rather than as a separate
            // exception type.
            InvalidProtocolBufferException wrapped_v = e_v.asInvalidProtocolBufferException();
            builder_v.buildPartial();
            throw wrapped_v;
        } catch (IOException e_v) {
            // Plain I/O failures are wrapped, keeping the original message and cause.
            InvalidProtocolBufferException wrapped_v = new InvalidProtocolBufferException(e_v.getMessage(), e_v);
            builder_v.buildPartial();
            throw wrapped_v;
        }
        return builder_v.buildPartial();
    }
}
