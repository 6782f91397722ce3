/*
 * Moves the caret forward by one word on its line, or to the next line when it sits at a line end.
 * A word is a run of characters that are not whitespace and that match the character under the
 * caret on Character.isJavaIdentifierPart. The caret skips that run and then any whitespace after
 * it. Crossing to a new line lands on that line's first non-whitespace column.
 */
package com.bravirex.ui.views.editor;

import abcd.OuterInstance;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -1585212772086091540L, container = -7024141317244897083L, user = true)
public class MoveCaretToNextWord extends OEditor.CaretAction {
    @ExceptionEnabled
    private static boolean exceptionEnabled;
    @ParametersEnabled
    private static boolean parametersEnabled;
    @FieldMark(field = -1207805643492757232L)
    @OuterInstance
    final OEditor editor;

    @MethodMark(method = -156443158214393175L)
    MoveCaretToNextWord(OEditor oEditor) {
        // Binds this inner CaretAction to the given editor, also kept in a field.
        oEditor.super(null);
        this.editor = oEditor;
    }

    @Override
    @MethodMark(method = -48392834570649577L)
    public void execute() {
        // column is used only for the next-line scan, which starts from 0.
        int column = 0;
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-3017941330224302847L, this);
            }
            this.editor.setInternalState(OEditor.InternalState.NONE);
            int caretColumn = this.editor.getCaretColumn();
            int caretLine = this.editor.getCaretLine();
            // At the end of the last line both branches return without moving the caret.
            if (caretColumn == this.editor.getEditorModel().getColumnCount(caretLine)) {
                if (caretLine != this.editor.getEditorModel().getLineCount() - 1) {
                    // At line end: go to the first non-whitespace column of the next line
                    caretLine++;
                    // Example: a next line of a tab, two spaces, then x = 1 skips the three blanks
                    // and lands on column 3; an all-whitespace next line leaves the caret at that
                    // line's end.
                    while (column < this.editor.getEditorModel().getColumnCount(caretLine) && Character.isWhitespace(this.editor.getEditorModel().charAtColumnLine(column, caretLine))) {
                        column++;
                    }
                    this.editor.moveCaretTo(column, caretLine);
                    return;
                }
                return;
            } else if (caretColumn != this.editor.getEditorModel().getColumnCount(caretLine)) {
                // The starting character's class decides the run: letters, digits and underscore
                // form one class, punctuation the other. Starting on whitespace gives an empty
                // run, so only the whitespace skip below applies.
                boolean isJavaIdentifierPart = Character.isJavaIdentifierPart(this.editor.getEditorModel().charAtColumnLine(caretColumn, caretLine));
                while (true) {
                    boolean inRun;
                    if (caretColumn < this.editor.getEditorModel().getColumnCount(caretLine)) {
                        char charAtColumnLine = this.editor.getEditorModel().charAtColumnLine(caretColumn, caretLine);
                        if (Character.isJavaIdentifierPart(charAtColumnLine) == isJavaIdentifierPart && !Character.isWhitespace(charAtColumnLine)) {
                            inRun = true;
                        } else {
                            inRun = false;
                        }
                    } else {
                        inRun = false;
                    }
                    if (!inRun) {
                        break;
                    }
                    caretColumn++;
                }
                // Example: in foo.bar from column 0 the run foo ends on the dot at column 3; in
                // foo, two spaces, bar the spaces are skipped too and the caret lands on column 5.
                while (caretColumn < this.editor.getEditorModel().getColumnCount(caretLine) && Character.isWhitespace(this.editor.getEditorModel().charAtColumnLine(caretColumn, caretLine))) {
                    caretColumn++;
                }
            }
            // caretColumn never exceeds the line's column count, since both loops test that bound
            // before reading a character.
            this.editor.moveCaretTo(caretColumn, caretLine);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -3017941330224302847L, this);
            }
            // The original exception is rethrown unchanged after optional logging.
            throw e;
        }
    }

    static {
        Raldavio.onClass(MoveCaretToNextWord.class);
    }
}
