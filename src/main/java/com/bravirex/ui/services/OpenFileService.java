package com.bravirex.ui.services;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.bravirex.ui.AIDEEditorPager;
import com.bravirex.ui.ServiceContainer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

// The files open in the editor: their models, by path, in the order they were opened. The editor
// pager shows them, one at a time.
public class OpenFileService {

    private final Map<String, OpenFileModel> models = new LinkedHashMap<>();

    private static AIDEEditorPager getPager() {
        return ServiceContainer.getMainActivity().getAIDEEditorPager();
    }

    // Opens the file (once) and shows it.
    public void open(String path) {
        OpenFileModel model = models.get(path);
        if (model == null) {
            try {
                model = new OpenFileModel(path);
            } catch (IOException e) {
                Toast.makeText(ServiceContainer.getContext(), e.toString(), Toast.LENGTH_LONG).show();
                return;
            }
            models.put(path, model);
            ServiceContainer.getEngineService().addOpenFile(model);
        }
        getPager().showFile(model);
    }

    // Shows the open files again in a new main screen.
    public void showOpenFiles() {
        for (OpenFileModel model : models.values()) {
            getPager().showFile(model);
        }
    }

    public String getVisibleFile() {
        return getPager().getVisibleFile();
    }

    public boolean hasVisibleFile() {
        return getVisibleFile() != null;
    }

    public boolean hasOpenFiles() {
        return !models.isEmpty();
    }

    public OpenFileModel getOpenFileModel(String path) {
        return models.get(path);
    }

    public Collection<OpenFileModel> getOpenFileModels() {
        return models.values();
    }

    // The editor's text of an open file, else the file's text on disk; "" when it can't be read.
    public String getText(String path) {
        OpenFileModel model = models.get(path);
        if (model != null) {
            return model.getText();
        }
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public boolean hasModifiedFiles() {
        for (OpenFileModel model : models.values()) {
            if (model.isModified()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSelection() {
        return hasVisibleFile() && !getPager().getCurrentFileSpan().isEmpty();
    }

    public boolean isEditable() {
        return hasVisibleFile() && models.get(getVisibleFile()).isEditable();
    }

    public boolean isCodeFileOpen() {
        return hasVisibleFile() && getVisibleFile().matches(".*\\.(java|xml|js|html|css|kt|gradle)$");
    }

    public boolean isVisibleFileSupported() {
        return hasVisibleFile() && getVisibleFile().endsWith(".java");
    }

    public boolean isRefactoringSupported() {
        return isVisibleFileSupported() && isEditable();
    }

    public boolean isCodeStyleLearnable() {
        return isVisibleFileSupported();
    }

    // True when the clipboard holds text and the visible file may be edited.
    public boolean canPaste() {
        ClipData clip = ((ClipboardManager) ServiceContainer.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return isEditable() && clip != null && clip.getItemCount() > 0
            && clip.getItemAt(0).coerceToText(ServiceContainer.getContext()).length() > 0;
    }

    // Closes the file without saving it.
    public void closeFile(String path) {
        models.remove(path);
        ServiceContainer.getEngineService().removeOpenFile(path);
        getPager().closeFile(path);
    }

    // Closes every file, saved first if save is set; the visible one stays open if exceptVisible is set.
    public void closeAllFiles(boolean save, boolean exceptVisible) {
        if (save) {
            saveAll(false, false);
        }
        String visibleFile = getVisibleFile();
        for (String path : new ArrayList<>(models.keySet())) {
            if (!exceptVisible || !path.equals(visibleFile)) {
                closeFile(path);
            }
        }
    }

    // Writes the modified files (every file if includeUnmodified is set; only the visible one if
    // visibleOnly is set). A file that can't be written stays modified and a toast tells why.
    public void saveAll(boolean includeUnmodified, boolean visibleOnly) {
        for (OpenFileModel model : models.values()) {
            if ((includeUnmodified || model.isModified()) && (!visibleOnly || model.getFilePath().equals(getVisibleFile()))) {
                try {
                    model.save();
                } catch (IOException e) {
                    Toast.makeText(ServiceContainer.getContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }
        getPager().refreshTabs();
    }
}
