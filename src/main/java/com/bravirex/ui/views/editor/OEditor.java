package com.bravirex.ui.views.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// The view that shows an editor model and edits it: it draws the lines and the selection, runs the
// caret actions from the keys and types into the model. Lines and columns count from 0 here.
public abstract class OEditor extends View {

    public enum InternalState {
        NONE, MOVING_VERTICALLY
    }

    public enum ActionType {
        move_caret_up, move_caret_down, move_caret_left, move_caret_right, move_page_up, move_page_down,
        move_caret_to_line_start, move_caret_to_first_non_blank, move_caret_to_selection_end,
        move_caret_to_document_start, move_caret_to_document_end, move_caret_to_next_word,
        move_caret_to_previous_word, run_custom_action, abort_chaining
    }

    public abstract static class Action {

        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public abstract void execute();
    }

    // Moves the caret; with Shift held the selection follows it from where it started.
    public abstract class CaretAction extends Action {

        // The actions pass null; the parameter only fixes the constructor's shape.
        protected CaretAction(Object unused) {
        }
    }

    // Runs as it is, leaving the selection to the action.
    public abstract class ExtendedCaretAction extends Action {

        protected ExtendedCaretAction(Object unused) {
        }
    }

    // Escape: drops the selection and the remembered x of vertical moves.
    class AbortChaining extends ExtendedCaretAction {

        AbortChaining() {
            super(null);
        }

        @Override
        public void execute() {
            setInternalState(InternalState.NONE);
            moveCaretTo(caretColumn, caretLine);
        }
    }

    private final EditorModel model;
    private final Map<ActionType, Action> actions = new EnumMap<>(ActionType.class);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint();
    private final int lineHeight;
    private final float charWidth;
    private final int tabSize = 4;
    private boolean editable = true;
    private int caretLine;
    private int caretColumn;
    private int anchorLine;
    private int anchorColumn;
    private boolean selecting;
    private InternalState internalState = InternalState.NONE;
    private float intendedColumnX;

    public OEditor(Context context, EditorModel model) {
        super(context);
        this.model = model;
        setFocusable(true);
        setFocusableInTouchMode(true);
        float density = context.getResources().getDisplayMetrics().density;
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(Color.BLACK);
        selectionPaint.setColor(0x663399FF);
        lineHeight = Math.round(textPaint.getTextSize() * 1.25f);
        charWidth = Math.max(1, textPaint.measureText("m"));
        actions.put(ActionType.move_caret_up, new MoveCaretUp(this));
        actions.put(ActionType.move_caret_down, new MoveCaretDown(this));
        actions.put(ActionType.move_caret_left, new MoveCaretLeft(this));
        actions.put(ActionType.move_caret_right, new MoveCaretRight(this));
        actions.put(ActionType.move_page_up, new MovePageUp(this));
        actions.put(ActionType.move_page_down, new MovePageDown(this));
        actions.put(ActionType.move_caret_to_line_start, new MoveCaretToLineStart(this));
        actions.put(ActionType.move_caret_to_first_non_blank, new MoveCaretToFirstNonBlank(this));
        actions.put(ActionType.move_caret_to_selection_end, new MoveCaretToSelectionEnd(this));
        actions.put(ActionType.move_caret_to_document_start, new MoveCaretToDocumentStart(this));
        actions.put(ActionType.move_caret_to_document_end, new MoveCaretToDocumentEnd(this));
        actions.put(ActionType.move_caret_to_next_word, new MoveCaretToNextWord(this));
        actions.put(ActionType.move_caret_to_previous_word, new MoveCaretToPreviousWord(this));
        actions.put(ActionType.run_custom_action, new RunCustomAction(this));
        actions.put(ActionType.abort_chaining, new AbortChaining());
        model.addSelectionListener(new SelectionChangeListener(this));
        model.addSelectionListener(new SelectionListener() {

            public void onSelectionChanged(EditorModel model, List<SelectedRegion> regions) {
                invalidate();
            }

            public void onModelChanged(EditorModel model) {
                // Text replaced from outside (by a designer) may end before the caret or the anchor.
                if (caretLine >= model.getLineCount() || caretColumn > model.getColumnCount(caretLine)
                    || selecting && (anchorLine >= model.getLineCount() || anchorColumn > model.getColumnCount(anchorLine))) {
                    moveCaretTo(caretColumn, caretLine);
                }
                requestLayout();
                invalidate();
            }
        });
    }

    public EditorModel getEditorModel() {
        return model;
    }

    public Action getAction(ActionType type) {
        return actions.get(type);
    }

    // The owner's action for the D-pad centre key.
    public abstract void runCustomAction();

    public int getCaretLine() {
        return caretLine;
    }

    public int getCaretColumn() {
        return caretColumn;
    }

    public InternalState getInternalState() {
        return internalState;
    }

    public void setInternalState(InternalState internalState) {
        this.internalState = internalState;
    }

    public float getIntendedColumnX() {
        return intendedColumnX;
    }

    public void setIntendedColumnX(float intendedColumnX) {
        this.intendedColumnX = intendedColumnX;
    }

