/*
 * Listens for selection and model changes and toggles the editor's abort_chaining action: a
 * selection change enables it and a model change disables it. The class implements
 * SelectionListener directly, not as an inner class, and holds the editor it was built with.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

import java.util.List;

@TypeMark(clazz = 2665421843191647048L, container = -7024141317244897083L, user = true)
public class SelectionChangeListener implements SelectionListener {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = -31258882836257104L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = 35637068862513915L)
    SelectionChangeListener(OEditor oEditor) {
        // Both callbacks dereference this field, so a null editor makes each of them throw
        // NullPointerException, which the catch blocks rethrow.
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = 2071674735252409320L)
    public void onSelectionChanged(EditorModel editorModel, List<SelectedRegion> list) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-3678248835393351552L, this, editorModel, list);
            }
            // Neither the model nor the region list is inspected, so even an empty list enables
            // the action.
            this.editor.getAction(OEditor.ActionType.abort_chaining).setEnabled(true);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -3678248835393351552L, this, editorModel, list);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    @Override
    @MethodMark(method = -795645540091381005L)
    public void onModelChanged(EditorModel editorModel) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-1818513108250604591L, this, editorModel);
            }
            // The last event wins: a model change reported after a selection change leaves the
            // action disabled until the next selection change.
            this.editor.getAction(OEditor.ActionType.abort_chaining).setEnabled(false);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -1818513108250604591L, this, editorModel);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(SelectionChangeListener.class);
    }
}
