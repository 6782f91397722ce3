package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 2665645397066515633L, container = -7024141317244897083L, user = true)
public class MovePageUp extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = 1714202694551362417L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -532065451562339608L)
    MovePageUp(OEditor oEditor) {
        // Binds this inner CaretAction to the given editor, also kept in a field.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = 611372807622604676L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-106805806429995072L, this);
            }
            int caretLine = this.editor.getCaretLine();
            int caretColumn = this.editor.getCaretColumn();
            if (this.editor.getInternalState() != OEditor.InternalState.MOVING_VERTICALLY) {
                this.editor.setInternalState(OEditor.InternalState.MOVING_VERTICALLY);
                this.editor.setIntendedColumnX(this.editor.getColumnX(caretColumn, caretLine));
            }
            // Move up by 10 visible lines, not counting hidden ones
            int movedLines = 0;
            while (caretLine > 0 && (movedLines < 10 || this.editor.isLineHidden(caretLine))) {
                caretLine--;
                if (!this.editor.isLineHidden(caretLine)) {
                    movedLines++;
                }
            }
            this.editor.moveCaretTo(this.editor.getColumnAtX(this.editor.getIntendedColumnX(), caretLine), caretLine);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -106805806429995072L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MovePageUp.class);
    }
}