    // No line is folded away.
    public boolean isLineHidden(int line) {
        return false;
    }

    public int getTabSize() {
        return tabSize;
    }

    // Tabs put in by insert(column, line, ...) go in as spaces.
    public boolean getInsertTabsAsSpaces() {
        return true;
    }

    // Types the reader's text at the column and line, each tab as tabSize spaces where asked; the caret goes after it.
    public void insert(int column, int line, boolean tabsAsSpaces, int tabSize, Reader reader) {
        StringBuilder text = new StringBuilder();
        try {
            for (int c; (c = reader.read()) >= 0; ) {
                text.append(c == '\t' && tabsAsSpaces ? " ".repeat(tabSize) : String.valueOf((char) c));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        moveCaretTo(column, line);
        insert(text.toString());
    }

    // Indents the lines after the first as far as the first; the caret stays on its character.
    public void indentLines(int fromLine, int toLine) {
        int end = 0;
        while (end < model.getColumnCount(fromLine) && (model.charAtColumnLine(end, fromLine) == ' ' || model.charAtColumnLine(end, fromLine) == '\t')) {
            end++;
        }
        String indent = model.getText(fromLine, 0, fromLine, end);
        int line = caretLine;
        int column = caretColumn;
        for (int i = fromLine + 1; i <= toLine; i++) {
            model.replace(i, 0, i, 0, indent);
        }
        moveCaretTo(column + (line > fromLine && line <= toLine ? indent.length() : 0), line);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getLineTop(int line) {
        return getPaddingTop() + line * lineHeight;
    }

    public int getLineAtY(float y) {
        return Math.max(0, Math.min(model.getLineCount() - 1, (int) ((y - getPaddingTop()) / lineHeight)));
    }

    public float getColumnX(int column, int line) {
        return getPaddingLeft() + getVisualColumn(column, line) * charWidth;
    }

    // The column whose left edge lies nearest to x.
    public int getColumnAtX(float x, int line) {
        int count = model.getColumnCount(line);
        for (int column = 0; column < count; column++) {
            if (x < (getColumnX(column, line) + getColumnX(column + 1, line)) / 2) {
                return column;
            }
        }
        return count;
    }

    private int getVisualColumn(int column, int line) {
        int visual = 0;
        for (int i = 0; i < column; i++) {
            visual = model.charAtColumnLine(i, line) == '\t' ? (visual / tabSize + 1) * tabSize : visual + 1;
        }
        return visual;
    }

    // Puts the caret at the column and line (clamped into the text) and drops the selection.
    public void moveCaretTo(int column, int line) {
        caretLine = Math.max(0, Math.min(line, model.getLineCount() - 1));
        caretColumn = Math.max(0, Math.min(column, model.getColumnCount(caretLine)));
        selecting = false;
        model.setSelectedRegion(null);
        showCaret();
    }

    public boolean hasSelection() {
        return selecting;
    }

    public int getSelectionAnchorLine() {
        return selecting ? anchorLine : caretLine;
    }

    public int getSelectionAnchorColumn() {
        return selecting ? anchorColumn : caretColumn;
    }

    public int getSelectionPointLine() {
        return caretLine;
    }

    public int getSelectionPointColumn() {
        return caretColumn;
    }

    // Selects from the anchor to the point; the caret goes to the point.
    public void setSelection(int anchorLine, int anchorColumn, int pointLine, int pointColumn) {
        moveCaretTo(pointColumn, pointLine);
        this.anchorLine = Math.max(0, Math.min(anchorLine, model.getLineCount() - 1));
        this.anchorColumn = Math.max(0, Math.min(anchorColumn, model.getColumnCount(this.anchorLine)));
        selecting = this.anchorLine != caretLine || this.anchorColumn != caretColumn;
        if (selecting) {
            model.setSelectedRegion(isAnchorFirst()
                ? new SelectedRegion(this.anchorLine, this.anchorColumn, caretLine, caretColumn)
                : new SelectedRegion(caretLine, caretColumn, this.anchorLine, this.anchorColumn));
        }
    }

    public boolean isAnchorFirst() {
        return anchorLine < caretLine || anchorLine == caretLine && anchorColumn <= caretColumn;
    }

    public String getSelectedText() {
        if (!selecting) {
            return "";
        }
        SelectedRegion region = model.getSelectedRegions().get(0);
        return model.getText(region.getStartLine(), region.getStartColumn(), region.getEndLine(), region.getEndColumn());
    }

    // Types text in place of the selection, or at the caret; the caret goes after it.
    public void insert(String text) {
        int line = caretLine;
        int column = caretColumn;
        int endLine = caretLine;
        int endColumn = caretColumn;
        if (selecting) {
            SelectedRegion region = model.getSelectedRegions().get(0);
            line = region.getStartLine();
            column = region.getStartColumn();
            endLine = region.getEndLine();
            endColumn = region.getEndColumn();
        }
        selecting = false;
        model.setSelectedRegion(null);
        model.replace(line, column, endLine, endColumn, text);
        String[] parts = text.split("\n", -1);
        moveCaretTo((parts.length == 1 ? column : 0) + parts[parts.length - 1].length(), line + parts.length - 1);
    }

    private void delete(boolean forward) {
        if (selecting) {
            insert("");
        } else if (forward ? caretColumn < model.getColumnCount(caretLine) || caretLine < model.getLineCount() - 1 : caretColumn > 0 || caretLine > 0) {
            int line = caretLine;
            int column = caretColumn;
            getAction(forward ? ActionType.move_caret_right : ActionType.move_caret_left).execute();
            setSelection(line, column, caretLine, caretColumn);
            insert("");
        }
    }

    private void showCaret() {
        int x = (int) getColumnX(caretColumn, caretLine);
        int top = getLineTop(caretLine);
        requestRectangleOnScreen(new Rect(x - (int) charWidth, top, x + (int) charWidth, top + lineHeight));
        invalidate();
    }

    private static ActionType getActionType(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return ActionType.move_caret_up;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return ActionType.move_caret_down;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return event.isCtrlPressed() ? ActionType.move_caret_to_previous_word : ActionType.move_caret_left;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return event.isCtrlPressed() ? ActionType.move_caret_to_next_word : ActionType.move_caret_right;
            case KeyEvent.KEYCODE_PAGE_UP:
                return ActionType.move_page_up;
            case KeyEvent.KEYCODE_PAGE_DOWN:
                return ActionType.move_page_down;
            case KeyEvent.KEYCODE_MOVE_HOME:
                return event.isCtrlPressed() ? ActionType.move_caret_to_document_start
                    : event.isAltPressed() ? ActionType.move_caret_to_line_start : ActionType.move_caret_to_first_non_blank;
            case KeyEvent.KEYCODE_MOVE_END:
                return event.isCtrlPressed() ? ActionType.move_caret_to_document_end : ActionType.move_caret_to_selection_end;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return ActionType.run_custom_action;
            case KeyEvent.KEYCODE_ESCAPE:
                return ActionType.abort_chaining;
            default:
                return null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ActionType type = getActionType(keyCode, event);
        if (type != null && getAction(type).isEnabled()) {
            Action action = getAction(type);
            int line = getSelectionAnchorLine();
            int column = getSelectionAnchorColumn();
            action.execute();
            if (action instanceof CaretAction && event.isShiftPressed()) {
                setSelection(line, column, caretLine, caretColumn);
            }
            return true;
        }
        if (!editable || event.isCtrlPressed() || event.isAltPressed()) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            delete(keyCode == KeyEvent.KEYCODE_FORWARD_DEL);
            return true;
        }
        int c = keyCode == KeyEvent.KEYCODE_ENTER ? '\n' : keyCode == KeyEvent.KEYCODE_TAB ? '\t' : event.getUnicodeChar();
        if (c == '\n' || c == '\t' || c != 0 && !Character.isISOControl(c)) {
            insert(String.valueOf((char) c));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return editable;
    }

    // The soft keyboard's text goes in at the caret.
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new BaseInputConnection(this, false) {

            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                insert(text.toString());
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                for (int i = 0; i < beforeLength; i++) {
                    delete(false);
                }
                for (int i = 0; i < afterLength; i++) {
                    delete(true);
                }
                return true;
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int columns = 0;
        for (int line = 0; line < model.getLineCount(); line++) {
            columns = Math.max(columns, getVisualColumn(model.getColumnCount(line), line));
        }
        int width = getPaddingLeft() + getPaddingRight() + (int) ((columns + 1) * charWidth);
        int height = getPaddingTop() + getPaddingBottom() + model.getLineCount() * lineHeight;
        setMeasuredDimension(Math.max(width, MeasureSpec.getSize(widthMeasureSpec)), Math.max(height, MeasureSpec.getSize(heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect clip = canvas.getClipBounds();
        int last = Math.min(model.getLineCount() - 1, getLineAtY(clip.bottom));
        List<SelectedRegion> regions = model.getSelectedRegions();
        float baseline = -textPaint.ascent() + (lineHeight - textPaint.getTextSize()) / 2;
        for (int line = getLineAtY(clip.top); line <= last; line++) {
            int top = getLineTop(line);
            if (regions != null) {
                for (SelectedRegion region : regions) {
                    if (line >= region.getStartLine() && line <= region.getEndLine()) {
                        float left = line == region.getStartLine() ? getColumnX(region.getStartColumn(), line) : getPaddingLeft();
                        float right = line == region.getEndLine() ? getColumnX(region.getEndColumn(), line)
                            : getColumnX(model.getColumnCount(line), line) + charWidth;
                        canvas.drawRect(left, top, right, top + lineHeight, selectionPaint);
                    }
                }
            }
            StringBuilder text = new StringBuilder();
            for (int column = 0; column < model.getColumnCount(line); column++) {
                char c = model.charAtColumnLine(column, line);
                if (c == '\t') {
                    do {
                        text.append(' ');
                    } while (text.length() % tabSize != 0);
                } else {
                    text.append(c);
                }
            }
            canvas.drawText(text.toString(), getPaddingLeft(), top + baseline, textPaint);
        }
    }
}
