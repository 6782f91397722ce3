package com.bravirex.ui.views.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The text an editor shows, as lines, with its selected regions. A tab is one column.
public class EditorModel {

    private final List<StringBuilder> lines = new ArrayList<>();
    private final List<SelectionListener> listeners = new ArrayList<>();
    private List<SelectedRegion> selectedRegions;

    public EditorModel(String text) {
        for (String line : text.split("\n", -1)) {
            lines.add(new StringBuilder(line));
        }
    }

    public int getLineCount() {
        return lines.size();
    }

    public int getColumnCount(int line) {
        return lines.get(line).length();
    }

    public char charAtColumnLine(int column, int line) {
        return lines.get(line).charAt(column);
    }

    // Null while nothing is selected.
    public List<SelectedRegion> getSelectedRegions() {
        return selectedRegions;
    }

    public void setSelectedRegion(SelectedRegion region) {
        if (region != null || selectedRegions != null) {
            selectedRegions = region == null ? null : Collections.singletonList(region);
            for (SelectionListener listener : new ArrayList<>(listeners)) {
                listener.onSelectionChanged(this, selectedRegions);
            }
        }
    }

    public void addSelectionListener(SelectionListener listener) {
        listeners.add(listener);
    }

    public String getText() {
        return getText(0, 0, lines.size() - 1, getColumnCount(lines.size() - 1));
    }

    public String getText(int startLine, int startColumn, int endLine, int endColumn) {
        if (startLine == endLine) {
            return lines.get(startLine).substring(startColumn, endColumn);
        }
        StringBuilder text = new StringBuilder(lines.get(startLine).substring(startColumn));
        for (int line = startLine + 1; line < endLine; line++) {
            text.append('\n').append(lines.get(line));
        }
        return text.append('\n').append(lines.get(endLine), 0, endColumn).toString();
    }

    // Puts text in place of the range from start to end (start not after end).
    public void replace(int startLine, int startColumn, int endLine, int endColumn, String text) {
        String tail = lines.get(endLine).substring(endColumn);
        StringBuilder first = lines.get(startLine);
        first.setLength(startColumn);
        lines.subList(startLine + 1, endLine + 1).clear();
        String[] parts = text.split("\n", -1);
        first.append(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            lines.add(startLine + i, new StringBuilder(parts[i]));
        }
        lines.get(startLine + parts.length - 1).append(tail);
        onModelChanged();
    }

    protected void onModelChanged() {
        for (SelectionListener listener : new ArrayList<>(listeners)) {
            listener.onModelChanged(this);
        }
    }
}
