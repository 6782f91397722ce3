/*
 * Moves the caret one position left, wrapping from the start of a line to the end of the previous
 * one. When the caret is already at the document start, focus goes to the view above instead. Any
 * vertical-move state is cleared first, so a later up or down move records a fresh x position.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import android.view.View;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 2665466553958494177L, container = -7024141317244897083L, user = true)
public class MoveCaretLeft extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = 238676356701724039L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = 351449917109867520L)
    MoveCaretLeft(OEditor oEditor) {
        // Binds this inner CaretAction to the given editor; the field keeps the same editor for
        // execute.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = -518357536888797400L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-237119837964582432L, this);
            }
            this.editor.setInternalState(OEditor.InternalState.NONE);
            int caretColumn = this.editor.getCaretColumn();
            int caretLine = this.editor.getCaretLine();
            if (caretLine == 0 && caretColumn == 0) {
                View focusSearch = this.editor.focusSearch(View.FOCUS_UP);
                if (focusSearch != null) {
                    focusSearch.requestFocus();
                }
            } else if (caretColumn != 0) {
                this.editor.moveCaretTo(caretColumn - 1, caretLine);
            } else if (caretLine != 0) {
                // At column 0 of a later line the caret goes to the previous line's column count,
                // the spot after its last character; a 7-column previous line gives column 7.
                this.editor.moveCaretTo(this.editor.getEditorModel().getColumnCount(caretLine - 1), caretLine - 1);
            }
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -237119837964582432L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MoveCaretLeft.class);
    }
}
