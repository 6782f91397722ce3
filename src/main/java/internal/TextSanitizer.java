package internal;

/**
 * The label of a text that may not be shown: its shape, with letters as 'a' and digits as '0'.
 */
public class TextSanitizer {

    public static String sanitize(CharSequence text) {
        if (text == null) {
            return "";
        }
        return text.toString().replaceAll("\\p{L}", "a").replaceAll("\\d", "0");
    }
}
