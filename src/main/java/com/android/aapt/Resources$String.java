/*
 * Holds one text field (number 1) and handles its wire encoding, equality and hashing. The value
 * is kept either as a String or as a ByteString, and getValue decodes a ByteString as UTF-8 on
 * first access and caches the result. Empty text is treated as unset: it is neither written nor
 * counted in the size. The serialized size and the hash code are computed once and cached.
 * toBuilder and newBuilderForType lead to Resources$String$Builder, whose buildPartial produces
 * instances of this class.
 */
package com.android.aapt;

import abcd.DescriptorHasher;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$String extends GeneratedMessageV3 implements Resources$StringOrBuilder
{
	/**
	 * Returned by getDefaultInstanceForType. Merges and toBuilder compare against it by identity.
	 */
	public static final Resources$String DEFAULT_INSTANCE = new Resources$String();
	public static final Parser PARSER = new Resources$String$1();
	/**
	 * Volatile because getValue may replace a ByteString here with its decoded String after
	 * construction.
	 */
	public volatile Object value;
	/**
	 * -1 means not yet computed, 0 means false and 1 means true.
	 */
	public byte memoizedIsInitialized;

	public Resources$String()
	{
		memoizedIsInitialized = -1;
		value = "";
	}

	public Resources$String(GeneratedMessageV3.Builder builder)
	{
		// This constructor leaves value and memoizedIsInitialized at their Java defaults.
		// buildPartial fills both afterwards.
		super(builder);
	}

	@Override
	public final Parser getParserForType()
	{
		return PARSER;
	}

	@Override
	public final Message getDefaultInstanceForType()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
	{
		GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_String_fieldAccessorTable;
		table.ensureFieldAccessorsInitialized(Resources$String.class, Resources$String$Builder.class);
		return table;
	}

	@Override
	public final boolean isInitialized()
	{
		byte byte0 = memoizedIsInitialized;
		// -1 is turned into a cached 1. Only a stored 0 gives false, and nothing shown here stores
		// 0.
		if(byte0 != 1)
		{
			if(byte0 == 0)
				return false;
			memoizedIsInitialized = 1;
		}
		return true;
	}

	@Override
	public final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedprivateparameter)
	{
		return new Resources$String();
	}

	@Override
	public final void writeTo(CodedOutputStream codedoutputstream) throws IOException
	{
		// Empty text is skipped. Unknown fields are always written after field 1.
		if(!GeneratedMessageV3.isStringEmpty(value))
			GeneratedMessageV3.writeString(codedoutputstream, 1, value);
		getUnknownFields().writeTo(codedoutputstream);
	}

	@Override
	public final int getSerializedSize()
	{
		// -1 means the size has not been computed yet.
		int i = memoizedSize;
		if(i != -1)
			return i;
		boolean flag = GeneratedMessageV3.isStringEmpty(value);
		int j = 0;
		if(!flag)
			j = 0 + GeneratedMessageV3.computeStringSize(1, value);
		j += getUnknownFields().getSerializedSize();
		memoizedSize = j;
		return j;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if(obj == this)
			return true;
		if(!(obj instanceof Resources$String))
			return super.equals(obj);
		Resources$String string = (Resources$String)obj;
		// Compares decoded text, so a ByteString-backed instance equals a String-backed one with
		// the same text.
		return getValue().equals(string.getValue()) && getUnknownFields().equals(string.getUnknownFields());
	}

	@Override
	public final int hashCode()
	{
		int i = memoizedHashCode;
		// 0 stands for "not cached", so a computed hash of exactly 0 is recomputed on every call.
		if(i != 0)
			return i;
		// The seed comes from the message descriptor. The text's hash and the unknown fields' hash
		// are then folded in.
		i = DescriptorHasher.hashDescriptor(Resources.internal_static_aapt_pb_String_descriptor, 779, 37, 1, 53);
		i = (getValue().hashCode() + i) * 29;
		i = getUnknownFields().hashCode() + i;
		memoizedHashCode = i;
		return i;
	}

	public final String getValue()
	{
		Object obj = value;
		if(obj instanceof String)
			return (String)obj;
		else
			return (String)(value = ((ByteString)obj).toStringUtf8());
	}

	@Override
	public final Message.Builder newBuilderForType()
	{
		return DEFAULT_INSTANCE.toBuilder();
	}

	@Override
	public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderparent)
	{
		Resources$String$Builder builder = new Resources$String$Builder(builderparent);
		// The nested-builder constructor leaves value null, so it is set to "" here.
		builder.value = "";
		return builder;
	}

	@Override
	public final Resources$String$Builder toBuilder()
	{
		// The default has nothing to copy, so a plain new builder is returned.
		if(this == DEFAULT_INSTANCE)
			return new Resources$String$Builder();
		Resources$String$Builder builder = new Resources$String$Builder();
		builder.mergeFrom(this);
		return builder;
	}

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
