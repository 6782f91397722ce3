/*
 * Holds a protobuf message with a raw string, an optional style string, two repeated section lists
 * and an optional source position, and turns it into wire bytes, a byte size, an equality result
 * and a hash. writeTo and getSerializedSize walk fields 1 to 5 in the same order and skip the same
 * empty strings, null messages and empty lists, so the computed size matches the bytes written.
 * Size and hash are cached in inherited fields on first use, and the raw string is decoded from
 * ByteString to String on first read. Builders come from toBuilder, which merges this message into
 * a new builder, and parsing goes through PARSER.
 */
package com.android.aapt;

import abcd.DescriptorHasher;
import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Resources$MacroBody extends GeneratedMessageV3 implements Resources$MacroBodyOrBuilder {

    /**
     * Shared empty message: getDefaultInstanceForType returns it, newBuilderForType starts from
     * it, and toBuilder skips the merge when called on it.
     */
    public static final Resources$MacroBody DEFAULT_INSTANCE = new Resources$MacroBody();

    public static final Parser PARSER = new Resources$MacroBody$1();

    /**
     * Holds either a String or a ByteString; getRawString replaces a ByteString with its UTF-8
     * decoded String on first read, and volatile makes that replacement visible to other threads.
     */
    public volatile Object rawString;

    public Resources$StyleString styleString;

    /**
     * Each element is cast to MessageLite when written and sized; an empty list writes nothing and
     * leaves the hash unchanged.
     */
    public List untranslatableSections;

    public List otherSections;

    public Resources$SourcePosition source;

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not; isInitialized stores 1 on its
     * first call.
     */
    public byte memoizedIsInitialized;

    /**
     * Sets no field values itself, unlike the no-argument constructor, which fills in the empty
     * string and empty lists.
     */
    public Resources$MacroBody(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public Resources$MacroBody() {
        rawString = "";
        memoizedIsInitialized = -1;
        untranslatableSections = Collections.emptyList();
        otherSections = Collections.emptyList();
    }


    @Override
    public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Resources$MacroBody();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static boolean alwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static boolean shouldUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }


    /**
     * No field is checked here, so an unchecked cache of -1 becomes 1 and the method returns true;
     * only a cached 0 returns false.
     */
    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes fields in field-number order and then the unknown fields kept from parsing; each list
     * element gets its own field 3 or field 4 entry.
     */
    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!isStringEmpty(rawString)) {
            writeString(codedOutputStream, 1, rawString);
        }
        if (styleString != null) {
            codedOutputStream.writeMessage(2, getStyleString());
        }
        for (int i = 0; i < untranslatableSections.size(); i++) {
            codedOutputStream.writeMessage(3, (MessageLite) untranslatableSections.get(i));
        }
        for (int i = 0; i < otherSections.size(); i++) {
            codedOutputStream.writeMessage(4, (MessageLite) otherSections.get(i));
        }
        if (source != null) {
            codedOutputStream.writeMessage(5, getSource());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    /**
     * -1 in memoizedSize means not yet computed; the total must count exactly what writeTo emits,
     * so each skip rule is repeated here. For example, a raw string "ab" with every other field
     * unset sizes as one tag byte, one length byte and two data bytes, 4 in all, plus the unknown
     * fields.
     */
    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int j = 0;
        if (!isStringEmpty(rawString)) {
            j = 0 + computeStringSize(1, rawString);
        }
        if (styleString != null) {
            j += CodedOutputStream.computeMessageSize(2, getStyleString());
        }
        for (int i2 = 0; i2 < untranslatableSections.size(); i2++) {
            j += CodedOutputStream.computeMessageSize(3, (MessageLite) untranslatableSections.get(i2));
        }
        for (int i3 = 0; i3 < otherSections.size(); i3++) {
            j += CodedOutputStream.computeMessageSize(4, (MessageLite) otherSections.get(i3));
        }
        if (source != null) {
            j += CodedOutputStream.computeMessageSize(5, getSource());
        }
        int serializedSize = j + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Compares presence before content for the two message fields, so an unset style string
     * differs from one set to an instance equal to the default, even though getStyleString returns
     * a default for both. Lists compare with List.equals, and unknown fields must match as well.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resources$MacroBody)) {
            return super.equals(obj);
        }
        Resources$MacroBody macroBody = (Resources$MacroBody) obj;
        if (getRawString().equals(macroBody.getRawString())) {
            if ((styleString != null) != (macroBody.styleString != null)) {
                return false;
            }
            if ((styleString == null || getStyleString()
                    .equals(macroBody.getStyleString())) && untranslatableSections
                    .equals(macroBody.untranslatableSections) && otherSections
                    .equals(macroBody.otherSections)) {
                if ((source != null) == (macroBody.source != null)) {
                    if (source == null || getSource()
                            .equals(macroBody.getSource())) {
                        return getUnknownFields()
                                .equals(macroBody.getUnknownFields());
                    }
                }
            }
        }
        return false;
    }

    /**
     * 0 in memoizedHashCode means not yet computed, so a hash that comes out 0 is recomputed on
     * each call. A field joins the hash only when writeTo would write it, so two messages that are
     * equal under equals also hash alike.
     */
    @Override
    public final int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash = DescriptorHasher.hashDescriptor(Resources.macroBodyDescriptor, 779, 37, 1, 53) + getRawString().hashCode();
        if (styleString != null) {
            hash = HashCombiner.combine(hash, 37, 2, 53) + getStyleString().hashCode();
        }
        if (untranslatableSections.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 3, 53) + untranslatableSections.hashCode();
        }
        if (otherSections.size() > 0) {
            hash = HashCombiner.combine(hash, 37, 4, 53) + otherSections.hashCode();
        }
        if (source != null) {
            hash = HashCombiner.combine(hash, 37, 5, 53) + getSource().hashCode();
        }
        int hashCode = (hash * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    /**
     * Binds the shared reflection table to this class and its builder before returning it.
     */
    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.macroBodyFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$MacroBody.class, Resources$MacroBody$Builder.class);
        return table;
    }



    @Override
    public final Message.Builder newBuilderForType()
    {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Creates a builder attached to the given parent and sets three of its fields to an empty
     * string or empty lists before returning it.
     */
    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
        Resources$MacroBody$Builder builder = new Resources$MacroBody$Builder(parent);
        builder.text_ = "";
        builder.untranslatableSections_ = Collections.emptyList();
        builder.namespaceAliases_ = Collections.emptyList();
        return builder;
    }

    /**
     * The default instance has nothing to copy, so it gets a fresh builder; any other message is
     * merged field by field into a new builder.
     */
    @Override
    public final Resources$MacroBody$Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Resources$MacroBody$Builder();
        }
        Resources$MacroBody$Builder builder = new Resources$MacroBody$Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    /**
     * Decodes a ByteString as UTF-8 once and stores the String back, so later calls return the
     * stored String directly.
     */
    public final String getRawString() {
        Object obj = rawString;
        if (obj instanceof String) {
            return (String) obj;
        }
        String decoded = ((ByteString) obj).toStringUtf8();
        rawString = decoded;
        return decoded;
    }

    /**
     * Never returns null: an unset style string reads as the shared default instance, so callers
     * that need to know whether it is present test the field itself, as equals does.
     */
    public final Resources$StyleString getStyleString() {
        Resources$StyleString value = styleString;
        return value == null ? Resources$StyleString.DEFAULT_INSTANCE : value;
    }

    public final Resources$SourcePosition getSource() {
        Resources$SourcePosition sourcePosition = source;
        return sourcePosition == null ? Resources$SourcePosition.DEFAULT_INSTANCE : sourcePosition;
    }

    /**
     * Casts without a check; an object that is not a BuilderParent throws ClassCastException.
     */
    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
