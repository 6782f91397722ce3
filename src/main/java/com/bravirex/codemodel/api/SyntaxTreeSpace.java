package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.abstraction.Language;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

// The syntax trees of the file space's entries, one per language of the entry's code model.
public class SyntaxTreeSpace {

    private final FileSpace fileSpace;
    private final Map<FileEntry, Map<Language, SyntaxTree>> trees = new HashMap<>();

    public SyntaxTreeSpace(Model model) {
        this.fileSpace = model.fileSpace;
    }

    // Has the code model parse each changed entry again.
    public void update() {
        for (FileEntry entry : fileSpace.entries) {
            if (entry.changed && entry.codeModel != null) {
                Map<Language, SyntaxTree> languageTrees = new HashMap<>();
                for (Language language : entry.codeModel.getLanguages()) {
                    languageTrees.put(language, new SyntaxTree(entry, language));
                }
                // A missing or unreadable file gets no tree.
                try (Reader reader = new InputStreamReader(new FileInputStream(entry.path), StandardCharsets.UTF_8)) {
                    entry.codeModel.fillSyntaxTree(entry, reader, languageTrees, true);
                    trees.put(entry, languageTrees);
                } catch (IOException e) {
                    trees.remove(entry);
                }
                entry.changed = false;
            }
        }
    }

    public void close() {
        trees.clear();
    }

    // Drops the trees of entries that have left the file space.
    public void compact() {
        trees.keySet().retainAll(fileSpace.entries);
    }
}
