package com.topjohnwu.superuser.io;

import java.io.File;

// Stands in for libsu's SuFile (not served by the registry): a file that libsu reaches through a root
// shell when the app itself may not. Here the app reads files with its own rights, as java.io.File does.
public class SuFile extends File {

    public SuFile(String pathname) {
        super(pathname);
    }
}
