/*
 * Parses a Resources$Style from a CodedInputStream. It fills a fresh builder with mergeFromInput
 * and returns buildPartial, so no initialization check is made here. Each failure type becomes an
 * InvalidProtocolBufferException that carries the partly filled message, so the caller still has
 * the fields read before the error.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$Style$1 extends AbstractParser<Resources$Style>
{

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T
	{
		throw (T) throwable;
	}

	@Override
	public final Resources$Style parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
	{
		try
		{
			// Starts from a builder made from the shared default.
			Resources$Style$Builder builder = Resources$Style.DEFAULT_INSTANCE.toBuilder();
			try
			{
				if(false)
					throw (InvalidProtocolBufferException)null;
				builder.mergeFromInput(codedinputstream, extensionregistrylite);
			}
			catch(InvalidProtocolBufferException invalidprotocolbufferexception)
			{
				// setUnfinishedMessage attaches whatever was parsed before the failure.
				invalidprotocolbufferexception.setUnfinishedMessage(builder.buildPartial());
				throw invalidprotocolbufferexception;
			}
			catch(UninitializedMessageException uninitializedmessageexception)
			{
				// The uninitialized-message error is converted to the parser's exception type,
				// keeping the partial message.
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
			// buildPartial skips the initialization check that build would make.
			return builder.buildPartial();
		}
		catch(Throwable throwable)
		{
			throw rethrowUnchecked(throwable);
		}
	}

	public Resources$Style$1()
	{
	}
}
