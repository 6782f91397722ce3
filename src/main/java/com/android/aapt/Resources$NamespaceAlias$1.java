/*
 * Parses NamespaceAlias messages from a coded stream by merging the input into a fresh builder and
 * building without a required-field check. On any failure it still builds whatever was read and
 * attaches that partial message to the thrown InvalidProtocolBufferException.
 * UninitializedMessageException and plain IOException are first turned into that type, so callers
 * handle only one exception type.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

    class Resources$NamespaceAlias$1 extends AbstractParser<Resources$NamespaceAlias> {
        public Resources$NamespaceAlias$1() {}

        @Override
        public final Resources$NamespaceAlias parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            // Starts from an empty builder, because toBuilder on the default instance skips the
            // merge.
            Resources$NamespaceAlias$Builder builder = Resources$NamespaceAlias.DEFAULT_INSTANCE.toBuilder();
            try {
                builder.mergeFromStream(input, extensionRegistryLite);
                return builder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
                // Builds what was read before the failure and rethrows the original exception with
                // it.
                e.setUnfinishedMessage(builder.buildPartial());
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException converted = e2.asInvalidProtocolBufferException();
                converted.setUnfinishedMessage(builder.buildPartial());
                throw converted;
            } catch (IOException e3) {
                // Keeps the original IOException as the cause and carries over its message text.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e3.getMessage(), e3);
                wrapped.setUnfinishedMessage(builder.buildPartial());
                throw wrapped;
            }
        }
    }
