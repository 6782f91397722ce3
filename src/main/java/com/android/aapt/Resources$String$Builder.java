/*
 * Builds Resources$String messages, which carry one text field (field number 1). The builder gets
 * its value in one of three ways: a direct field write, a merge from another message, or a read
 * from a CodedInputStream. Merges and reads also set bit 1 in bitField0, and buildPartial copies
 * value into the new message only when that bit is set. Otherwise the message gets "". build runs
 * buildPartial and then the message's isInitialized check, which returns true for a freshly built
 * message because buildPartial resets the memo to -1.
 */
package com.android.aapt;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Resources$String$Builder extends GeneratedMessageV3.Builder<Resources$String$Builder> implements Resources$StringOrBuilder
{
	/**
	 * Bit 1 records that value was set by a merge or a parse. buildPartial reads it, so a write to
	 * the public value field that leaves this bit clear does not reach the built message.
	 */
	public int bitField0;
	/**
	 * Typed Object to match the message field. The merge and parse paths shown here store a String
	 * in it.
	 */
	public Object value;

	public Resources$String$Builder()
	{
		// A null parent makes this a standalone builder that is not nested in another builder.
		super(null);
		value = "";
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T
	{
		throw (T) throwable;
	}

	@Override
	public final Message build()
	{
		// For a message built here, memoizedIsInitialized is -1, so isInitialized caches 1 and
		// returns true, and the exception branch is not taken.
		Resources$String string = buildPartial();
		if(!string.isInitialized())
			throw newUninitializedMessageException(string);
		else
			return string;
	}

	@Override
	public final Message getDefaultInstanceForType()
	{
		return Resources$String.DEFAULT_INSTANCE;
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType()
	{
		return Resources.internal_static_aapt_pb_String_descriptor;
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
		return true;
	}

	@Override
	public final Resources$String$Builder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws IOException
	{
		mergeFromStream(codedinputstream, extensionregistrylite);
		return this;
	}

	@Override
	public final Resources$String$Builder setUnknownFields(UnknownFieldSet unknownfieldset)
	{
		super.setUnknownFields(unknownfieldset);
		return this;
	}

	public final void mergeFrom(Resources$String string)
	{
		// The shared default has an empty value, so returning early skips the field and
		// unknown-field merge.
		if(string == Resources$String.DEFAULT_INSTANCE)
		{
			return;
		} else
		{
			// Empty text counts as unset, so merging a message with "" keeps this builder's value.
			// For example, a builder holding "a" stays "a" after merging "", and becomes "b" after
			// merging "b".
			if(!string.getValue().isEmpty())
			{
				// getValue just above has already decoded any ByteString and stored the result
				// back, so string.value holds a String here.
				value = string.value;
				bitField0 = bitField0 | 1;
				onChanged();
			}
			// The other message's unknown fields are merged into this builder's set, even when its
			// value was empty.
			super.mergeUnknownFields(string.getUnknownFields());
			onChanged();
			return;
		}
	}

	@Override
	public final Resources$String buildPartial()
	{
		Resources$String string = new Resources$String(this);
		// The message starts with "" and a memo of -1, so isInitialized computes its result
		// afresh.
		string.value = "";
		string.memoizedIsInitialized = -1;
		int j = bitField0;
		// With bitField0 = 0 the message keeps "", whatever the builder's value field holds.
		if(j != 0 && (j & 1) != 0)
			string.value = value;
		onBuilt();
		return string;
	}

	public final void mergeFromStream(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws IOException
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
						// readTag returns 0 at end of input. Tag 10 is (1 << 3) | 2, meaning field
						// 1 with the length-delimited wire type.
						int k = codedinputstream.readTag();
						if(k != 0)
						{
							if(k == 10)
							{
								// readStringRequireUtf8 throws InvalidProtocolBufferException when
								// the bytes are not valid UTF-8.
								value = codedinputstream.readStringRequireUtf8();
								bitField0 = bitField0 | 1;
								continue;
							}
							// Any other tag is stored as an unknown field. A false result, as for
							// an end-group tag, ends the loop.
							if(super.parseUnknownField(codedinputstream, extensionregistrylite, k))
								continue;
						}
						flag = true;
					}
					catch(InvalidProtocolBufferException invalidprotocolbufferexception)
					{
						// unwrapIOException hands back the underlying IOException when the parse
						// error wraps one.
						throw invalidprotocolbufferexception.unwrapIOException();
					}
				}
				catch(Throwable throwable)
				{
					// onChanged runs before the rethrow, so a parent builder is told about fields
					// that were read before the failure.
					onChanged();
					throw throwable;
				}
			}
			onChanged();
		}
		catch(Throwable throwable)
		{
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public final Resources$String$Builder mergeUnknownFields(UnknownFieldSet unknownfieldset)
	{
		super.mergeUnknownFields(unknownfieldset);
		return this;
	}

	@Override
	public final Resources$String$Builder mergeFrom(Message message)
	{
		// Messages of this exact type take the field-by-field merge above. Any other message goes
		// to the superclass's descriptor-based merge.
		if(message instanceof Resources$String)
		{
			mergeFrom((Resources$String)message);
		} else
		{
			super.mergeFrom(message);
		}
		return this;
	}

	/**
	 * This constructor leaves value null, so newBuilderForType assigns "" right after calling it.
	 * A parent that is not a BuilderParent fails the cast in asParent.
	 */
	public Resources$String$Builder(Object builderparent)
	{
		super(Resources$String.asParent(builderparent));
	}
}
