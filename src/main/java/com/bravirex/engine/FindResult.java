package com.bravirex.engine;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// One hit of a search: the file, the line (1-based) with its text, the hit's columns (1-based, the end
// exclusive) and, in a Java file, the keywords and comment of the line.
public class FindResult {

    private static final Pattern JAVA_TOKENS = Pattern.compile("//.*|\\b(abstract|boolean|break|byte|case|catch|char|class|continue|default|do|double|else|enum|extends|final|finally|float|for|if|implements|import|instanceof|int|interface|long|new|null|package|private|protected|public|return|short|static|super|switch|synchronized|this|throw|throws|try|void|while|true|false)\\b");

    public final String file;
    public final int line;
    public final int startColumn;
    public final int endColumn;
    public final String lineText;
    public final List<Highlighting> highlightings = new ArrayList<>();

    public FindResult(String file, int line, int startColumn, int endColumn, String lineText) {
        this.file = file;
        this.line = line;
        this.startColumn = startColumn;
        this.endColumn = endColumn;
        this.lineText = lineText;
        if (file.endsWith(".java")) {
            Matcher matcher = JAVA_TOKENS.matcher(lineText);
            while (matcher.find()) {
                Style style = matcher.group().startsWith("//") ? Style.COMMENT : Style.KEYWORD;
                highlightings.add(new Highlighting(style, line, matcher.start() + 1, line, matcher.end() + 1));
            }
        }
    }

    public static class Highlighting {

        public final Style style;
        public final int startLine;
        public final int startColumn;
        public final int endLine;
        public final int endColumn;

        Highlighting(Style style, int startLine, int startColumn, int endLine, int endColumn) {
            this.style = style;
            this.startLine = startLine;
            this.startColumn = startColumn;
            this.endLine = endLine;
            this.endColumn = endColumn;
        }
    }

    public enum Style {
        KEYWORD(0xFF000080, 0xFFCC7832, Typeface.BOLD),
        COMMENT(0xFF808080, 0xFF629755, Typeface.ITALIC);

        private final int lightColor;
        private final int darkColor;
        private final int typefaceStyle;

        Style(int lightColor, int darkColor, int typefaceStyle) {
            this.lightColor = lightColor;
            this.darkColor = darkColor;
            this.typefaceStyle = typefaceStyle;
        }

        public int getColor(Context context, boolean lightTheme) {
            return lightTheme ? lightColor : darkColor;
        }

        public int getTypefaceStyle() {
            return typefaceStyle;
        }
    }
}
