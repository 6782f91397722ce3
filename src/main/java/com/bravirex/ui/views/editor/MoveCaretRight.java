/*
 * Moves the caret one position right, wrapping from the end of a line to column 0 of the next. At
 * the very end of the document it does nothing. Vertical-move state is reset so the next up or
 * down move measures a new x.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 2665511264729404600L, container = -7024141317244897083L, user = true)
public class MoveCaretRight extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = -1789120398263189880L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -179438218190016739L)
    MoveCaretRight(OEditor oEditor) {
        // Binds this inner CaretAction to the given editor, also kept in a field.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = -1012779924696352477L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-204569473767422085L, this);
            }
            this.editor.setInternalState(OEditor.InternalState.NONE);
            int caretColumn = this.editor.getCaretColumn();
            int caretLine = this.editor.getCaretLine();
            // The column count is itself a valid caret column, just past the last character; on a
            // 5-column line the caret can advance up to column 5 before wrapping.
            if (caretColumn != this.editor.getEditorModel().getColumnCount(caretLine)) {
                this.editor.moveCaretTo(caretColumn + 1, caretLine);
            } else if (caretLine != this.editor.getEditorModel().getLineCount() - 1) {
                this.editor.moveCaretTo(0, caretLine + 1);
            }
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -204569473767422085L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MoveCaretRight.class);
    }
}
