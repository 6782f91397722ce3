package com.android.aapt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ResourceTableTest {
    private static final ByteString SOURCE = msg(1, 2, 2, msg(1, 3, 2, 4));
    private static final ByteString REF = msg(1, 1, 2, 0x7f010000, 3, "attr/x", 4, true, 5, msg(1, true), 6, 2, 7, true);
    private static final ByteString STR = msg(2, msg(1, "hi"));
    private static final ByteString[] PRIMITIVES = {msg(1, ByteString.EMPTY), msg(2, ByteString.EMPTY), msg(3, 1.5f),
            msg(4, 2.5f), msg(5, 0.5f), msg(6, 7), msg(7, 8), msg(8, true), msg(9, 0xff00ff00), msg(10, 9),
            msg(11, 10), msg(12, 11), msg(13, 0x501), msg(14, 0x30)};

    /** Encodes field number and value pairs: String, ByteString (a message), Float, Boolean or uint32. */
    private static ByteString msg(Object... fields) {
        try {
            ByteString.Output out = ByteString.newOutput();
            CodedOutputStream output = CodedOutputStream.newInstance(out);
            for (int i = 0; i < fields.length; i += 2) {
                int number = (Integer) fields[i];
                Object value = fields[i + 1];
                if (value instanceof String) {
                    output.writeString(number, (String) value);
                } else if (value instanceof ByteString) {
                    output.writeBytes(number, (ByteString) value);
                } else if (value instanceof Float) {
                    output.writeFloat(number, (Float) value);
                } else if (value instanceof Boolean) {
                    output.writeBool(number, (Boolean) value);
                } else {
                    output.writeUInt32(number, (Integer) value);
                }
            }
            output.flush();
            return out.toByteString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A table with a package, a type and one entry holding a value of every kind, each under a configuration. */
    private static ByteString table() {
        ByteString span = msg(1, "b", 2, 1, 3, 2);
        List<ByteString> items = new ArrayList<>(Arrays.asList(msg(1, REF), STR, msg(3, msg(1, "raw")),
                msg(4, msg(1, "bold", 2, span)), msg(5, msg(1, "res/a.png", 2, 1)), msg(6, ByteString.EMPTY)));
        for (ByteString primitive : PRIMITIVES) {
            items.add(msg(7, primitive));
        }
        ByteString[] compounds = {msg(1, msg(1, 4, 2, 1, 3, 9, 4, msg(1, SOURCE, 2, "c", 3, REF, 4, 5, 5, 1))),
                msg(2, msg(1, REF, 2, SOURCE, 3, msg(1, SOURCE, 2, "c", 3, REF, 4, STR))),
                msg(3, msg(1, msg(1, SOURCE, 2, "c", 3, REF))),
                msg(4, msg(1, msg(1, SOURCE, 2, "c", 3, STR))),
                msg(5, msg(1, msg(1, SOURCE, 2, "c", 3, 1, 4, STR))),
                msg(6, msg(1, "raw", 2, msg(1, "str", 2, span), 3, msg(1, 1, 2, 2), 4, msg(1, "app", 2, "com.x", 3, true),
                        5, msg(1, 3, 2, 4)))};
        List<Object> entry = new ArrayList<>(Arrays.asList(1, msg(1, 1), 2, "name", 3, msg(1, 2, 2, SOURCE, 3, "c", 4, true),
                4, msg(1, SOURCE, 2, "c"), 5, msg(1, SOURCE, 2, "c", 3, ByteString.copyFrom(new byte[] {1, 5}), 4, 1)));
        for (ByteString item : items) {
            entry.addAll(Arrays.asList(6, msg(1, msg(3, "fr"), 2, msg(1, SOURCE, 2, "c", 3, true, 4, item))));
        }
        for (ByteString compound : compounds) {
            entry.addAll(Arrays.asList(6, msg(2, msg(5, compound))));
        }
        entry.addAll(Arrays.asList(7, msg(1, SOURCE, 2, 0x7f020000)));
        ByteString type = msg(1, msg(1, 1), 2, "string", 3, msg(entry.toArray()));
        return msg(1, msg(1, ByteString.copyFromUtf8("pool")), 2, msg(1, msg(1, 0x7f), 2, "com.example", 3, type),
                3, msg(1, "overlay", 2, SOURCE, 3, "actor"), 4, msg(1, "aapt2", 2, "2.19"), 5, msg(1, msg(1, 0x7f), 2, "com.example"));
    }

    @Test
    public void tableWithEveryValueKindSurvivesWriteAndParse() throws Exception {
        Resources$ResourceTable original = (Resources$ResourceTable) Resources$ResourceTable.PARSER.parseFrom(table());
        // Every field is read into its own member and written back in field order, so the bytes come back unchanged.
        ByteString written = original.toByteString();
        assertEquals(table(), written);
        Resources$ResourceTable copy = (Resources$ResourceTable) Resources$ResourceTable.PARSER.parseFrom(written);
        assertEquals(original, copy);
        assertEquals(original.hashCode(), copy.hashCode());
        assertEquals(table().size(), copy.getSerializedSize());
    }

    @Test
    public void unknownFieldsSurviveAndTakePartInEquality() throws Exception {
        ByteString withUnknown = msg(1, "hi", 99, "later");
        Resources$String string = (Resources$String) Resources$String.PARSER.parseFrom(withUnknown);
        Resources$String copy = (Resources$String) Resources$String.PARSER.parseFrom(string.toByteArray());
        assertEquals(withUnknown, copy.toByteString());
        assertEquals(string, copy);
        assertNotEquals(string, Resources$String.PARSER.parseFrom(msg(1, "hi")));
    }

    @Test
    public void truncatedInputIsRejected() {
        ByteString bytes = table();
        assertThrows(InvalidProtocolBufferException.class,
                () -> Resources$ResourceTable.PARSER.parseFrom(bytes.substring(0, bytes.size() - 1)));
    }

    @Test
    public void primitiveOfEveryKindSurvivesToBuilder() throws Exception {
        for (ByteString bytes : PRIMITIVES) {
            Resources$Primitive primitive = (Resources$Primitive) Resources$Primitive.PARSER.parseFrom(bytes);
            assertEquals(bytes, primitive.toByteString());
            assertEquals(primitive, primitive.toBuilder().build());
        }
    }

    @Test
    public void textHeldAsBytesReadsAsText() throws Exception {
        Resources$Array$Element$Builder builder = Resources$Array$Element.DEFAULT_INSTANCE.toBuilder();
        builder.value_ = ByteString.copyFromUtf8("caf\u00e9");
        builder.bitField0_ |= 2;
        Resources$Array$Element element = builder.buildPartial();
        assertEquals("caf\u00e9", element.getValue());
        assertEquals(Resources$Array$Element.PARSER.parseFrom(msg(2, "caf\u00e9")), element);
    }

    @Test
    public void policyMapFindsConstantsByNumber() {
        Resources$OverlayableItem$Policy$1 map = new Resources$OverlayableItem$Policy$1();
        assertSame(Resources$OverlayableItem$Policy.SIGNATURE, map.findValueByNumber(5));
        assertNull(map.findValueByNumber(42));
    }
}
