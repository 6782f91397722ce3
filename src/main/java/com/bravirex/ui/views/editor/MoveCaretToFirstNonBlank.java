/*
 * Moves the caret toward the start of its line in steps. It first goes to the start of a selected
 * region that contains the caret and begins on this line; otherwise it goes to the first column
 * that is neither a space nor a tab, or to column 0. Repeating the action alternates between that
 * first non-blank column and column 0. Selected regions come from the editor model, while the
 * caret position and vertical-move state come from the enclosing OEditor.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.util.Iterator;

@TypeMark(clazz = 2665779529440196312L, container = -7024141317244897083L, user = true)
public class MoveCaretToFirstNonBlank extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = 773552136162929591L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -240521406154765420L)
    MoveCaretToFirstNonBlank(OEditor oEditor) {
        // Binds this inner CaretAction to the given editor, also kept in a field.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = 506345429466861968L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-8873276973649101L, this);
            }
            this.editor.setInternalState(OEditor.InternalState.NONE);
            int caretColumn = this.editor.getCaretColumn();
            int caretLine = this.editor.getCaretLine();
            // A null region list means there is no selection to consider, so the region check is
            // skipped; otherwise the first matching region in iteration order ends the action.
            if (this.editor.getEditorModel().getSelectedRegions() != null) {
                Iterator<SelectedRegion> it = this.editor.getEditorModel().getSelectedRegions().iterator();
                while (it.hasNext()) {
                    SelectedRegion selectedRegion = it.next();
                    // Inside a region starting on this line: stop at the region's start first
                    if (selectedRegion.contains(caretLine, caretColumn) && selectedRegion.getStartLine() == caretLine && selectedRegion.getStartColumn() != caretColumn) {
                        // The start column differs from the caret, so this is a real move; if the
                        // caret already sits at the region start, the search goes on to later
                        // regions and then to the blank scan.
                        this.editor.moveCaretTo(selectedRegion.getStartColumn(), caretLine);
                        return;
                    }
                }
            }
            EditorModel editorModel = this.editor.getEditorModel();
            int column = 0;
            // Only space and tab count as blank here, not other whitespace; the scan stops at the
            // first other character or at the line's end.
            while (column < editorModel.getColumnCount(caretLine)) {
                char charAtColumnLine = editorModel.charAtColumnLine(column, caretLine);
                if (charAtColumnLine != '\t' && charAtColumnLine != ' ') {
                    break;
                }
                column++;
            }
            // Toggle between the first non-blank column and the line start
            if (column == caretColumn || column == editorModel.getColumnCount(caretLine)) {
                // Example: for a line of four spaces then foo, the scan gives column 4, so from
                // column 9 the caret goes to 4 and from 4 it goes to 0. A line that is empty or
                // all blank scans to its end, which also yields 0.
                column = 0;
            }
            this.editor.moveCaretTo(column, caretLine);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -8873276973649101L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MoveCaretToFirstNonBlank.class);
    }
}
