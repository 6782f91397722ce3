/*
 * Parses a Resources$StringPool from a CodedInputStream. It fills a fresh builder through
 * mergeFromStream and returns buildPartial, so no initialization check happens here. Each failure
 * type is turned into an InvalidProtocolBufferException that carries the partly filled message, so
 * a caller can still see the fields that were read before the error.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$StringPool$1 extends AbstractParser<Resources$StringPool>
{

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T
	{
		throw (T) throwable;
	}

	@Override
	public final Resources$StringPool parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
	{
		try
		{
			// The default has nothing to copy, so toBuilder returns an empty builder.
			Resources$StringPool$Builder builder = Resources$StringPool.DEFAULT_INSTANCE.toBuilder();
			try
			{
				if(false)
					throw (InvalidProtocolBufferException)null;
				builder.mergeFromStream(codedinputstream, extensionregistrylite);
			}
			catch(InvalidProtocolBufferException invalidprotocolbufferexception)
			{
				// setUnfinishedMessage attaches whatever was parsed before the failure.
				invalidprotocolbufferexception.setUnfinishedMessage(builder.buildPartial());
				throw invalidprotocolbufferexception;
			}
			catch(UninitializedMessageException uninitializedmessageexception)
			{
				// The uninitialized-message error is converted to the parser's exception type so
				// that callers deal with a single type.
				InvalidProtocolBufferException invalidprotocolbufferexception = uninitializedmessageexception.asInvalidProtocolBufferException();
				invalidprotocolbufferexception.setUnfinishedMessage(builder.buildPartial());
				throw invalidprotocolbufferexception;
			}
			catch(IOException ioexception)
			{
				// A plain I/O error is wrapped, keeping both its message and its cause.
				InvalidProtocolBufferException invalidprotocolbufferexception = new InvalidProtocolBufferException(ioexception.getMessage(), ioexception);
				invalidprotocolbufferexception.setUnfinishedMessage(builder.buildPartial());
				throw invalidprotocolbufferexception;
			}
			// buildPartial rather than build, so missing-field checks are left to the caller of
			// this parser.
			return builder.buildPartial();
		}
		catch(Throwable throwable)
		{
			// Passes the checked InvalidProtocolBufferException out of a method that declares no
			// exceptions.
			throw rethrowUnchecked(throwable);
		}
	}

	public Resources$StringPool$1()
	{
	}
}
