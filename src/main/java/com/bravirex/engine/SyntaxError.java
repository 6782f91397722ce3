package com.bravirex.engine;

// One diagnostic of a file: its place (1-based lines and columns, the ends inclusive), severity and message.
public class SyntaxError {

    public static final int ERROR = 0;
    public static final int WARNING = 1;
    public static final int HINT = 2;

    public int startLine;
    public int startColumn;
    public int endLine;
    public int endColumn;
    public Object quickFix;
    private final int severity;
    private final String message;
    private final String identifier;

    public SyntaxError(int severity, int startLine, int startColumn, int endLine, int endColumn, String message, String identifier) {
        this.severity = severity;
        this.startLine = startLine;
        this.startColumn = startColumn;
        this.endLine = endLine;
        this.endColumn = endColumn;
        this.message = message;
        this.identifier = identifier;
    }

    public boolean isError() {
        return severity == ERROR;
    }

    public boolean isWarning() {
        return severity == WARNING;
    }

    public boolean isHint() {
        return severity == HINT;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasIdentifier() {
        return identifier != null;
    }

    // The name the error is about, such as an unresolved identifier.
    public String getIdentifier() {
        return identifier;
    }
}
