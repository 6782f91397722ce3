package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -1585137774461665441L, container = -7024141317244897083L, user = true)
public class MoveCaretToDocumentStart extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = -1204115636733535896L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -57301394813330759L)
    MoveCaretToDocumentStart(OEditor oEditor) {
        // Binds this inner CaretAction to the given editor, also kept in a field.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = 695522731775803887L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-3142531614894363216L, this);
            }
            // Resetting to NONE before the move means a following up or down action records a new
            // intended x instead of reusing an old one.
            this.editor.setInternalState(OEditor.InternalState.NONE);
            this.editor.moveCaretTo(0, 0);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -3142531614894363216L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MoveCaretToDocumentStart.class);
    }
}
