package com.bravirex.ui.services;

import com.bravirex.ui.views.editor.EditorModel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// The text of an open file, modified from the first edit after loading or saving.
public class OpenFileModel extends EditorModel {

    private final String filePath;
    private final boolean editable;
    private boolean modified;

    OpenFileModel(String filePath) throws IOException {
        super(new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8));
        this.filePath = filePath;
        editable = new File(filePath).canWrite();
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isModified() {
        return modified;
    }

    void save() throws IOException {
        Files.write(new File(filePath).toPath(), getText().getBytes(StandardCharsets.UTF_8));
        modified = false;
    }

    @Override
    protected void onModelChanged() {
        modified = true;
        super.onModelChanged();
    }
}
