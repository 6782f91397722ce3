package io.github.telbetec.aide.completion;

import android.content.Context;
import android.util.Xml;

import io.github.telbetec.aide.aaptcompiler.impl.versions.DefaultApiVersions;
import io.github.telbetec.aide.aaptcompiler.impl.versions.DefaultClassInfo;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

// The API level at which each Android class, field and method was added, deprecated and removed, read
// once from the api-versions.xml asset.
public class ApiVersionCompletion {

    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static volatile DefaultApiVersions apiVersions;

    public static void loadApiVersions(Context context) {
        DefaultApiVersions versions = new DefaultApiVersions();
        try (InputStream in = context.getAssets().open("api-versions.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            DefaultClassInfo classInfo = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                String name = parser.getAttributeValue(null, "name");
                int deprecatedIn = level(parser, "deprecated", 0);
                int removedIn = level(parser, "removed", 0);
                if (tag.equals("class")) {
                    classInfo = new DefaultClassInfo(name, level(parser, "since", 1), deprecatedIn, removedIn);
                    versions.classes.put(name, classInfo);
                } else if (classInfo != null && (tag.equals("method") || tag.equals("field"))) {
                    // A member without its own level came with its class.
                    classInfo.addMember(tag.equals("method"), name, level(parser, "since", classInfo.getSince()), deprecatedIn, removedIn);
                }
            }
        } catch (Exception e) {
            return;
        }
        apiVersions = versions;
    }

    private static int level(XmlPullParser parser, String attribute, int otherwise) {
        String value = parser.getAttributeValue(null, attribute);
        return value == null ? otherwise : Integer.parseInt(value);
    }

    // The descriptor of a Java type name: "int" gives "I", "java.lang.String" gives "Ljava/lang/String;".
    public static String toTypeSignature(String javaTypeName) {
        switch (javaTypeName) {
            case "boolean":
                return "Z";
            case "byte":
                return "B";
            case "char":
                return "C";
            case "short":
                return "S";
            case "int":
                return "I";
            case "long":
                return "J";
            case "float":
                return "F";
            case "double":
                return "D";
            case "void":
                return "V";
            default:
                return "L" + javaTypeName.replace('.', '/') + ";";
        }
    }
}
