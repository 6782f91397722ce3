/*
 * Builds Resources$StringPool messages, which carry one raw-bytes field (number 1). The value
 * comes from a merge of another message or from reading a stream; either way bit 1 in bitField0 is
 * set, and buildPartial copies value into the message only when that bit is set. Otherwise the
 * message gets ByteString.EMPTY. The parser Resources$StringPool$1 drives mergeFromStream and then
 * buildPartial, and toBuilder uses mergeFrom to copy an existing message.
 */
package com.android.aapt;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

public final class Resources$StringPool$Builder extends GeneratedMessageV3.Builder<Resources$StringPool$Builder> implements Resources$StringPoolOrBuilder
{
	/**
	 * Bit 1 records that value was set by a merge or a parse. A write to the public value field
	 * without this bit is not carried into the built message.
	 */
	public int bitField0;
	/**
	 * Holds raw bytes with no text decoding, unlike the String builder's value.
	 */
	public ByteString value;

	public Resources$StringPool$Builder()
	{
		// A null parent makes this a standalone builder that is not nested in another builder.
		super(null);
		value = ByteString.EMPTY;
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T
	{
		throw (T) throwable;
	}

	@Override
	public final Message build()
	{
		// buildPartial resets the memo to -1, so isInitialized returns true and the exception is
		// not thrown.
		Resources$StringPool stringpool = buildPartial();
		if(!stringpool.isInitialized())
			throw newUninitializedMessageException(stringpool);
		else
			return stringpool;
	}

	@Override
	public final Message getDefaultInstanceForType()
	{
		return Resources$StringPool.DEFAULT_INSTANCE;
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType()
	{
		return Resources.internal_static_aapt_pb_StringPool_descriptor;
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
		return true;
	}

	@Override
	public final Resources$StringPool$Builder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
	{
		mergeFromStream(codedinputstream, extensionregistrylite);
		return this;
	}

	@Override
	public final Resources$StringPool$Builder setUnknownFields(UnknownFieldSet unknownfieldset)
	{
		super.setUnknownFields(unknownfieldset);
		return this;
	}

	public final void mergeFrom(Resources$StringPool stringpool)
	{
		// The shared default has empty bytes, so returning early skips the copy and the
		// unknown-field merge.
		if(stringpool == Resources$StringPool.DEFAULT_INSTANCE)
		{
			return;
		} else
		{
			ByteString bytestring = stringpool.value;
			// This is an identity check, so only the shared EMPTY constant is skipped. Any other
			// ByteString, even one of length 0, is copied and sets bit 1.
			if(bytestring != ByteString.EMPTY)
			{
				// getClass throws NullPointerException if the source message holds null bytes.
				bytestring.getClass();
				value = bytestring;
				bitField0 = bitField0 | 1;
				onChanged();
			}
			// Unknown fields from the source are merged in whether or not the bytes were copied.
			super.mergeUnknownFields(stringpool.getUnknownFields());
			onChanged();
			return;
		}
	}

	@Override
	public final Resources$StringPool buildPartial()
	{
		Resources$StringPool stringpool = new Resources$StringPool(this);
		// Starts from empty bytes and a memo of -1. Builder bytes are copied only when bit 1 is
		// set, so bitField0 = 0 yields EMPTY.
		stringpool.value = ByteString.EMPTY;
		stringpool.memoizedIsInitialized = -1;
		int j = bitField0;
		if(j != 0 && (j & 1) != 0)
			stringpool.value = value;
		onBuilt();
		return stringpool;
	}

	public final void mergeFromStream(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
	{
		try
		{
			// Calling getClass throws NullPointerException for a null registry before any input is
			// read.
			extensionregistrylite.getClass();
			boolean flag = false;
			while(!flag) 
			{
				try
				{
					try
					{
						if(false)
							throw (InvalidProtocolBufferException)null;
						// 0 marks end of input. 10 is field 1 with the length-delimited wire type,
						// that is (1 << 3) | 2.
						int k = codedinputstream.readTag();
						if(k != 0)
						{
							if(k == 10)
							{
								// readBytes takes the length-prefixed bytes as they are, with no
								// UTF-8 check.
								value = codedinputstream.readBytes();
								bitField0 = bitField0 | 1;
								continue;
							}
							// Other tags go to the unknown-field set. A false result, as for an
							// end-group tag, stops the loop.
							if(super.parseUnknownField(codedinputstream, extensionregistrylite, k))
								continue;
						}
						flag = true;
					}
					catch(InvalidProtocolBufferException invalidprotocolbufferexception)
					{
						// Hands back the wrapped IOException when the parse error contains one.
						throw invalidprotocolbufferexception.unwrapIOException();
					}
				}
				catch(Throwable throwable)
				{
					// onChanged runs before the rethrow, so a parent builder is told about bytes
					// that were read before the failure.
					onChanged();
					throw throwable;
				}
			}
			onChanged();
		}
		catch(Throwable throwable)
		{
			// Lets IOException leave this method even though the signature declares none. The
			// parser's catch blocks then wrap it.
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public final Resources$StringPool$Builder mergeUnknownFields(UnknownFieldSet unknownfieldset)
	{
		super.mergeUnknownFields(unknownfieldset);
		return this;
	}

	@Override
	public final Resources$StringPool$Builder mergeFrom(Message message)
	{
		// Same-type messages take the field-by-field merge. Other messages use the superclass's
		// descriptor-based merge.
		if(message instanceof Resources$StringPool)
		{
			mergeFrom((Resources$StringPool)message);
		} else
		{
			super.mergeFrom(message);
		}
		return this;
	}

	/**
	 * value stays null here until newBuilderForType sets it to EMPTY. A parent that is not a
	 * BuilderParent fails the cast in asParent.
	 */
	public Resources$StringPool$Builder(Object builderparent)
	{
		super(Resources$StringPool.asParent(builderparent));
	}
}
