/*
 * Moves the caret to column 0 of its current line after resetting vertical-move state, with no
 * first-non-blank toggling and no selection checks.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = 2665734818644906125L, container = -7024141317244897083L, user = true)
public class MoveCaretToLineStart extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = 2232455390427279505L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -622829979925487160L)
    MoveCaretToLineStart(OEditor oEditor) {
        // Binds this inner CaretAction to the given editor, also kept in a field.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = -245802946082680400L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-41536215916755420L, this);
            }
            this.editor.setInternalState(OEditor.InternalState.NONE);
            // The line is read fresh from the editor, so only the column changes; on an empty
            // line, or when the caret is already at column 0, it stays in place.
            this.editor.moveCaretTo(0, this.editor.getCaretLine());
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -41536215916755420L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MoveCaretToLineStart.class);
    }
}
