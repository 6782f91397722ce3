/*
 * Moves the caret back to the start of the previous word. When the caret is at column 0 it first
 * steps to the end of the previous line. It steps back one column, skips whitespace backward, then
 * walks left while characters are not whitespace and match the Character.isJavaIdentifierPart
 * class of the character reached.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -1585187772882012801L, container = -7024141317244897083L, user = true)
public class MoveCaretToPreviousWord extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = 2718112583201527680L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -519361275801778563L)
    MoveCaretToPreviousWord(OEditor oEditor) {
        oEditor.super(null);
        // Binds this inner CaretAction to the given editor, also kept in a field.
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = -504423415464909345L)
    public void execute() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-3059490187571980632L, this);
            }
            this.editor.setInternalState(OEditor.InternalState.NONE);
            int caretColumn = this.editor.getCaretColumn();
            int caretLine = this.editor.getCaretLine();
            if (caretColumn == 0) {
                if (caretLine == 0) {
                    return;
                }
                caretLine--;
                // After moving up a line the search starts from that line's end, so it continues
                // from its last character.
                caretColumn = this.editor.getEditorModel().getColumnCount(caretLine);
            }
            if (caretColumn != 0) {
                caretColumn--;
                // If the single step back reaches column 0, the caret stops there without further
                // checks.
                if (caretColumn != 0) {
                    // Skip whitespace, then go back to the start of the word
                    while (caretColumn > 0 && Character.isWhitespace(this.editor.getEditorModel().charAtColumnLine(caretColumn, caretLine))) {
                        caretColumn--;
                    }
                    // If skipping whitespace ran back to column 0, the caret stays there; the
                    // character at column 0 is not tested.
                    if (caretColumn != 0) {
                        boolean isJavaIdentifierPart = Character.isJavaIdentifierPart(this.editor.getEditorModel().charAtColumnLine(caretColumn, caretLine));
                        // Example: in foo.bar from column 7 the step reaches r at 6 and the walk
                        // stops at column 4, after the dot; from column 4 it reaches the dot at 3
                        // and stops there, since o is in the other class.
                        while (caretColumn > 0) {
                            char charAtColumnLine = this.editor.getEditorModel().charAtColumnLine(caretColumn - 1, caretLine);
                            if (isJavaIdentifierPart != Character.isJavaIdentifierPart(charAtColumnLine) || Character.isWhitespace(charAtColumnLine)) {
                                break;
                            }
                            caretColumn--;
                        }
                    }
                }
            }
            this.editor.moveCaretTo(caretColumn, caretLine);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -3059490187571980632L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MoveCaretToPreviousWord.class);
    }
}
