/*
 * Reads a DynamicRefTable from a CodedInputStream by starting from an empty builder and merging
 * every field in the input into it. Whatever error stops the read, the caller receives an
 * InvalidProtocolBufferException that carries the message built from the fields decoded so far.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$DynamicRefTable$1 extends AbstractParser<Resources$DynamicRefTable> {
	@Override
	public final Resources$DynamicRefTable parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) {
		try {
			Resources$DynamicRefTable$Builder builder = Resources$DynamicRefTable.DEFAULT_INSTANCE.toBuilder();
			try {
				// Makes the checked catch clauses below legal.
				if (false) {
					throw (InvalidProtocolBufferException) null;
				}
				builder.mergeFromStream(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				e.setUnfinishedMessage(builder.buildPartial());
				throw e;
			} catch (UninitializedMessageException e) {
				InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
				wrapped.setUnfinishedMessage(builder.buildPartial());
				throw wrapped;
			} catch (IOException e) {
				// Plain I/O failures, including those unwrapped by the builder's merge loop, are
				// wrapped here so they too carry the partial message.
				InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
				wrapped.setUnfinishedMessage(builder.buildPartial());
				throw wrapped;
			}
			return builder.buildPartial();
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public Resources$DynamicRefTable$1() {}

	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// Erasure makes the cast a no-op, so the throwable leaves unchanged even when it is
		// checked.
		throw (T) thrown;
	}
}
