/*
 * Builds a DynamicRefTable from an optional nested PackageId and a package name string, with
 * bitField0 recording which of the two has been set. The PackageId is held directly until
 * getPackageIdFieldBuilder switches it to a SingleFieldBuilderV3 for in-place edits, and
 * buildPartial reads whichever holds it. Stream input and whole messages are merged through
 * mergeFromStream and mergeFrom, both calling onChanged after changes so a parent builder sees
 * them.
 */
package com.android.aapt;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

public final class Resources$DynamicRefTable$Builder
		extends GeneratedMessageV3.Builder<Resources$DynamicRefTable$Builder>
		implements Resources$DynamicRefTableOrBuilder {
	/**
	 * Bit 0x1 marks packageId as set and bit 0x2 marks packageName.
	 */
	public int bitField0;

	/**
	 * Typed Object: it holds what input.readStringRequireUtf8() returns while parsing, or the other message's
	 * packageName after a merge.
	 */
	public Object packageName;

	public Resources$PackageId packageId;

	public SingleFieldBuilderV3 packageIdBuilder;

	@Override
	public final Message build() {
		Resources$DynamicRefTable dynamicRet = buildPartial();
		if (dynamicRet.isInitialized()) {
			return dynamicRet;
		}
		throw AbstractMessage.Builder.newUninitializedMessageException(dynamicRet);
	}

	@Override
	public final Resources$DynamicRefTable buildPartial() {
		Resources$DynamicRefTable dynamicRef = new Resources$DynamicRefTable(this);
		// Starts from the empty string so an unset name is never null in the message; only a set
		// bit 0x2 replaces it.
		dynamicRef.packageName_ = "";
		// Overrides the constructor's default 0, which isInitialized would otherwise take as a
		// cached false.
		dynamicRef.memoizedIsInitialized = -1;
		int bits = bitField0;
		if (bits != 0) {
			if ((bits & 0x1) != 0) {
				dynamicRef.packageId_ = (Resources$PackageId) (packageIdBuilder == null
						? packageId : packageIdBuilder.build());
			}
			if ((bits & 0x2) != 0) {
				dynamicRef.packageName_ = packageName;
			}
		}
		onBuilt();
		return dynamicRef;
	}

	@Override
	public final Resources$DynamicRefTable$Builder setUnknownFields(UnknownFieldSet unknownFields) {
		super.setUnknownFields(unknownFields);
		return this;
	}

	public final SingleFieldBuilderV3 getPackageIdFieldBuilder() {
		if (packageIdBuilder == null) {
			Resources$PackageId packageId;
			if (packageIdBuilder == null) {
				packageId = this.packageId;
				if (packageId == null) {
					packageId = Resources$PackageId.DEFAULT_INSTANCE;
				}
			} else {
				packageId = (Resources$PackageId) packageIdBuilder.getMessage();
			}
			// The nested builder reports edits to this builder through getParentForChildren;
			// packageId is then nulled so the nested builder is the field's only holder.
			packageIdBuilder = new SingleFieldBuilderV3(packageId, getParentForChildren(), isClean());
			this.packageId = null;
		}
		return packageIdBuilder;
	}

	@Override
	public final Resources$DynamicRefTable$Builder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) {
		mergeFromStream(input, extensionRegistry);
		return this;
	}

	public final void mergeFromStream(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) {
		try {
			extensionRegistry.getClass();
			try {
				boolean done = false;
				while (!done) {
					try {
						// Makes the checked catch clause below legal.
						if (false) {
							throw (InvalidProtocolBufferException) null;
						}
						int tag = input.readTag();
						if (tag == 0) {
							done = true;
						} else if (tag == 10) {
							input.readMessage(getPackageIdFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 1;
						} else if (tag == 18) {
							// readStringRequireUtf8 rejects malformed UTF-8 with
							// InvalidProtocolBufferException; an empty string read here still sets
							// bit 0x2.
							packageName = input.readStringRequireUtf8();
							bitField0 |= 2;
						} else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
					} catch (InvalidProtocolBufferException e) {
						throw e.unwrapIOException();
					}
				}
			} finally {
				// Notifies the parent whether or not the loop ended with an exception.
				onChanged();
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public final Resources$DynamicRefTable$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		super.mergeUnknownFields(unknownFields);
		return this;
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return Resources$DynamicRefTable.DEFAULT_INSTANCE;
	}

	// Rethrows any throwable without having to declare it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	@Override
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public final Descriptors.Descriptor getDescriptorForType() {
		return Resources.internal_static_aapt_pb_DynamicRefTable_descriptor;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_DynamicRefTable_fieldAccessorTable;
		table.ensureFieldAccessorsInitialized(Resources$DynamicRefTable.class, Resources$DynamicRefTable$Builder.class);
		return table;
	}

	@Override
	public final Resources$DynamicRefTable$Builder mergeFrom(Message message) {
		if (message instanceof Resources$DynamicRefTable) {
			mergeFrom((Resources$DynamicRefTable) message);
			return this;
		}

		super.mergeFrom(message);

		return this;
	}

	/**
	 * Only this constructor initializes packageName; a builder made with a parent keeps it null
	 * until a name is read or merged, and buildPartial then falls back to the empty string.
	 */
	public Resources$DynamicRefTable$Builder() {
		super(null);
		packageName = "";
	}

	public Resources$DynamicRefTable$Builder(Object parent) {
		super(Resources$DynamicRefTable.asParent(parent));
	}

	public final void mergeFrom(Resources$DynamicRefTable other) {
		if (other == Resources$DynamicRefTable.DEFAULT_INSTANCE) {
			return;
		}

		// A non-default packageId already here is merged with other's field by field; otherwise
		// other's message replaces it, and an existing nested builder always merges.
		if (other.packageId_ != null) {
			Resources$PackageId dynamicId = other.getPackageId();
			SingleFieldBuilderV3 packageIdBuilder = this.packageIdBuilder;
			if (packageIdBuilder == null) {
				int bits = bitField0;
				if ((bits & 0x1) == 0) {
					packageId = dynamicId;
				} else {
					Resources$PackageId id = this.packageId;
					if (id != null && id != Resources$PackageId.DEFAULT_INSTANCE) {
						bitField0 = bits | 0x1;
						onChanged();
						((Resources$PackageId$Builder) getPackageIdFieldBuilder().getBuilder()).mergeFrom(dynamicId);
					} else {
						this.packageId = dynamicId;
					}
				}
			} else {
				packageIdBuilder.mergeFrom(dynamicId);
			}
			bitField0 |= 0x1;
			onChanged();
		}
		// An empty name in other counts as unset, so it never clears a name already here; merging
		// "" into a builder holding "a" leaves "a".
		if (!other.getPackageName().isEmpty()) {
			packageName = other.packageName_;
			bitField0 |= 0x2;
			onChanged();
		}
		super.mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}
}
