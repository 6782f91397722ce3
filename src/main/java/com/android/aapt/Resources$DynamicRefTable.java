/*
 * Protobuf message holding an optional package id sub-message (field 1) and a package name string
 * (field 2), plus any unknown fields read with it. Serialization, size, equality and hashing all
 * treat field 1 as present only when packageId_ is non-null, and field 2 as present only when the
 * name is non-empty, so these four methods stay consistent with each other. Size and hash are
 * cached in the inherited memo fields after their first computation. Builders come from toBuilder
 * or newBuilderForType, and parsing goes through PARSER.
 */
package com.android.aapt;

import abcd.HashCombiner;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

public final class Resources$DynamicRefTable extends GeneratedMessageV3 implements
    Resources$DynamicRefTableOrBuilder {
  /**
   * Shared empty message; toBuilder checks identity against it to skip copying, and
   * newBuilderForType starts from it.
   */
  public static final Resources$DynamicRefTable DEFAULT_INSTANCE = new Resources$DynamicRefTable();
  public static final Parser PARSER = new Resources$DynamicRefTable$1();
  public Resources$PackageId packageId_;
  /**
   * Holds either a String or a ByteString; getPackageName swaps in the decoded String on first
   * read, and volatile makes that swap visible to other threads.
   */
  public volatile Object packageName_;
  /**
   * Cache for isInitialized: -1 means not yet checked, 1 yields true, 0 yields false.
   */
  public byte memoizedIsInitialized;

  public Resources$DynamicRefTable(GeneratedMessageV3.Builder builder) {
    super(builder);
  }
  public Resources$DynamicRefTable() {
    packageName_ = "";
    memoizedIsInitialized = -1;
    packageName_ = "";
  }

  @Override
  public final Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new Resources$DynamicRefTable();
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    GeneratedMessageV3.FieldAccessorTable table =
        Resources.internal_static_aapt_pb_DynamicRefTable_fieldAccessorTable;
    table.ensureFieldAccessorsInitialized(
        Resources$DynamicRefTable.class, Resources$DynamicRefTable$Builder.class);
    return table;
  }

  public final Resources$PackageId getPackageId() {
    // An unset field reads as the default instance instead of null, so test packageId_ != null to
    // check presence.
    return packageId_ == null ? Resources$PackageId.DEFAULT_INSTANCE : packageId_;
  }

  public final String getPackageName() {
    Object ref = packageName_;
    if (ref instanceof String) {
      return (String) ref;
    }
    // Decoding happens at most once per message, because the String is cached back and later calls
    // take the fast path above.
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();

    packageName_ = s;
    return s;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No checks apply here, so the first call caches 1 and later calls return straight from the
    // cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (packageId_ != null) {
      output.writeMessage(1, getPackageId());
    }
    if (!isStringEmpty(packageName_)) {
      writeString(output, 2, packageName_);
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    // memoizedSize of -1 means not yet computed; the presence rules below must match writeTo
    // exactly, or length prefixes written by enclosing messages will be wrong.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (packageId_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getPackageId());
    }
    if (!isStringEmpty(packageName_)) {
      size += computeStringSize(2, packageName_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Resources$DynamicRefTable)) {
      return super.equals(obj);
    }
    Resources$DynamicRefTable other = (Resources$DynamicRefTable) obj;

    // Presence is compared first, so an unset packageId differs from one explicitly set to its
    // default value.
    if ((packageId_ != null) != (other.packageId_ != null)) return false;
    if (packageId_ != null) {
      if (!getPackageId()
          .equals(other.getPackageId())) return false;
    }
    if (!getPackageName()
        .equals(other.getPackageName())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // A cached 0 counts as not computed, so a hash that happens to be 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // 779 == 19 * 41, the seed mixed with the descriptor hash
    int hash = Resources.internal_static_aapt_pb_DynamicRefTable_descriptor.hashCode() + 779;
    if (packageId_ != null) {
      hash = HashCombiner.combine(hash, 37, 1, 53) + getPackageId().hashCode();
    }
    hash = HashCombiner.combine(hash, 37, 2, 53);
    hash = (getPackageName().hashCode() + hash) * 29;
    hash = getUnknownFields().hashCode() + hash;
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public final Message.Builder newBuilderForType() { return DEFAULT_INSTANCE.toBuilder(); }

  @Override
  public final Resources$DynamicRefTable$Builder toBuilder() {
    // The default instance has nothing to copy, so a fresh builder is returned without merging.
    if (this == DEFAULT_INSTANCE) {
      return new Resources$DynamicRefTable$Builder();
    }
    Resources$DynamicRefTable$Builder builder = new Resources$DynamicRefTable$Builder();
    builder.mergeFrom(this);
    return builder;
  }

  @Override
  public final Message.Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // The builder reports its edits to parent, so an enclosing builder can track changes.
    Resources$DynamicRefTable$Builder builder = new Resources$DynamicRefTable$Builder(parent);
    builder.packageName = "";
    return builder;
  }

  @Override
  public final Parser getParserForType() {
    return PARSER;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

    static GeneratedMessageV3.BuilderParent asParent(Object parent) {
        // Any non-null argument that is not a BuilderParent throws ClassCastException.
        return (GeneratedMessageV3.BuilderParent) parent;
    }
}
