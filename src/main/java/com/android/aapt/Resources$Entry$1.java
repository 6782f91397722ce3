/*
 * Parses Entry messages by filling a builder from the stream and returning the result without an
 * initialization check.
 */
package com.android.aapt;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

class Resources$Entry$1 extends AbstractParser<Resources$Entry> {
  @Override
  public final Resources$Entry parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    Resources$Entry$Builder builder = Resources$Entry.DEFAULT_INSTANCE.toBuilder();
    try {
      builder.mergeFromStream(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On any failure, the partly read message is attached to the exception so callers can
      // inspect what was parsed before the error.
      e.setUnfinishedMessage(builder.buildPartial());
      throw e;
    } catch (UninitializedMessageException e) {
      InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
      converted.setUnfinishedMessage(builder.buildPartial());
      throw converted;
    } catch (IOException e) {
      // Plain I/O errors are wrapped so that this method only ever throws
      // InvalidProtocolBufferException.
      InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
      wrapped.setUnfinishedMessage(builder.buildPartial());
      throw wrapped;
    }
    // buildPartial skips the initialization check that build would apply.
    return builder.buildPartial();
  }

  public Resources$Entry$1() {}
}
