package u.dev.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

// Android vector drawables as SVG markup.
public class XmlUtils {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    // Reads a vector drawable from the stream, closes it, and returns the same picture as SVG: its
    // groups become transformed <g> elements, its paths <path> elements.
    public static String toSvg(InputStream stream) throws Exception {
        StringBuilder svg = new StringBuilder();
        try (InputStream in = stream) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG && name.equals("vector")) {
                    svg.append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"").append(number(parser, "width", "24"))
                        .append("\" height=\"").append(number(parser, "height", "24"))
                        .append("\" viewBox=\"0 0 ").append(number(parser, "viewportWidth", "24")).append(' ')
                        .append(number(parser, "viewportHeight", "24")).append("\">");
                } else if (event == XmlPullParser.START_TAG && name.equals("group")) {
                    String pivotX = number(parser, "pivotX", "0");
                    String pivotY = number(parser, "pivotY", "0");
                    svg.append("<g transform=\"translate(").append(sum(number(parser, "translateX", "0"), pivotX)).append(' ')
                        .append(sum(number(parser, "translateY", "0"), pivotY)).append(") rotate(").append(number(parser, "rotation", "0"))
                        .append(") scale(").append(number(parser, "scaleX", "1")).append(' ').append(number(parser, "scaleY", "1"))
                        .append(") translate(-").append(pivotX).append(" -").append(pivotY).append(")\">");
                } else if (event == XmlPullParser.START_TAG && name.equals("path")) {
                    svg.append("<path d=\"").append(parser.getAttributeValue(ANDROID, "pathData")).append('"');
                    paint(svg, "fill", parser.getAttributeValue(ANDROID, "fillColor"), number(parser, "fillAlpha", "1"));
                    paint(svg, "stroke", parser.getAttributeValue(ANDROID, "strokeColor"), number(parser, "strokeAlpha", "1"));
                    svg.append(" stroke-width=\"").append(number(parser, "strokeWidth", "0")).append('"');
                    if ("evenOdd".equals(parser.getAttributeValue(ANDROID, "fillType"))) {
                        svg.append(" fill-rule=\"evenodd\"");
                    }
                    svg.append("/>");
                } else if (event == XmlPullParser.END_TAG && name.equals("group")) {
                    svg.append("</g>");
                } else if (event == XmlPullParser.END_TAG && name.equals("vector")) {
                    svg.append("</svg>");
                }
            }
        }
        return svg.toString();
    }

    // An attribute's number without its unit ("24dp" is 24).
    private static String number(XmlPullParser parser, String attribute, String defaultValue) {
        String value = parser.getAttributeValue(ANDROID, attribute);
        return value == null ? defaultValue : value.replaceAll("[a-z]+$", "");
    }

    private static String sum(String first, String second) {
        return String.valueOf(Float.parseFloat(first) + Float.parseFloat(second));
    }

    // A colour #RGB, #ARGB, #RRGGBB or #AARRGGBB as an SVG colour and opacity; other values paint nothing.
    private static void paint(StringBuilder svg, String attribute, String color, String alpha) {
        if (color == null || !color.matches("#([0-9a-fA-F]{3,4}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) {
            svg.append(' ').append(attribute).append("=\"none\"");
            return;
        }
        String hex = color.substring(1);
        if (hex.length() <= 4) {
            hex = hex.replaceAll("(.)", "$1$1");
        }
        float opacity = Float.parseFloat(alpha);
        if (hex.length() == 8) {
            opacity *= Integer.parseInt(hex.substring(0, 2), 16) / 255f;
            hex = hex.substring(2);
        }
        svg.append(' ').append(attribute).append("=\"#").append(hex).append("\" ").append(attribute)
            .append("-opacity=\"").append(opacity).append('"');
    }
}
