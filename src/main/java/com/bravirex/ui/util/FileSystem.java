package com.bravirex.ui.util;

import com.bravirex.ui.ServiceContainer;

import java.io.File;

// Paths as the IDE passes them around: absolute path strings.
public class FileSystem {

    // The folder holding the path, or null for the root.
    public static String getParent(String path) {
        return new File(path).getParent();
    }

    public static String getName(String path) {
        return new File(path).getName();
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean parentIsDirectory(String path) {
        File parent = new File(path).getParentFile();
        return parent != null && parent.isDirectory();
    }

    // True for a folder: the file browser sorts folders before files.
    public static boolean notPreProcessorFile(String path) {
        return new File(path).isDirectory();
    }

    public static String getCacheDir() {
        return ServiceContainer.getContext().getCacheDir().getPath();
    }
}
