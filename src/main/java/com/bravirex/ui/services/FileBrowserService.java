package com.bravirex.ui.services;

import android.os.Environment;

import com.bravirex.ui.MainActivity;
import com.bravirex.ui.ServiceContainer;

// The folder the file browser shows and the entry selected in it. The browser starts in the open
// project's root, or else in the workspace (the device's storage folder).
public class FileBrowserService {

    private String currentFolder;
    private String selection;

    public FileBrowserService(ProjectService projectService) {
        currentFolder = projectService.isOpenProject() ? projectService.getCurrentAppHome() : Environment.getExternalStorageDirectory().getPath();
    }

    public String getCurrentFolder() {
        return currentFolder;
    }

    // The path of the selected entry, or null.
    public String getSelection() {
        return selection;
    }

    public void setSelection(String path) {
        selection = path;
    }

    // The browser lists every entry of its folder: no filter is ever active.
    public Object getActiveFilter() {
        return null;
    }

    public void openFolder(String folder) {
        currentFolder = folder;
        selection = null;
        refresh();
    }

    // Lists the folder again in the browser panel.
    public void refresh() {
        MainActivity mainActivity = ServiceContainer.getMainActivity();
        if (mainActivity != null && mainActivity.getFileBrowser() != null) {
            mainActivity.getFileBrowser().refresh();
        }
    }
}
