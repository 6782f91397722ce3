package com.bravirex.ui;

import android.content.Context;

import com.bravirex.ui.services.OpenFileModel;
import com.bravirex.ui.views.CodeEditText;

// The editor of one open file, a page of the editor pager.
public class AIDEEditor extends CodeEditText {

    private final OpenFileModel model;

    public AIDEEditor(Context context, OpenFileModel model) {
        super(context, model);
        this.model = model;
        getEditorView().setEditable(model.isEditable());
        new AIDEEditorExtend(this);
    }

    public String getFilePath() {
        return model.getFilePath();
    }

    public int getTabSize() {
        return getEditorView().getTabSize();
    }
}
