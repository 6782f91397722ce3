/*
 * Moves the caret toward the end of its line in two steps. First it goes to the end column of a
 * selected region that contains the caret and ends on this line; on a later call it goes to the
 * line's end. The caret position and vertical state come from the enclosing OEditor, and the
 * regions come from its editor model.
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

@TypeMark(clazz = -1585112775245396820L, container = -7024141317244897083L, user = true)
public class MoveCaretToSelectionEnd extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = 2989006346655136368L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -501355449691452325L)
    MoveCaretToSelectionEnd(OEditor oEditor) {
        oEditor.super(null);
        // Binds this inner CaretAction to the given editor, also kept in a field.
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = -624292429023968511L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(23808424427114880L, this);
            }
            this.editor.setInternalState(OEditor.InternalState.NONE);
            // A null region list skips the region check and goes straight to the line end.
            if (this.editor.getEditorModel().getSelectedRegions() != null) {
                int caretColumn = this.editor.getCaretColumn();
                int caretLine = this.editor.getCaretLine();
                Iterator<SelectedRegion> it = this.editor.getEditorModel().getSelectedRegions().iterator();
                while (it.hasNext()) {
                    SelectedRegion selectedRegion = it.next();
                    // Inside a region ending on this line: stop at the region's end first
                    if (selectedRegion.contains(caretLine, caretColumn) && selectedRegion.getEndLine() == caretLine && selectedRegion.getEndColumn() != caretColumn) {
                        // The first matching region in iteration order wins; a region whose end
                        // equals the caret column is passed over, so a repeated call falls through
                        // to later regions and then to the line end.
                        this.editor.moveCaretTo(selectedRegion.getEndColumn(), caretLine);
                        return;
                    }
                }
            }
            // The column count is the position after the last character, so a 12-column line puts
            // the caret at column 12; the caret line is read again here because the locals above
            // exist only inside the null check.
            this.editor.moveCaretTo(this.editor.getEditorModel().getColumnCount(this.editor.getCaretLine()), this.editor.getCaretLine());
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 23808424427114880L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MoveCaretToSelectionEnd.class);
    }
}
