package com.android.aapt;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import java.util.HashMap;
import java.util.Map;

/**
 * Descriptors and field-accessor tables of the aapt.pb resource-table messages (Resources.proto),
 * built in code. The descriptors name the messages but declare no fields: the message classes keep
 * no per-field accessors for reflection to find, so they serialize, compare and hash through their
 * own code, and toString shows no fields.
 */
public final class Resources {
    private static final Descriptors.FileDescriptor FILE = buildFile("Resources.proto", new String[] {
            "StringPool", "SourcePosition", "Source", "ToolFingerprint", "DynamicRefTable", "ResourceTable",
            "PackageId", "Package", "TypeId", "Type", "Visibility", "AllowNew",
            "Overlayable", "OverlayableItem", "StagedId", "EntryId", "Entry", "ConfigValue",
            "Value", "Item", "CompoundValue", "Boolean", "Reference", "Id",
            "String", "RawString", "StyledString", "StyledString.Span", "FileReference", "Primitive",
            "Primitive.NullType", "Primitive.EmptyType", "Attribute", "Attribute.Symbol", "Style", "Style.Entry",
            "Styleable", "Styleable.Entry", "Array", "Array.Element", "Plural", "Plural.Entry",
            "XmlElement", "XmlAttribute", "MacroBody", "NamespaceAlias", "StyleString", "StyleString.Span",
            "UntranslatableSection"
    });

