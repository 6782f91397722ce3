/*
 * Accumulates NamespaceAlias fields, taken from another message or from wire input, and builds the
 * message from them. bitField0 records which of prefix (bit 1), package name (bit 2) and the
 * private flag (bit 4) have been set, and buildPartial copies only those fields, leaving the rest
 * at their empty defaults. mergeFrom(message) sets a bit only for a non-empty or true value, while
 * mergeFromStream sets it for any value it reads. Each change calls onChanged so that a parent
 * builder can be notified.
 */
package com.android.aapt;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

    public final class Resources$NamespaceAlias$Builder extends GeneratedMessageV3.Builder<Resources$NamespaceAlias$Builder> implements Resources$NamespaceAliasOrBuilder {
        /**
         * Bit 1 is prefix, bit 2 packageName and bit 4 isPrivate; when a bit is clear,
         * buildPartial uses the default whatever the field holds.
         */
        public int bitField0;
        public boolean isPrivate;
        /**
         * Typed Object because mergeFrom copies the message's stored field as it is, not the
         * decoded String.
         */
        public Object prefix;
        public Object packageName;



        /**
         * Starts with no parent and empty strings; bitField0 stays 0, so building right away gives
         * an all-default message.
         */
        public Resources$NamespaceAlias$Builder() {
            super(null);
            prefix = "";
            packageName = "";
        }

        /**
         * Leaves prefix and packageName null; newBuilderForType(parent) sets them to empty strings
         * after construction.
         */
        public Resources$NamespaceAlias$Builder(Object parent) {
            super(Resources$NamespaceAlias.asParent(parent));
        }

        /**
         * A message of the same type takes the field-wise merge below; any other message falls
         * back to the generic merge in the superclass.
         */
        @Override
        public final Resources$NamespaceAlias$Builder mergeFrom(Message message) {
            if (message instanceof Resources$NamespaceAlias) {
                mergeFrom((Resources$NamespaceAlias) message);
                return this;
            }
            super.mergeFrom(message);
            return this;
        }

        @Override
        public final Resources$NamespaceAlias$Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            super.setUnknownFields(unknownFieldSet);
            return this;
        }

        /**
         * No field is required, so the builder always reports itself initialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final Resources$NamespaceAlias$Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            super.mergeUnknownFields(unknownFieldSet);
            return this;
        }

        @Override
        public final Resources$NamespaceAlias$Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            mergeFromStream(codedInputStream, extensionRegistryLite);
            return this;
        }

        @Override
        public final Descriptors.Descriptor getDescriptorForType() {
            return Resources.namespaceAliasDescriptor;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = Resources.namespaceAliasFieldAccessorTable;
            table.ensureFieldAccessorsInitialized(Resources$NamespaceAlias.class, Resources$NamespaceAlias$Builder.class);
            return table;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return Resources$NamespaceAlias.DEFAULT_INSTANCE;
        }

        /**
         * Throws only when the built message reports itself uninitialized; the message from
         * buildPartial starts its cache at -1, so its isInitialized stores 1 and returns true.
         */
        @Override
        public final Message build() {
            Resources$NamespaceAlias buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }






        /**
         * Starts from the empty defaults and copies only the fields whose bit is set. For example,
         * a bitField0 of 5 (bits 1 and 4) copies prefix and isPrivate and leaves packageName
         * empty, even if the builder holds a value for it.
         */
        @Override
        public final Resources$NamespaceAlias buildPartial() {
            Resources$NamespaceAlias resultMessage = new Resources$NamespaceAlias(this);
            resultMessage.prefix = "";
            resultMessage.packageName = "";
            resultMessage.isPrivate = false;
            resultMessage.memoizedIsInitialized = (byte) -1;
            int i = bitField0;
            if (i != 0) {
                if ((i & 1) != 0) {
                    resultMessage.prefix = prefix;
                }
                if ((i & 2) != 0) {
                    resultMessage.packageName = packageName;
                }
                if ((i & 4) != 0) {
                    resultMessage.isPrivate = isPrivate;
                }
            }
            onBuilt();
            return resultMessage;
        }

        /**
         * Empty strings and false are skipped, so merging never clears a value this builder
         * already holds, while a non-empty or true value overwrites it. The default instance
         * returns early without merging anything.
         */
        public final void mergeFrom(Resources$NamespaceAlias message) {
            if (message == Resources$NamespaceAlias.DEFAULT_INSTANCE) {
                return;
            }
            if (!message.getPrefix().isEmpty()) {
                prefix = message.prefix;
                bitField0 |= 1;
                onChanged();
            }
            if (!message.getPackageName().isEmpty()) {
                packageName = message.packageName;
                bitField0 |= 2;
                onChanged();
            }
            boolean value = message.isPrivate;
            if (value) {
                isPrivate = value;
                bitField0 |= 4;
                onChanged();
            }
            super.mergeUnknownFields(message.getUnknownFields());
            onChanged();
        }

        /**
         * Tags follow the protobuf rule of field number times 8 plus wire type: 10 is field 1 and
         * 18 is field 2, both length-delimited, and 24 is field 3 as a varint. Other tags are kept
         * as unknown fields, and reading stops at tag 0 or when parseUnknownField returns false.
         */
        public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // Throws NullPointerException on a null registry before any input is read.
            extensionRegistryLite.getClass();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tag 0 marks the end of the input.
                    if (tag != 0) {
                        if (tag == 10) {
                            prefix = input.readStringRequireUtf8();
                            bitField0 |= 1;
                        } else if (tag == 18) {
                            packageName = input.readStringRequireUtf8();
                            bitField0 |= 2;
                        } else if (tag == 24) {
                            isPrivate = input.readBool();
                            bitField0 |= 4;
                        } else if (!super.parseUnknownField(input, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when this parse error
                // wraps one, and otherwise this exception.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, so fields read before an error still count as changed.
                onChanged();
            }
        }
    }
