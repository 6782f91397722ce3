/*
 * Parser for styled strings: it parses into a builder seeded from the default instance and returns
 * buildPartial without an initialization check. Any failure is rethrown as
 * InvalidProtocolBufferException carrying the partially built message, so callers can see what was
 * read before the error.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$StyledString$1 extends AbstractParser<Resources$StyledString> {
   @Override
   public Resources$StyledString parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      Resources$StyledString$Builder builder = Resources$StyledString.DEFAULT_INSTANCE.toBuilder();

      try {
         // lets the checked catch clauses below compile
         if (false) {
            throw (InvalidProtocolBufferException) null;
         }
         builder.parseFromStream(input, registry);
      } catch (InvalidProtocolBufferException e) {
         e.setUnfinishedMessage(builder.buildPartial());
         throw e;
      } catch (UninitializedMessageException e) {
         // A missing-field error is converted to the protobuf parse exception type before the
         // partial message is attached.
         InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
         wrapped.setUnfinishedMessage(builder.buildPartial());
         throw wrapped;
      } catch (IOException e) {
         // Plain I/O errors are wrapped, keeping the original exception as the cause.
         InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
         wrapped.setUnfinishedMessage(builder.buildPartial());
         throw wrapped;
      }

      return builder.buildPartial();
   }

   public Resources$StyledString$1() {
   }
}
