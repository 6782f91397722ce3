/*
 * Jumps the caret to just past the last character of the document's last line, after clearing any
 * vertical-move state.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -1585162773673870768L, container = -7024141317244897083L, user = true)
public class MoveCaretToDocumentEnd extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = -2280925282019280365L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -407433676693322916L)
    MoveCaretToDocumentEnd(OEditor oEditor) {
        // Binds this inner CaretAction to the given editor, also kept in a field.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = 723891432660862640L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-3101020282462000755L, this);
            }
            this.editor.setInternalState(OEditor.InternalState.NONE);
            // lineCount holds the last line's index, one less than the model's line count; a
            // 40-line document gives 39.
            int lineCount = this.editor.getEditorModel().getLineCount() - 1;
            // That line's column count is the position after its final character, so the caret
            // lands at the very end rather than on the last character.
            this.editor.moveCaretTo(this.editor.getEditorModel().getColumnCount(lineCount), lineCount);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -3101020282462000755L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MoveCaretToDocumentEnd.class);
    }
}
