package com.bravirex.ui;

import java.io.File;

// The icon of a file browser entry by what the path is.
public class AppFileIcons {

    public static int getIconId(String path) {
        if (ServiceContainer.getProjectService().isProjectRoot(path)) {
            return R.drawable.ic_project;
        }
        return new File(path).isDirectory() ? R.drawable.ic_folder : R.drawable.ic_editor_tab_class_white_24dp;
    }
}
