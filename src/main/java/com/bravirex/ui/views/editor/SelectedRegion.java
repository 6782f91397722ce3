package com.bravirex.ui.views.editor;

// A selected range of an editor model, start before end; both ends belong to it.
public class SelectedRegion {

    private final int startLine;
    private final int startColumn;
    private final int endLine;
    private final int endColumn;

    public SelectedRegion(int startLine, int startColumn, int endLine, int endColumn) {
        this.startLine = startLine;
        this.startColumn = startColumn;
        this.endLine = endLine;
        this.endColumn = endColumn;
    }

    public boolean contains(int line, int column) {
        return (line > startLine || line == startLine && column >= startColumn)
            && (line < endLine || line == endLine && column <= endColumn);
    }

    public int getStartLine() {
        return startLine;
    }

    public int getStartColumn() {
        return startColumn;
    }

    public int getEndLine() {
        return endLine;
    }

    public int getEndColumn() {
        return endColumn;
    }
}
