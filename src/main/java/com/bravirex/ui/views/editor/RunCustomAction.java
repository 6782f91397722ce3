/*
 * Editor action that forwards execution to the enclosing OEditor's runCustomAction, adding only
 * optional parameter and exception logging through Raldavio.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/**
 * Extends ExtendedCaretAction rather than the CaretAction base used by the caret-movement actions;
 * as an inner class of OEditor it is bound to an editor through the qualified super call.
 */
@TypeMark(clazz = -1585337768045535825L, container = -7024141317244897083L, user = true)
public class RunCustomAction extends OEditor.ExtendedCaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = 2770519486898927880L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -470210589157887927L)
    RunCustomAction(OEditor oEditor) {
        // The editor passed in becomes the outer instance and is also kept in a field for execute.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = -189404733367484777L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-5701729153265574705L, this);
            }
            this.editor.runCustomAction();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -5701729153265574705L, this);
            }
            // Exceptions from runCustomAction reach the caller unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(RunCustomAction.class);
    }
}
