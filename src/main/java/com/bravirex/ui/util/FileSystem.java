package com.bravirex.ui.util;

import java.io.File;

// Paths as the IDE passes them around: absolute path strings.
public class FileSystem {

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static boolean parentIsDirectory(String path) {
        File parent = new File(path).getAbsoluteFile().getParentFile();
        return parent != null && parent.isDirectory();
    }
}
