package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import android.view.View;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 2665555975504378317L, container = -7024141317244897083L, user = true)
public class MoveCaretUp extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = 796794982534138456L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = 332279771567100125L)
    MoveCaretUp(OEditor oEditor) {
        // Binds this inner CaretAction to the given editor, also kept in a field.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = 984924487694774295L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-172000347112604076L, this);
            }
            int caretLine = this.editor.getCaretLine();
            int caretColumn = this.editor.getCaretColumn();
            if (caretLine != 0) {
                // Remember the horizontal position for consecutive vertical moves
                if (this.editor.getInternalState() != OEditor.InternalState.MOVING_VERTICALLY) {
                    this.editor.setInternalState(OEditor.InternalState.MOVING_VERTICALLY);
                    this.editor.setIntendedColumnX(this.editor.getColumnX(caretColumn, caretLine));
                }
                do {
                    // If every line above is hidden, the walk reaches 0 and returns without
                    // moving, while the state and x recorded above stay set.
                    if (caretLine <= 0) {
                        return;
                    }
                    caretLine--;
                } while (this.editor.isLineHidden(caretLine));
                this.editor.moveCaretTo(this.editor.getColumnAtX(this.editor.getIntendedColumnX(), caretLine), caretLine);
                return;
            }
            View focusSearch = this.editor.focusSearch(View.FOCUS_UP);
            if (focusSearch != null) {
                focusSearch.requestFocus();
            }
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -172000347112604076L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MoveCaretUp.class);
    }
}
