/*
 * Parses a source message from a coded input stream by reading into a fresh builder and returning
 * the partially built result without a required-field check. On any read failure the thrown
 * exception carries the fields already read, so a caller can still inspect the partial message.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$Source$1 extends AbstractParser<Resources$Source> {
   public Resources$Source$1() {
   }

   @Override
   public final Resources$Source parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      try {
         // The default instance's toBuilder yields a new builder with no parent.
         Resources$Source$Builder builder = Resources$Source.DEFAULT_INSTANCE.toBuilder();

         try {
            // Lets the compiler accept the checked exceptions caught below.
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            // readFrom rethrows without declaring, so checked exceptions can still reach the
            // catches below.
            builder.readFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(builder.buildPartial());
            throw e;
         } catch (UninitializedMessageException e) {
            // Missing required fields surface as the same exception type as malformed input.
            InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
            converted.setUnfinishedMessage(builder.buildPartial());
            throw converted;
         } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
            wrapped.setUnfinishedMessage(builder.buildPartial());
            throw wrapped;
         }

         return builder.buildPartial();
      } catch (Throwable thrown) {
         // The outer catch passes the prepared exception on unchanged, letting checked types
         // escape this signature.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
