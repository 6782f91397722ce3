/*
 * Parses a source position message from a coded input stream into a fresh builder and returns the
 * partially built result, with no required-field check. Every failure path attaches the fields
 * read so far to the thrown exception, so callers can still inspect what was parsed.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$SourcePosition$1 extends AbstractParser<Resources$SourcePosition> {
   public Resources$SourcePosition$1() {
   }

   @Override
   public final Resources$SourcePosition parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      try {
         // Starts from the builder of the shared default instance.
         Resources$SourcePosition$Builder builder = Resources$SourcePosition.DEFAULT_INSTANCE.toBuilder();

         try {
            // Lets the compiler accept the checked exceptions caught below.
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            // Reads fields into the builder; any exception from here is turned into an
            // InvalidProtocolBufferException carrying the partial message.
            builder.mergeFromStream(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(builder.buildPartial());
            throw e;
         } catch (UninitializedMessageException e) {
            // Missing required fields surface as the same exception type as malformed input.
            InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
            converted.setUnfinishedMessage(builder.buildPartial());
            throw converted;
         } catch (IOException e) {
            // A plain I/O error keeps its message and cause but gains the partial message.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
            wrapped.setUnfinishedMessage(builder.buildPartial());
            throw wrapped;
         }

         return builder.buildPartial();
      } catch (Throwable thrown) {
         // Rethrows the prepared exception as it is, so its type survives without a wider throws
         // clause.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
