/*
 * Holds one raw-bytes field (number 1) and handles its wire encoding, equality and hashing.
 * Zero-length bytes are treated as unset: they are neither written nor counted in the size. The
 * serialized size and the hash code are computed once and cached in inherited fields. Builders
 * come from toBuilder or newBuilderForType, and Resources$StringPool$Builder.buildPartial produces
 * the instances that the parser returns.
 */
package com.android.aapt;

import abcd.DescriptorHasher;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resources$StringPool extends GeneratedMessageV3 implements Resources$StringPoolOrBuilder
{
	/**
	 * Builders and merges compare against this shared empty message by identity.
	 */
	public static final Resources$StringPool DEFAULT_INSTANCE = new Resources$StringPool();
	public static final Parser PARSER = new Resources$StringPool$1();
	/**
	 * -1 means not yet computed, 0 means false and 1 means true.
	 */
	public byte memoizedIsInitialized;
	public ByteString value;

	public Resources$StringPool()
	{
		value = ByteString.EMPTY;
		memoizedIsInitialized = -1;
	}

	public Resources$StringPool(GeneratedMessageV3.Builder builder)
	{
		// Leaves value null and the memo at 0. buildPartial sets value and sets the memo to -1
		// right after.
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
		GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_StringPool_fieldAccessorTable;
		table.ensureFieldAccessorsInitialized(Resources$StringPool.class, Resources$StringPool$Builder.class);
		return table;
	}

	@Override
	public final boolean isInitialized()
	{
		byte byte0 = memoizedIsInitialized;
		// A memo of -1 is turned into a cached 1. Only a stored 0 would return false.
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
		return new Resources$StringPool();
	}

	@Override
	public final void writeTo(CodedOutputStream codedoutputstream) throws IOException
	{
		// Zero-length bytes are left out. Unknown fields are always written after them.
		if(!value.isEmpty())
			codedoutputstream.writeBytes(1, value);
		getUnknownFields().writeTo(codedoutputstream);
	}

	@Override
	public final int getSerializedSize()
	{
		// -1 means the size has not been computed yet.
		int i = memoizedSize;
		if(i != -1)
			return i;
		boolean flag = value.isEmpty();
		int j = 0;
		if(!flag)
			j = 0 + CodedOutputStream.computeBytesSize(1, value);
		j += getUnknownFields().getSerializedSize();
		memoizedSize = j;
		return j;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if(obj == this)
			return true;
		if(!(obj instanceof Resources$StringPool))
			return super.equals(obj);
		Resources$StringPool stringpool = (Resources$StringPool)obj;
		// ByteString equality compares the byte contents, not the references.
		if(!value.equals(stringpool.value))
			return false;
		return getUnknownFields().equals(stringpool.getUnknownFields());
	}

	@Override
	public final int hashCode()
	{
		int i = memoizedHashCode;
		// 0 stands for "not cached", so a hash that works out to 0 is recomputed on every call.
		if(i != 0)
			return i;
		i = DescriptorHasher.hashDescriptor(Resources.internal_static_aapt_pb_StringPool_descriptor, 779, 37, 1, 53);
		// The bytes' hash is added to the descriptor-based seed and multiplied by 29. Unknown
		// fields are then added.
		i = (value.hashCode() + i) * 29;
		i = getUnknownFields().hashCode() + i;
		memoizedHashCode = i;
		return i;
	}

	@Override
	public final Message.Builder newBuilderForType()
	{
		return DEFAULT_INSTANCE.toBuilder();
	}

	@Override
	public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderparent)
	{
		Resources$StringPool$Builder builder = new Resources$StringPool$Builder(builderparent);
		// The nested-builder constructor leaves value null, so it is set to EMPTY here.
		builder.value = ByteString.EMPTY;
		return builder;
	}

	@Override
	public final Resources$StringPool$Builder toBuilder()
	{
		// The default has nothing to copy, so a plain new builder is returned.
		if(this == DEFAULT_INSTANCE)
			return new Resources$StringPool$Builder();
		Resources$StringPool$Builder builder = new Resources$StringPool$Builder();
		builder.mergeFrom(this);
		return builder;
	}

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
