package com.bravirex.ui.util;

// A range of text in a file: the selection, or the caret as an empty range. Lines and columns count
// from 1, as the engine's do.
public class FileSpan {

    public final String file;
    public final int startLine;
    public final int startColumn;
    public final int endLine;
    public final int endColumn;

    public FileSpan(String file, int startLine, int startColumn, int endLine, int endColumn) {
        this.file = file;
        this.startLine = startLine;
        this.startColumn = startColumn;
        this.endLine = endLine;
        this.endColumn = endColumn;
    }

    public boolean isValid() {
        return file != null && startLine > 0 && startColumn > 0;
    }

    public boolean isEmpty() {
        return startLine == endLine && startColumn == endColumn;
    }
}
