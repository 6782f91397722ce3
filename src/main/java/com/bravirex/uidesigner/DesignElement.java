package com.bravirex.uidesigner;

import android.util.Xml;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// One element of a layout: its tag, its attributes as written (with their prefixes) and its children, and the
// view that shows it in the preview.
public class DesignElement {

    final String tag;
    final Map<String, String> attributes = new LinkedHashMap<>();
    final List<DesignElement> children = new ArrayList<>();
    // The comments before its tag and those before its end tag (the root's: also those after it).
    final List<String> comments = new ArrayList<>();
    final List<String> endComments = new ArrayList<>();
    View view;

    DesignElement(String tag) {
        this.tag = tag;
    }

    // A new element as ItemChooser adds it: wrapping its content, a widget showing its type's name.
    static DesignElement create(String tag) {
        DesignElement element = new DesignElement(tag);
        element.attributes.put("android:layout_width", "wrap_content");
        element.attributes.put("android:layout_height", "wrap_content");
        if (tag.endsWith("Layout")) {
            element.attributes.put("android:orientation", "vertical");
        } else if (!tag.equals("ImageView")) {
            element.attributes.put("android:text", tag);
        }
        return element;
    }

    // A new full-screen LinearLayout.
    static DesignElement newRoot() {
        DesignElement root = create("LinearLayout");
        root.attributes.put("xmlns:android", "http://schemas.android.com/apk/res/android");
        root.attributes.put("android:layout_width", "match_parent");
        root.attributes.put("android:layout_height", "match_parent");
        return root;
    }

    // The root element of the XML; an empty source gives a new root.
    static DesignElement parse(String xml) throws Exception {
        if (xml.trim().isEmpty()) {
            return newRoot();
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(xml));
        List<DesignElement> open = new ArrayList<>();
        DesignElement root = null;
        List<String> comments = new ArrayList<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.nextToken()) {
            if (event == XmlPullParser.COMMENT) {
                comments.add(parser.getText());
            } else if (event == XmlPullParser.START_TAG) {
                DesignElement element = new DesignElement(parser.getName());
                element.comments.addAll(comments);
                comments.clear();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (open.isEmpty()) {
                    root = element;
                } else {
                    open.get(open.size() - 1).children.add(element);
                }
                open.add(element);
            } else if (event == XmlPullParser.END_TAG) {
                open.remove(open.size() - 1).endComments.addAll(comments);
                comments.clear();
            }
        }
        root.endComments.addAll(comments);
        return root;
    }

    void write(StringBuilder out, String indent) {
        for (String comment : comments) {
            out.append(indent).append("<!--").append(comment).append("-->\n");
        }
        out.append(indent).append('<').append(tag);
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            out.append('\n').append(indent).append("    ").append(attribute.getKey()).append("=\"")
                .append(attribute.getValue().replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;").replace("\n", "&#10;")).append('"');
        }
        if (children.isEmpty() && endComments.isEmpty()) {
            out.append(" />\n");
            return;
        }
        out.append(">\n");
        for (DesignElement child : children) {
            out.append('\n');
            child.write(out, indent + "    ");
        }
        for (String comment : endComments) {
            out.append('\n').append(indent).append("    <!--").append(comment).append("-->\n");
        }
        out.append(indent).append("</").append(tag).append(">\n");
    }
}
