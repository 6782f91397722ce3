package internal;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Decides which texts seen on screen may go into a label: not empty, at most 40 characters, no
 * '@' and fewer than 5 digits (so no addresses or numbers), and none of the probe's filter
 * patterns.
 */
public class TextFilter {
    private List<Pattern> filters = new ArrayList<Pattern>();

    public String format(CharSequence text) {
        return text == null ? null : text.toString().trim().replaceAll("\\s+", " ");
    }

    public String filter(CharSequence text) {
        String formatted = format(text);
        if (formatted == null || formatted.length() == 0 || formatted.length() > 40 || formatted.indexOf('@') >= 0
                || formatted.replaceAll("\\D", "").length() >= 5) {
            return null;
        }
        for (Pattern filter : filters) {
            if (filter.matcher(formatted).find()) {
                return null;
            }
        }
        return formatted;
    }

    public void setFilters(List<String> filterList) {
        List<Pattern> patterns = new ArrayList<Pattern>();
        for (String filter : filterList) {
            patterns.add(Pattern.compile(filter));
        }
        filters = patterns;
    }
}
