/*
 * Mutable builder for ConfigValue that tracks two optional nested messages, a Configuration and a
 * Value, each held directly or, once edited in place, through a lazily created
 * SingleFieldBuilderV3. bitField0 records which fields have been set, and buildPartial copies only
 * the marked ones into a new message, so unmarked fields stay absent. Wire input enters through
 * mergeFromStream and whole messages through mergeFrom; both set the same bits and call onChanged
 * after changes so a parent builder learns of edits.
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

public final class Resources$ConfigValue$Builder extends GeneratedMessageV3.Builder<Resources$ConfigValue$Builder>
		implements Resources$ConfigValueOrBuilder {
	/**
	 * Bit 0x1 marks config as set and bit 0x2 marks value; a set bit with a default-instance
	 * message still counts as present.
	 */
	public int bitField0;

	/**
	 * Holds the Configuration until getConfigFieldBuilder runs; after that configBuilder owns it
	 * and this is null.
	 */
	public ConfigurationOuterClass$Configuration config;

	public SingleFieldBuilderV3 configBuilder;

	public Resources$Value value;

	public SingleFieldBuilderV3 valueBuilder;

	@Override
	public final Message build() {
		Resources$ConfigValue configValue = buildPartial();
		if (configValue.isInitialized()) {
			return configValue;
		}
		throw AbstractMessage.Builder.newUninitializedMessageException(configValue);
	}

	@Override
	public final Resources$ConfigValue buildPartial() {
		Resources$ConfigValue result = new Resources$ConfigValue(this);
		// The builder-taking constructor leaves the memo at Java's default 0, which isInitialized
		// reads as a cached false; resetting it to -1 makes the check run, so build does not
		// throw.
		result.memoizedIsInitialized = -1;
		int bits = bitField0;
		if (bits != 0) {
			if ((bits & 0x1) != 0) {
				// Reads from the nested builder when one exists, because getConfigFieldBuilder
				// nulls config once it creates that builder.
				result.configuration = (ConfigurationOuterClass$Configuration) (configBuilder == null
						? config : configBuilder.build());
			}
			if ((bits & 0x2) != 0) {
				result.value = (Resources$Value) (valueBuilder == null ? value
						: valueBuilder.build());
			}
		}
		onBuilt();
		return result;
	}

	@Override
	public final Resources$ConfigValue$Builder setUnknownFields(UnknownFieldSet unknownFields) {
		super.setUnknownFields(unknownFields);
		return this;
	}

	/**
	 * Creates the nested builder on first use, seeded with the current config or the default
	 * instance, and registers this builder as its parent so edits made through it reach onChanged
	 * here; clearing config afterwards leaves the nested builder as the field's only holder.
	 */
	public final SingleFieldBuilderV3 getConfigFieldBuilder() {
		SingleFieldBuilderV3 builder = configBuilder;
		if (builder == null) {
			ConfigurationOuterClass$Configuration conf;
			if (builder == null) {
				conf = config;
				if (conf == null) {
					conf = ConfigurationOuterClass$Configuration.DEFAULT_INSTANCE;
				}
			} else {
				conf = (ConfigurationOuterClass$Configuration) builder.getMessage();
			}
			configBuilder = new SingleFieldBuilderV3(conf, getParentForChildren(),
					isClean());
			config = null;
		}
		return configBuilder;
	}

	public final SingleFieldBuilderV3 getValueFieldBuilder() {
		SingleFieldBuilderV3 builder = valueBuilder;
		if (builder == null) {
			Resources$Value val;
			if (builder == null) {
				val = value;
				if (val == null) {
					val = Resources$Value.DEFAULT_INSTANCE;
				}
			} else {
				val = (Resources$Value) builder.getMessage();
			}
			valueBuilder = new SingleFieldBuilderV3(val, getParentForChildren(),
					isClean());
			value = null;
		}
		return valueBuilder;
	}

	@Override
	public final Resources$ConfigValue$Builder mergeFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) {
		mergeFromStream(input, extensionRegistry);
		return this;
	}

	public final void mergeFromStream(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry) {
		try {
			// Throws NullPointerException at once when no extension registry is passed.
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
							input.readMessage(getConfigFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 1;
						} else if (tag == 18) {
							input.readMessage(getValueFieldBuilder().getBuilder(),
									extensionRegistry);
							bitField0 |= 2;
						} else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
							done = true;
						}
					} catch (InvalidProtocolBufferException e) {
						// unwrapIOException hands back the underlying IOException when the parse
						// error only wrapped one, so the parser can rewrap it with the partial
						// message.
						throw e.unwrapIOException();
					}
				}
			} finally {
				// Runs even when parsing fails, so a parent builder is told about the fields
				// already merged.
				onChanged();
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public final Resources$ConfigValue$Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
		super.mergeUnknownFields(unknownFields);
		return this;
	}

	@Override
	public final Message getDefaultInstanceForType() {
		return Resources$ConfigValue.DEFAULT_INSTANCE;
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
		return Resources.internal_static_aapt_pb_ConfigValue_descriptor;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		GeneratedMessageV3.FieldAccessorTable table = Resources.internal_static_aapt_pb_ConfigValue_fieldAccessorTable;
		table.ensureFieldAccessorsInitialized(Resources$ConfigValue.class, Resources$ConfigValue$Builder.class);
		return table;
	}

	@Override
	public final Resources$ConfigValue$Builder mergeFrom(Message message) {
		// Same-type messages take the field-aware merge below; any other message goes through the
		// base class's descriptor-driven merge.
		if (message instanceof Resources$ConfigValue) {
			mergeFrom((Resources$ConfigValue) message);
			return this;
		}

		super.mergeFrom(message);

		return this;
	}

	public Resources$ConfigValue$Builder(Object parent) {
		super(Resources$ConfigValue.asParent(parent));
	}

	/**
	 * Merging the default instance does nothing. For each field present in other: if the bit here
	 * is clear, or the held message is null or the default, other's message is adopted as is; if a
	 * non-default message is held, or a nested builder exists, the two are merged field by field.
	 * Unknown fields are merged last.
	 */
	public final void mergeFrom(Resources$ConfigValue other) {
		if (other == Resources$ConfigValue.DEFAULT_INSTANCE) {
			return;
		}
		if (other.configuration != null) {
			ConfigurationOuterClass$Configuration config = other.getConfig();
			SingleFieldBuilderV3 confBuilder = configBuilder;
			if (confBuilder == null) {
				int bits = bitField0;
				if ((bits & 0x1) == 0) {
					this.config = config;
				} else {
					ConfigurationOuterClass$Configuration thisConf = this.config;
					if (thisConf != null && thisConf != ConfigurationOuterClass$Configuration.DEFAULT_INSTANCE) {
						bitField0 = bits | 0x1;
						onChanged();
						((ConfigurationOuterClass$Configuration$Builder) getConfigFieldBuilder().getBuilder())
								.mergeFrom(config);
					} else {
						this.config = config;
					}
				}
			} else {
				confBuilder.mergeFrom(config);
			}
			bitField0 |= 1;
			onChanged();
		}
		if (other.value != null) {
			Resources$Value v = other.getValue();
			SingleFieldBuilderV3 valueBuilder = this.valueBuilder;
			if (valueBuilder == null) {
				int bits = bitField0;
				if ((bits & 2) == 0) {
					value = v;
				} else {
					Resources$Value thisVal = value;
					if (thisVal == null || thisVal == Resources$Value.DEFAULT_INSTANCE) {
						value = v;
					} else {
						bitField0 = bits | 2;
						onChanged();
						((Resources$Value$Builder) getValueFieldBuilder().getBuilder()).mergeFrom(v);
					}
				}
			} else {
				valueBuilder.mergeFrom(v);
			}
			bitField0 |= 2;
			onChanged();
		}
		super.mergeUnknownFields(other.getUnknownFields());
		onChanged();
	}
}
