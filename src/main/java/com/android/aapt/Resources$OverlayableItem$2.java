/*
 * Parses OverlayableItem messages: it starts from a builder of the default instance, lets that
 * builder's readFrom consume the stream, and returns buildPartial's result without checking
 * initialization.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$OverlayableItem$2 extends AbstractParser<Resources$OverlayableItem> {
   @Override
   public final Resources$OverlayableItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      Resources$OverlayableItem$Builder builder = Resources$OverlayableItem.DEFAULT_INSTANCE.toBuilder();

      try {
         builder.readFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         builder.buildPartial();
         throw e;
      } catch (UninitializedMessageException e) {
         InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
         builder.buildPartial();
         throw wrapped;
      } catch (IOException e) {
         InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
         builder.buildPartial();
         throw wrapped;
      }
      return builder.buildPartial();
   }

   public Resources$OverlayableItem$2() {
   }
}
