/*
 * Moves the caret down by up to ten visible lines, keeping the intended horizontal position shared
 * with the other vertical moves. It records the x on the first vertical step and walks line by
 * line, counting only lines that aren't hidden. It then maps the stored x to a column on the line
 * reached.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 2665690107853679232L, container = -7024141317244897083L, user = true)
public class MovePageDown extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = 994683278581438977L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -450473044183752480L)
    MovePageDown(OEditor oEditor) {
        // Binds this inner CaretAction to the given editor, also kept in a field.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = 824585382145044468L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-74180392402204077L, this);
            }
            int caretLine = this.editor.getCaretLine();
            int caretColumn = this.editor.getCaretColumn();
            if (this.editor.getInternalState() != OEditor.InternalState.MOVING_VERTICALLY) {
                this.editor.setInternalState(OEditor.InternalState.MOVING_VERTICALLY);
                this.editor.setIntendedColumnX(this.editor.getColumnX(caretColumn, caretLine));
            }
            // Move down by 10 visible lines, not counting hidden ones
            int movedLines = 0;
            while (caretLine < this.editor.getEditorModel().getLineCount() - 1 && (movedLines < 10 || this.editor.isLineHidden(caretLine))) {
                caretLine++;
                if (!this.editor.isLineHidden(caretLine)) {
                    movedLines++;
                }
            }
            // The caret's current column is used only when recording a new x; otherwise the stored
            // x alone decides the target column.
            this.editor.moveCaretTo(this.editor.getColumnAtX(this.editor.getIntendedColumnX(), caretLine), caretLine);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -74180392402204077L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MovePageDown.class);
    }
}
