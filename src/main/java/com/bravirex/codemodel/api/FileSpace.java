package com.bravirex.codemodel.api;

import com.bravirex.codemodel.api.abstraction.CodeModel;
import com.bravirex.codemodel.api.callback.OpenFileCallback;
import com.bravirex.codemodel.api.callback.StopCallback;
import com.bravirex.codemodel.api.collections.StoreInputStream;
import com.bravirex.codemodel.api.collections.StoreOutputStream;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The files of the project, the code models that read them and the file patterns of each code
// model. Entries marked changed are parsed again by the syntax tree space.
public class FileSpace {

    private final IdentifierSpace identifierSpace;
    private final OpenFileCallback openFileCallback;
    private final StopCallback stopCallback;
    private final BomReaderFactory readerFactory;
    final List<FileEntry> entries = new ArrayList<>();
    private final Map<CodeModel, List<String>> filePatterns = new HashMap<>();
    private final List<Object[]> assemblies = new ArrayList<>();
    private CodeModel[] codeModels = new CodeModel[0];
    private String projectPath;

    public FileSpace(IdentifierSpace identifierSpace, OpenFileCallback openFileCallback, StopCallback stopCallback, BomReaderFactory readerFactory) {
        this.identifierSpace = identifierSpace;
        this.openFileCallback = openFileCallback;
        this.stopCallback = stopCallback;
        this.readerFactory = readerFactory;
    }

    // Marks the entries whose file changed on disk since the last update, or all of them.
    public void update(boolean all) {
        for (FileEntry entry : entries) {
            long modified = new File(entry.path).lastModified();
            if (all || modified != entry.version) {
                entry.version = modified;
                entry.changed = true;
            }
        }
    }

    // Marks the entries from index pos on, len of them.
    public void updateFileRange(int pos, int len) {
        for (int i = pos; i < pos + len; i++) {
            entries.get(i).changed = true;
        }
    }

    // Gives each entry without a code model the first one whose file patterns match its name.
    public void configure() {
        for (FileEntry entry : entries) {
            for (int i = 0; entry.codeModel == null && i < codeModels.length; i++) {
                List<String> patterns = filePatterns.get(codeModels[i]);
                for (int j = 0; patterns != null && j < patterns.size() && entry.codeModel == null; j++) {
                    if (FileSystems.getDefault().getPathMatcher("glob:" + patterns.get(j)).matches(Paths.get(entry.path).getFileName())) {
                        entry.codeModel = codeModels[i];
                        entry.changed = true;
                    }
                }
            }
        }
    }

    public void close() {
        entries.clear();
    }

    public void setProjectPath(String path) {
        this.projectPath = path;
    }

    public void configureCodeModelFilePatterns(CodeModel codeModel, List<String> patterns) {
        filePatterns.put(codeModel, patterns);
    }

    public CodeModel[] getCodeModels() {
        return codeModels;
    }

    public void configureCodeModels(CodeModel[] codeModels) {
        this.codeModels = codeModels;
    }

    // The reference is kept as given.
    public void configureAssembly(int referenceKind, String type, String name, String version, String culture, String publicKeyToken, List<String> paths, List<String> excludePathList, List<String> includePathList, String intermediatePath,
            String assemblyPath, String configPath, boolean debugging, boolean optimize, boolean validateReferences, boolean guardReferences) {
        assemblies.add(new Object[]{referenceKind, type, name, version, culture, publicKeyToken, paths, excludePathList, includePathList, intermediatePath, assemblyPath, configPath, debugging, optimize, validateReferences, guardReferences});
    }

    public void registerEntry(FileEntry entry, int flags, CodeModel codeModel, boolean flag) {
        if (!entries.contains(entry)) {
            entries.add(entry);
        }
        entry.flags = flags;
        entry.codeModel = codeModel;
        entry.flag = flag;
        entry.changed = true;
    }

    public void attachModel(FileEntry entry, CodeModel codeModel) {
        entry.codeModel = codeModel;
        entry.changed = true;
    }

    public void updateEntry(FileEntry entry, int flags, String writingCodeModelName) {
        entry.flags = flags;
        entry.writingCodeModelName = writingCodeModelName;
        entry.changed = true;
    }

    public boolean isRJavaFileEntry(FileEntry entry) {
        return new File(entry.path).getName().equals("R.java");
    }

    // Code models are found again by name among the configured ones. Trees are not stored, so
    // every loaded entry is parsed again on the next refresh.
    public void loadEntries(StoreInputStream stream) throws IOException {
        entries.clear();
        int count = stream.readInt();
        for (int i = 0; i < count; i++) {
            FileEntry entry = new FileEntry(stream.readUTF());
            entry.flags = stream.readInt();
            entry.flag = stream.readBoolean();
            String codeModelName = stream.readUTF();
            for (CodeModel codeModel : codeModels) {
                if (codeModel.getName().equals(codeModelName)) {
                    entry.codeModel = codeModel;
                }
            }
            String writingCodeModelName = stream.readUTF();
            entry.writingCodeModelName = writingCodeModelName.isEmpty() ? null : writingCodeModelName;
            entry.changed = true;
            entries.add(entry);
        }
    }

    public void storeEntries(StoreOutputStream stream) throws IOException {
        stream.writeInt(entries.size());
        for (FileEntry entry : entries) {
            stream.writeUTF(entry.path);
            stream.writeInt(entry.flags);
            stream.writeBoolean(entry.flag);
            stream.writeUTF(entry.codeModel == null ? "" : entry.codeModel.getName());
            stream.writeUTF(entry.writingCodeModelName == null ? "" : entry.writingCodeModelName);
        }
    }

    public void load(StoreInputStream stream) throws IOException {
        String path = stream.readUTF();
        projectPath = path.isEmpty() ? null : path;
        for (FileEntry entry : entries) {
            entry.version = stream.readLong();
        }
    }

    public void store(StoreOutputStream stream) throws IOException {
        stream.writeUTF(projectPath == null ? "" : projectPath);
        for (FileEntry entry : entries) {
            stream.writeLong(entry.version);
        }
    }
}