    public static final Descriptors.Descriptor internal_static_aapt_pb_StringPool_descriptor = message("StringPool");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_aapt_pb_StringPool_fieldAccessorTable = table(internal_static_aapt_pb_StringPool_descriptor);
    public static final Descriptors.Descriptor sourcePositionDescriptor = message("SourcePosition");
    public static final GeneratedMessageV3.FieldAccessorTable sourcePositionFieldAccessorTable = table(sourcePositionDescriptor);
    public static final Descriptors.Descriptor sourceDescriptor = message("Source");
    public static final GeneratedMessageV3.FieldAccessorTable sourceFieldAccessorTable = table(sourceDescriptor);
    public static final Descriptors.Descriptor toolFingerprintDescriptor = message("ToolFingerprint");
    public static final GeneratedMessageV3.FieldAccessorTable toolFingerprintFieldAccessorTable = table(toolFingerprintDescriptor);
    public static final Descriptors.Descriptor internal_static_aapt_pb_DynamicRefTable_descriptor = message("DynamicRefTable");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_aapt_pb_DynamicRefTable_fieldAccessorTable = table(internal_static_aapt_pb_DynamicRefTable_descriptor);
    public static final Descriptors.Descriptor tableDescriptor = message("ResourceTable");
    public static final GeneratedMessageV3.FieldAccessorTable tableFieldAccessorTable = table(tableDescriptor);
    public static final Descriptors.Descriptor packageIdDescriptor = message("PackageId");
    public static final GeneratedMessageV3.FieldAccessorTable packageIdFieldAccessorTable = table(packageIdDescriptor);
    public static final Descriptors.Descriptor packageDescriptor = message("Package");
    public static final GeneratedMessageV3.FieldAccessorTable packageFieldAccessorTable = table(packageDescriptor);
    public static final Descriptors.Descriptor TYPE_ID_DESCRIPTOR = message("TypeId");
    public static final GeneratedMessageV3.FieldAccessorTable TYPE_ID_FIELD_ACCESSOR_TABLE = table(TYPE_ID_DESCRIPTOR);
    public static final Descriptors.Descriptor TYPE_DESCRIPTOR = message("Type");
    public static final GeneratedMessageV3.FieldAccessorTable TYPE_FIELD_ACCESSOR_TABLE = table(TYPE_DESCRIPTOR);
    public static final Descriptors.Descriptor visibilityDescriptor = message("Visibility");
    public static final GeneratedMessageV3.FieldAccessorTable visibilityFieldAccessorTable = table(visibilityDescriptor);
    public static final Descriptors.Descriptor allowNewDescriptor = message("AllowNew");
    public static final GeneratedMessageV3.FieldAccessorTable allowNewFieldAccessorTable = table(allowNewDescriptor);
    public static final Descriptors.Descriptor overlayableDescriptor = message("Overlayable");
    public static final GeneratedMessageV3.FieldAccessorTable overlayableFieldAccessorTable = table(overlayableDescriptor);
    public static final Descriptors.Descriptor overlayableItemDescriptor = message("OverlayableItem");
    public static final GeneratedMessageV3.FieldAccessorTable overlayableItemFieldAccessorTable = table(overlayableItemDescriptor);
    public static final Descriptors.Descriptor stagedIdDescriptor = message("StagedId");
    public static final GeneratedMessageV3.FieldAccessorTable stagedIdFieldAccessorTable = table(stagedIdDescriptor);
    public static final Descriptors.Descriptor entryIdDescriptor = message("EntryId");
    public static final GeneratedMessageV3.FieldAccessorTable entryIdFieldAccessorTable = table(entryIdDescriptor);
    public static final Descriptors.Descriptor internal_static_aapt_pb_Entry_descriptor = message("Entry");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_aapt_pb_Entry_fieldAccessorTable = table(internal_static_aapt_pb_Entry_descriptor);
    public static final Descriptors.Descriptor internal_static_aapt_pb_ConfigValue_descriptor = message("ConfigValue");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_aapt_pb_ConfigValue_fieldAccessorTable = table(internal_static_aapt_pb_ConfigValue_descriptor);
    public static final Descriptors.Descriptor valueDescriptor = message("Value");
    public static final GeneratedMessageV3.FieldAccessorTable valueFieldAccessorTable = table(valueDescriptor);
    public static final Descriptors.Descriptor itemDescriptor = message("Item");
    public static final GeneratedMessageV3.FieldAccessorTable itemFieldAccessorTable = table(itemDescriptor);
    public static final Descriptors.Descriptor compoundValueDescriptor = message("CompoundValue");
    public static final GeneratedMessageV3.FieldAccessorTable compoundValueFieldAccessorTable = table(compoundValueDescriptor);
    public static final Descriptors.Descriptor booleanDescriptor = message("Boolean");
    public static final GeneratedMessageV3.FieldAccessorTable booleanFieldAccessorTable = table(booleanDescriptor);
    public static final Descriptors.Descriptor referenceDescriptor = message("Reference");
    public static final GeneratedMessageV3.FieldAccessorTable referenceFieldAccessorTable = table(referenceDescriptor);
    public static final Descriptors.Descriptor idDescriptor = message("Id");
    public static final GeneratedMessageV3.FieldAccessorTable idFieldAccessorTable = table(idDescriptor);
    public static final Descriptors.Descriptor internal_static_aapt_pb_String_descriptor = message("String");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_aapt_pb_String_fieldAccessorTable = table(internal_static_aapt_pb_String_descriptor);
    public static final Descriptors.Descriptor rawStringDescriptor = message("RawString");
    public static final GeneratedMessageV3.FieldAccessorTable rawStringFieldAccessorTable = table(rawStringDescriptor);
    public static final Descriptors.Descriptor styledStringDescriptor = message("StyledString");
    public static final GeneratedMessageV3.FieldAccessorTable styledStringFieldAccessorTable = table(styledStringDescriptor);
    public static final Descriptors.Descriptor styledStringSpanDescriptor = message("StyledString.Span");
    public static final GeneratedMessageV3.FieldAccessorTable styledStringSpanFieldAccessorTable = table(styledStringSpanDescriptor);
    public static final Descriptors.Descriptor fileReferenceDescriptor = message("FileReference");
    public static final GeneratedMessageV3.FieldAccessorTable fileReferenceFieldAccessorTable = table(fileReferenceDescriptor);
    public static final Descriptors.Descriptor primitiveDescriptor = message("Primitive");
    public static final GeneratedMessageV3.FieldAccessorTable primitiveFieldAccessorTable = table(primitiveDescriptor);
    public static final Descriptors.Descriptor nullTypeDescriptor = message("Primitive.NullType");
    public static final GeneratedMessageV3.FieldAccessorTable nullTypeFieldAccessorTable = table(nullTypeDescriptor);
    public static final Descriptors.Descriptor emptyTypeDescriptor = message("Primitive.EmptyType");
    public static final GeneratedMessageV3.FieldAccessorTable emptyTypeFieldAccessorTable = table(emptyTypeDescriptor);
    public static final Descriptors.Descriptor attributeDescriptor = message("Attribute");
    public static final GeneratedMessageV3.FieldAccessorTable attributeFieldAccessorTable = table(attributeDescriptor);
    public static final Descriptors.Descriptor attributeSymbolDescriptor = message("Attribute.Symbol");
    public static final GeneratedMessageV3.FieldAccessorTable attributeSymbolFieldAccessorTable = table(attributeSymbolDescriptor);
    public static final Descriptors.Descriptor styleDescriptor = message("Style");
    public static final GeneratedMessageV3.FieldAccessorTable styleFieldAccessorTable = table(styleDescriptor);
    public static final Descriptors.Descriptor styleEntryDescriptor = message("Style.Entry");
    public static final GeneratedMessageV3.FieldAccessorTable styleEntryFieldAccessorTable = table(styleEntryDescriptor);
    public static final Descriptors.Descriptor styleableDescriptor = message("Styleable");
    public static final GeneratedMessageV3.FieldAccessorTable styleableFieldAccessorTable = table(styleableDescriptor);
    public static final Descriptors.Descriptor styleableEntryDescriptor = message("Styleable.Entry");
    public static final GeneratedMessageV3.FieldAccessorTable styleableEntryFieldAccessorTable = table(styleableEntryDescriptor);
    public static final Descriptors.Descriptor internal_static_aapt_pb_Array_descriptor = message("Array");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_aapt_pb_Array_fieldAccessorTable = table(internal_static_aapt_pb_Array_descriptor);
    public static final Descriptors.Descriptor internal_static_aapt_pb_Array_Element_descriptor = message("Array.Element");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_aapt_pb_Array_Element_fieldAccessorTable = table(internal_static_aapt_pb_Array_Element_descriptor);
    public static final Descriptors.Descriptor pluralDescriptor = message("Plural");
    public static final GeneratedMessageV3.FieldAccessorTable pluralFieldAccessorTable = table(pluralDescriptor);
    public static final Descriptors.Descriptor pluralEntryDescriptor = message("Plural.Entry");
    public static final GeneratedMessageV3.FieldAccessorTable pluralEntryFieldAccessorTable = table(pluralEntryDescriptor);
    public static final Descriptors.Descriptor xmlElementDescriptor = message("XmlElement");
    public static final GeneratedMessageV3.FieldAccessorTable xmlElementFieldAccessorTable = table(xmlElementDescriptor);
    public static final Descriptors.Descriptor descriptor = message("XmlAttribute");
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = table(descriptor);
    public static final Descriptors.Descriptor macroBodyDescriptor = message("MacroBody");
    public static final GeneratedMessageV3.FieldAccessorTable macroBodyFieldAccessorTable = table(macroBodyDescriptor);
    public static final Descriptors.Descriptor namespaceAliasDescriptor = message("NamespaceAlias");
    public static final GeneratedMessageV3.FieldAccessorTable namespaceAliasFieldAccessorTable = table(namespaceAliasDescriptor);
    public static final Descriptors.Descriptor styleStringDescriptor = message("StyleString");
    public static final GeneratedMessageV3.FieldAccessorTable styleStringFieldAccessorTable = table(styleStringDescriptor);
    public static final Descriptors.Descriptor spanDescriptor = message("StyleString.Span");
    public static final GeneratedMessageV3.FieldAccessorTable spanFieldAccessorTable = table(spanDescriptor);
    public static final Descriptors.Descriptor UNTRANSLATABLE_SECTION_DESCRIPTOR = message("UntranslatableSection");
    public static final GeneratedMessageV3.FieldAccessorTable UNTRANSLATABLE_SECTION_FIELD_ACCESSOR_TABLE = table(UNTRANSLATABLE_SECTION_DESCRIPTOR);

    private Resources() {
    }

    /**
     * Builds a file of package aapt.pb holding the named messages, without fields. A name "A.B" is
     * message B nested in A, which must come earlier in the list.
     */
    static Descriptors.FileDescriptor buildFile(String fileName, String[] messageNames) {
        DescriptorProtos.FileDescriptorProto.Builder file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName(fileName)
                .setPackage("aapt.pb")
                .setSyntax("proto3");
        Map<String, DescriptorProtos.DescriptorProto.Builder> messages = new HashMap<>();
        for (String name : messageNames) {
            int dot = name.lastIndexOf('.');
            DescriptorProtos.DescriptorProto.Builder message = dot < 0
                    ? file.addMessageTypeBuilder()
                    : messages.get(name.substring(0, dot)).addNestedTypeBuilder();
            message.setName(name.substring(dot + 1));
            messages.put(name, message);
        }
        try {
            return Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Descriptors.Descriptor message(String name) {
        String[] parts = name.split("\\.");
        Descriptors.Descriptor descriptor = FILE.findMessageTypeByName(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            descriptor = descriptor.findNestedTypeByName(parts[i]);
        }
        return descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable table(Descriptors.Descriptor descriptor) {
        return new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[0]);
    }
}
