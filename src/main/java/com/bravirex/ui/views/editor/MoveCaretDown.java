/*
 * Moves the editor's caret to the next line below that isn't hidden, keeping a horizontal pixel
 * position that is remembered across consecutive vertical moves. The action reads the caret from
 * the enclosing OEditor. On the first vertical step it records an intended x, and it then maps
 * that x back to a column on the target line.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 2665600686283415328L, container = -7024141317244897083L, user = true)
public class MoveCaretDown extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = -1003543412127362217L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = 265546676881105920L)
    MoveCaretDown(OEditor oEditor) {
        // CaretAction is an inner class of OEditor, so its constructor must be bound to an editor
        // instance; the same editor is also kept in a field for execute.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = 906642220886162824L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-139412458000128405L, this);
            }
            int caretLine = this.editor.getCaretLine();
            int caretColumn = this.editor.getCaretColumn();
            // Only the first of a run of vertical moves records the x; later moves reuse it, so
            // passing through a short line doesn't pull the caret left for good.
            if (this.editor.getInternalState() != OEditor.InternalState.MOVING_VERTICALLY) {
                this.editor.setInternalState(OEditor.InternalState.MOVING_VERTICALLY);
                this.editor.setIntendedColumnX(this.editor.getColumnX(caretColumn, caretLine));
            }
            do {
                // On the last line, or when every line below is hidden, the caret stays put while
                // the vertical state set above remains.
                if (caretLine >= this.editor.getEditorModel().getLineCount() - 1) {
                    return;
                }
                caretLine++;
            } while (this.editor.isLineHidden(caretLine));
            this.editor.moveCaretTo(this.editor.getColumnAtX(this.editor.getIntendedColumnX(), caretLine), caretLine);
        } catch (Throwable e1) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e1, -139412458000128405L, this);
            }
            // The same object is rethrown, so callers see the original exception; the try body
            // throws only unchecked exceptions, which lets this compile without a throws clause.
            throw e1;
        }
    }

    static {
        Raldavio.onClass(MoveCaretDown.class);
    }
}
