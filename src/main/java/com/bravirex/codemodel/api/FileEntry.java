package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.abstraction.CodeModel;

// One file of the file space. The file space keeps its flags, code model and version here.
public class FileEntry {

    final String path;
    int flags;
    CodeModel codeModel;
    boolean flag;
    String writingCodeModelName;
    long version = -1;
    boolean changed;

    public FileEntry(String path) {
        this.path = path;
    }
}
