/*
 * Immutable ConfigValue message pairing an optional Configuration with an optional Value, where a
 * null field means absent. Serialization, size, equality and hashing all test presence through the
 * raw fields, while getConfig and getValue substitute default instances so readers never receive
 * null. Instances come from the builder or from PARSER, and size and hash are memoized after first
 * computation.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$ConfigValue extends GeneratedMessageV3 implements
		Resources$ConfigValueOrBuilder {
	/**
	 * Shared empty instance: toBuilder returns a fresh builder for it and the builder's mergeFrom
	 * ignores it.
	 */
	public final static Resources$ConfigValue DEFAULT_INSTANCE = new Resources$ConfigValue();

	public final static Parser PARSER = new Resources$ConfigValue$1();

	public ConfigurationOuterClass$Configuration configuration;

	public Resources$Value value;

	/**
	 * -1 means not yet checked, 1 means initialized and 0 means not initialized.
	 */
	public byte memoizedIsInitialized;

	/**
	 * Called by buildPartial; the base class takes the builder's unknown fields.
	 */
	public Resources$ConfigValue(GeneratedMessageV3.Builder builder) {
		super(builder);
	}

	public Resources$ConfigValue() {
		memoizedIsInitialized = -1;
	}

	@Override
	public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
		return new Resources$ConfigValue();
	}

	@Override
	public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
		return new Resources$ConfigValue$Builder(parent);
	}

	@Override
	public final Message.Builder newBuilderForType() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Parser getParserForType() {
		return PARSER;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_ConfigValue_fieldAccessorTable;
		table.ensureFieldAccessorsInitialized(Resources$ConfigValue.class,
				Resources$ConfigValue$Builder.class);
		return table;
	}

	@Override
	public final boolean isInitialized() {
		byte b = memoizedIsInitialized;
		if (b == 1) {
			return true;
		}
		if (b == 0) {
			return false;
		}
		// Nothing here can make the message uninitialized, so the first check caches 1.
		memoizedIsInitialized = (byte) 1;
		return true;
	}

	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {
		// Fields are written in field-number order and only when present, followed by any unknown
		// fields kept from parsing.
		if (configuration != null) {
			output.writeMessage(1, getConfig());
		}
		if (value != null) {
			output.writeMessage(2, getValue());
		}
		getUnknownFields().writeTo(output);
	}

	@Override
	public final int getSerializedSize() {
		int memoizedSize = this.memoizedSize;
		// -1 marks the size as not yet computed.
		if (memoizedSize != -1) {
			return memoizedSize;
		}
		memoizedSize = 0;
		if (configuration != null) {
			memoizedSize = CodedOutputStream.computeMessageSize(1, getConfig());
		}
		if (value != null) {
			memoizedSize += CodedOutputStream.computeMessageSize(2, getValue());
		}
		memoizedSize += getUnknownFields().getSerializedSize();
		this.memoizedSize = memoizedSize;
		return memoizedSize;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof Resources$ConfigValue)) {
			return super.equals(obj);
		}
		Resources$ConfigValue other = (Resources$ConfigValue) obj;
		// Presence must match as well as content: a field set to the default message differs from
		// an unset one.
		if (configuration != null) {
			if ((other.configuration == null) || !
					(getConfig().equals(other.getConfig())))  {
				return false;
			}
		} else if (other.configuration != null) {
			return false;
		}
		if (value != null) {
			if ((other.value == null) || !
					(getValue().equals(other.getValue())))  {
				return false;
			}
		} else if (other.value != null) {
			return false;
		}
		return getUnknownFields().equals(other.getUnknownFields());
	}

	@Override
	public final int hashCode() {
		int memoizedHashCode = this.memoizedHashCode;
		// 0 marks the hash as not computed, so a message whose hash is 0 recomputes it on every
		// call.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		memoizedHashCode = 41;
		memoizedHashCode = 19 * memoizedHashCode + Resources.internal_static_aapt_pb_ConfigValue_descriptor.hashCode();

		if (configuration != null) {
			memoizedHashCode = HashCombiner.combine(memoizedHashCode, 37, 1, 53) + getConfig().hashCode();
		}
		if (value != null) {
			memoizedHashCode = HashCombiner.combine(memoizedHashCode, 37, 2, 53) + getValue().hashCode();
		}
		memoizedHashCode = 29 * memoizedHashCode + getUnknownFields().hashCode();
		this.memoizedHashCode = memoizedHashCode;
		return memoizedHashCode;
	}

	public final ConfigurationOuterClass$Configuration getConfig() {
		ConfigurationOuterClass$Configuration config = configuration;
		return config == null ? ConfigurationOuterClass$Configuration.DEFAULT_INSTANCE : config;
	}

	public final Resources$Value getValue() {
		Resources$Value val = value;
		return val == null ? Resources$Value.DEFAULT_INSTANCE : val;
	}

	@Override
	public final Resources$ConfigValue$Builder toBuilder() {
		// The default instance has nothing to copy, so the merge is skipped; the parser starts
		// from this empty builder.
		if (this == DEFAULT_INSTANCE) {
			return new Resources$ConfigValue$Builder(null);
		}
		Resources$ConfigValue$Builder builder = new Resources$ConfigValue$Builder(null);
		builder.mergeFrom(this);
		return builder;
	}

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        // A null parent passes through the cast, giving a builder with no parent.
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
