package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for XmlAttribute; a failed read rejects the input with InvalidProtocolBufferException.
 */
class Resources$XmlAttribute$1 extends AbstractParser<Resources$XmlAttribute> {
    @Override
    public final Resources$XmlAttribute parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Resources$XmlAttribute$Builder builder = Resources$XmlAttribute.DEFAULT_INSTANCE.toBuilder();
        builder.mergeFromStream(input, extensionRegistry);
        return builder.buildPartial();
    }
}
