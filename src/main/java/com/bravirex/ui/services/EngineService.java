package com.bravirex.ui.services;

import abcd.RenameDialog;

import com.bravirex.codemodel.api.FileEntry;
import com.bravirex.codemodel.api.Model;
import com.bravirex.common.MessageBox;
import com.bravirex.engine.Engine;
import com.bravirex.engine.EngineCallbacks;
import com.bravirex.engine.FindResult;
import com.bravirex.engine.SourceEntity;
import com.bravirex.engine.SyntaxError;
import com.bravirex.engine.service.IEngineErrorListener;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.util.FileSpan;
import com.bravirex.ui.views.editor.EditorModel;
import com.bravirex.ui.views.editor.SelectedRegion;
import com.bravirex.ui.views.editor.SelectionListener;
import com.github.javaparser.Range;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// The code analysis engine as the program sees it. The engine works on its own thread: it analyses
// the Java files of the open project as they change and answers through the error listeners and
// EngineCallbacks; a refactoring's new text goes back into the open editor.
public class EngineService {

    private final Model model = new Model(null, null, null, null, null, null, null, null, null, () -> false, null, null, null, null, null, null);
    private final Engine engine = new Engine(new Host());
    private final List<IEngineErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "engine");
        thread.setDaemon(true);
        return thread;
    });

    public void addErrorListener(IEngineErrorListener listener) {
        errorListeners.add(listener);
    }

    // An open Java file: the engine takes in its project and analyses it again after each change.
    public void addOpenFile(OpenFileModel file) {
        if (!file.getFilePath().endsWith(".java")) {
            return;
        }
        file.addSelectionListener(new SelectionListener() {

            public void onSelectionChanged(EditorModel model, List<SelectedRegion> regions) {
            }

            public void onModelChanged(EditorModel model) {
                analyze(file.getFilePath(), file.getText());
            }
        });
        analyze(file.getFilePath(), file.getText());
    }

    // A closed file: the engine takes its text on disk again, without the changes left unsaved.
    public void removeOpenFile(String file) {
        if (file.endsWith(".java")) {
            analyze(file, ServiceContainer.getOpenFileService().getText(file));
        }
    }

    // The open project closes (another opens, or none): the engine forgets the files that it took in, and their
    // errors, and takes in the files left open again.
    public void closeProject() {
        executor.execute(engine::clear);
        for (OpenFileModel file : ServiceContainer.getOpenFileService().getOpenFileModels()) {
            if (file.getFilePath().endsWith(".java")) {
                analyze(file.getFilePath(), file.getText());
            }
        }
        executor.execute(engine::analyze);
    }

    private void analyze(String file, String text) {
        executor.execute(() -> {
            addProject(file, text);
            engine.setFileText(file, text);
            engine.analyze();
        });
    }

    // Registers the Java files under the file's source folder (found from its package) in the code model and the engine.
    private void addProject(String file, String text) {
        if (engine.hasFile(file)) {
            return;
        }
        File root = new File(file).getParentFile();
        Matcher matcher = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)\\s*;").matcher(text);
        if (!matcher.find()) {
            // The default package: the files of the folder alone.
            addFiles(root, false);
            return;
        }
        String[] parts = matcher.group(1).split("\\.");
        for (int i = parts.length - 1; i >= 0 && root != null && root.getName().equals(parts[i]); i--) {
            root = root.getParentFile();
        }
        addFiles(root == null ? new File(file).getParentFile() : root, true);
    }

    private void addFiles(File folder, boolean subfolders) {
        File[] files = folder.listFiles();
        for (File child : files == null ? new File[0] : files) {
            if (child.isDirectory()) {
                if (subfolders) {
                    addFiles(child, true);
                }
            } else if (child.getName().endsWith(".java") && !engine.hasFile(child.getPath())) {
                try {
                    engine.setFileText(child.getPath(), new String(Files.readAllBytes(child.toPath()), StandardCharsets.UTF_8));
                    model.registerEntry(new FileEntry(child.getPath()), 0, null, false);
                } catch (IOException e) {
                    // An unreadable file stays out of the analysis.
                }
            }
        }
    }

    public void createConstructor(String file, int startLine, int startColumn, int endLine, int endColumn) {
        refactor(file, () -> engine.createConstructor(file, startLine, startColumn));
    }

    public void extractMethod(String file, int startLine, int startColumn, int endLine, int endColumn) {
        refactor(file, () -> engine.extractMethod(file, startLine, startColumn, endLine, endColumn));
    }

    public void inlineVariable(String file, int line, int column) {
        refactor(file, () -> engine.inlineVariable(file, line, column));
    }

    public void surroundWithTryCatch(String file, int startLine, int startColumn, int endLine, int endColumn) {
        refactor(file, () -> engine.surroundWithTryCatch(file, startLine, startColumn, endLine, endColumn));
    }

    public void organizeImports(String file, Hashtable<String, String> choices) {
        refactor(file, () -> engine.organizeImports(file));
    }

    public void renameInRange(String file, int startLine, int startColumn, int endLine, int endColumn, String oldName, String newName) {
        refactor(file, () -> engine.renameInRange(file, startLine, startColumn, endLine, endColumn, oldName, newName));
    }

    public void learnCodeStyle(String file, int tabSize) {
        String text = ServiceContainer.getOpenFileService().getText(file);
        executor.execute(() -> {
            engine.setFileText(file, text);
            engine.learnCodeStyle(file, tabSize);
        });
    }

    public void findDeclaration(String file, int line, int column, Consumer<FindResult> answer) {
        ask(file, () -> engine.findDeclaration(file, line, column), answer);
    }

    public void findUsages(String file, int line, int column, Consumer<List<FindResult>> answer) {
        ask(file, () -> engine.findUsages(file, line, column), answer);
    }

    // A file that is not Java has no help for a name: the answer is null.
    public void getCodeHelp(String file, int line, int column, Consumer<String[]> answer) {
        if (!file.endsWith(".java")) {
            answer.accept(null);
            return;
        }
        ask(file, () -> engine.getCodeHelp(file, line, column), answer);
    }

    // Asks the engine about the file's current text; the answer is handed on on the main thread. A file
    // that is not Java is not the engine's: it gets no answer.
    private <T> void ask(String file, Supplier<T> question, Consumer<T> answer) {
        if (!file.endsWith(".java")) {
            return;
        }
        String text = ServiceContainer.getOpenFileService().getText(file);
        executor.execute(() -> {
            addProject(file, text);
            engine.setFileText(file, text);
            T result = question.get();
            ServiceContainer.post(() -> answer.accept(result));
        });
    }

    // The completion proposals for the name being typed before the position; the answer comes on the main thread.
    public void findProposals(String file, int line, int column, String prefix, Consumer<List<SourceEntity>> answer) {
        String text = ServiceContainer.getOpenFileService().getText(file);
        executor.execute(() -> {
            engine.setFileText(file, text);
            List<SourceEntity> proposals = engine.getProposals(file, line, column, prefix);
            ServiceContainer.post(() -> answer.accept(proposals));
        });
    }

    // Finds the name at the position; the rename dialog then opens on it. A selection over several lines
    // stays: the dialog opens on it, and the rename covers those lines. A file that is not Java has no names.
    public void startRename(String file, int line, int column) {
        FileSpan span = ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentFileSpan();
        if (!file.endsWith(".java")) {
            ServiceContainer.getMainActivity().hideAnalyzingProgressDialog();
            return;
        }
        if (span.startLine != span.endLine) {
            ServiceContainer.getMainActivity().hideAnalyzingProgressDialog();
            MessageBox.showDialog(ServiceContainer.getMainActivity(), new RenameDialog());
            return;
        }
        String text = ServiceContainer.getOpenFileService().getText(file);
        executor.execute(() -> {
            engine.setFileText(file, text);
            Range range = engine.findNameAt(file, line, column);
            ServiceContainer.post(() -> {
                ServiceContainer.getMainActivity().hideAnalyzingProgressDialog();
                if (range != null) {
                    ServiceContainer.getOpenFileService().open(file);
                    ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentEditor().getEditorView()
                        .setSelection(range.begin.line - 1, range.begin.column - 1, range.end.line - 1, range.end.column);
                    MessageBox.showDialog(ServiceContainer.getMainActivity(), new RenameDialog());
                }
            });
        });
    }

    // Runs the refactoring on the file's current text and puts the changed part of its answer into the editor.
    // A file that is not Java is not the engine's: nothing changes.
    private void refactor(String file, Supplier<String> refactoring) {
        if (!file.endsWith(".java")) {
            ServiceContainer.getMainActivity().hideAnalyzingProgressDialog();
            return;
        }
        String text = ServiceContainer.getOpenFileService().getText(file);
        executor.execute(() -> {
            engine.setFileText(file, text);
            String result = refactoring.get();
            ServiceContainer.post(() -> {
                ServiceContainer.getMainActivity().hideAnalyzingProgressDialog();
                if (result != null) {
                    replaceChange(file, text, result);
                }
            });
        });
    }

    private static void replaceChange(String file, String text, String result) {
        int start = 0;
        while (start < text.length() && start < result.length() && text.charAt(start) == result.charAt(start)) {
            start++;
        }
        int end = 0;
        while (end < text.length() - start && end < result.length() - start && text.charAt(text.length() - 1 - end) == result.charAt(result.length() - 1 - end)) {
            end++;
        }
        int[] from = position(text, start);
        int[] to = position(text, text.length() - end);
        ServiceContainer.getOpenFileService().open(file);
        ServiceContainer.getMainActivity().getAIDEEditorPager().replaceText(from[0], from[1], to[0], to[1], result.substring(start, result.length() - end));
    }

    // The 1-based line and column of the offset.
    private static int[] position(String text, int offset) {
        int line = 1;
        int lineStart = 0;
        for (int i = 0; i < offset; i++) {
            if (text.charAt(i) == '\n') {
                line++;
                lineStart = i + 1;
            }
        }
        return new int[]{line, offset - lineStart + 1};
    }

    // What the engine asks of the program.
    private class Host implements EngineCallbacks {

        public void start() {
            for (IEngineErrorListener listener : errorListeners) {
                listener.onAnalysisStarted();
            }
        }

        public void stop() {
            for (IEngineErrorListener listener : errorListeners) {
                listener.onAnalysisFinished();
            }
        }

        public void reportSyntaxErrors(String file, SyntaxError[] errors, boolean counted) {
            for (IEngineErrorListener listener : errorListeners) {
                listener.onFileErrors(file, errors, counted);
            }
        }

        public void showSyntaxErrors(String file, SyntaxError[] errors) {
            reportSyntaxErrors(file, errors, false);
        }

        public void clearErrors() {
            ServiceContainer.post(() -> ServiceContainer.getErrorService().clearAll());
        }

        public void removeFile(String file) {
            reportSyntaxErrors(file, new SyntaxError[0], true);
        }

        public void openFile(String file) {
            ServiceContainer.post(() -> ServiceContainer.getOpenFileService().open(file));
        }

        public void closeFile(String file) {
            ServiceContainer.post(() -> ServiceContainer.getOpenFileService().closeFile(file));
        }

        public void closeAll() {
            ServiceContainer.post(() -> ServiceContainer.getOpenFileService().closeAllFiles(false, false));
        }

        public void saveAll() {
            ServiceContainer.post(() -> ServiceContainer.getOpenFileService().saveAll(false, false));
        }

        // Reads the project's files again.
        public void refreshAll() {
            model.refresh(true);
        }

        public void flush() {
            model.flush();
        }

        public void reset() {
            model.invalidateEntities();
        }

        // Building belongs to the project, not to the engine here.
        public void compile() {
        }
    }
}
