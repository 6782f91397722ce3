package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Resources$Plural$Builder extends GeneratedMessageV3.Builder<Resources$Plural$Builder> implements Resources$PluralOrBuilder {
    public List entry_;

    public Resources$Plural$Builder() {
        super(null);
        this.entry_ = Collections.emptyList();
    }

    public Resources$Plural$Builder(Object parent) {
        super(Resources$Plural.asParent(parent));
        this.entry_ = Collections.emptyList();
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
        return Resources.pluralDescriptor;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = Resources.pluralFieldAccessorTable;
        table.ensureFieldAccessorsInitialized(Resources$Plural.class, Resources$Plural$Builder.class);
        return table;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Resources$Plural.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Resources$Plural build() {
        Resources$Plural result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Resources$Plural buildPartial() {
        Resources$Plural result = new Resources$Plural(this);
        result.entry_ = Collections.unmodifiableList(new ArrayList(this.entry_));
        result.memoizedIsInitialized = -1;
        onBuilt();
        return result;
    }

    @Override
    public final Resources$Plural$Builder mergeFrom(Message other) {
        if (other instanceof Resources$Plural) {
            mergeFrom((Resources$Plural) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    public final void mergeFrom(Resources$Plural other) {
        if (other == Resources$Plural.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.entry_.isEmpty()) {
            List list = new ArrayList(this.entry_);
            list.addAll(other.entry_);
            this.entry_ = list;
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    @Override
    public final Resources$Plural$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    /**
     * Reads tags until tag 0 or an end-group tag; tags of other fields are kept as unknown fields.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        List list = new ArrayList(this.entry_);
                        list.add(input.readMessage(Resources$Plural$Entry.PARSER, extensionRegistry));
                        this.entry_ = list;
                        break;
                    }
                    default:
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
        } finally {
            onChanged();
        }
    }

    @Override
    public final Resources$Plural$Builder setUnknownFields(UnknownFieldSet unknownFields) {
        super.setUnknownFields(unknownFields);
        return this;
    }

    @Override
    public final Resources$Plural$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        super.mergeUnknownFields(unknownFields);
        return this;
    }

}
