package com.android.aapt;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Descriptor and field-accessor table of the aapt.pb Configuration message (Configuration.proto),
 * built in code like those of Resources.
 */
public final class ConfigurationOuterClass {
    public static final Descriptors.Descriptor configurationDescriptor =
            Resources.buildFile("Configuration.proto", new String[] {"Configuration"}).findMessageTypeByName("Configuration");
    public static final GeneratedMessageV3.FieldAccessorTable configurationFieldAccessorTable = Resources.table(configurationDescriptor);

    private ConfigurationOuterClass() {
    }
}
