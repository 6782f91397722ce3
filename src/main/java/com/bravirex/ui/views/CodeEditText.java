package com.bravirex.ui.views;

import android.app.Activity;
import android.content.Context;

import com.bravirex.ui.views.editor.EditorModel;
import com.bravirex.ui.views.editor.OEditor;

// A scrolling code editor for one model.
public class CodeEditText extends CodeEditTextScrollView {

    public static class EditorView extends OEditor {

        public EditorView(Context context, EditorModel model) {
            super(context, model);
        }

        // The D-pad centre opens the commands.
        @Override
        public void runCustomAction() {
            ((Activity) getContext()).openOptionsMenu();
        }
    }

    public CodeEditText(Context context, EditorModel model) {
        super(context, new EditorView(context, model));
    }

    public EditorView getEditorView() {
        return (EditorView) getOEditorView();
    }
}
