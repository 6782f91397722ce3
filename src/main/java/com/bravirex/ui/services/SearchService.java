package com.bravirex.ui.services;

import android.text.Html;
import android.util.Base64;

import com.bravirex.common.AIDEHelpActivityStarter;
import com.bravirex.engine.FindResult;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.activities.HelpPages;
import com.bravirex.ui.project.AndroidProjectSupport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Search in the open project's files, and the engine's answers about the name at a place: its
// declaration, its uses, its help. The hits go to the search-results panel.
public class SearchService {

    private List<FindResult> results = new ArrayList<>();

    public List<FindResult> getResults() {
        return results;
    }

    // Lists every place in the project's text files that holds the query, in any case.
    public void search(String query) {
        List<FindResult> found = new ArrayList<>();
        search(new File(ServiceContainer.getProjectService().getCurrentAppHome()), Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE), found);
        showResults(found);
    }

    // Hidden folders and build output (the build folder beside a build file) are left out.
    private static void search(File folder, Pattern pattern, List<FindResult> found) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                if (!file.getName().startsWith(".") && !(file.getName().equals("build") && AndroidProjectSupport.getBuildFile(folder).isFile())) {
                    search(file, pattern, found);
                }
                continue;
            }
            String text = textOf(file.getPath());
            String[] lines = text == null ? new String[0] : text.split("\r?\n", -1);
            for (int i = 0; i < lines.length; i++) {
                Matcher matcher = pattern.matcher(lines[i]);
                while (matcher.find()) {
                    found.add(new FindResult(file.getPath(), i + 1, matcher.start() + 1, matcher.end() + 1, lines[i]));
                }
            }
        }
    }

    // The text the editor holds, else the file's; null for a binary file on disk.
    private static String textOf(String path) {
        OpenFileService files = ServiceContainer.getOpenFileService();
        String text = files.getText(path);
        return files.getOpenFileModel(path) == null && text.indexOf('\0') >= 0 ? null : text;
    }

    public void goToDefinition(String file, int startLine, int startColumn, int endLine, int endColumn, Object extra) {
        ServiceContainer.getEngineService().findDeclaration(file, startLine, startColumn, declaration -> {
            if (declaration != null) {
                open(declaration);
            }
        });
    }

    public void findExtendedUsages(String file, int startLine, int startColumn, int endLine, int endColumn) {
        ServiceContainer.getEngineService().findUsages(file, startLine, startColumn, this::showResults);
    }

    // The declaration and doc comment of the name, else the code-help page.
    public void showCodeHelp(String file, int startLine, int startColumn, int endLine, int endColumn) {
        ServiceContainer.getEngineService().getCodeHelp(file, startLine, startColumn, help -> {
            if (help == null) {
                AIDEHelpActivityStarter.showHelp(ServiceContainer.getMainActivity(), null, HelpPages.getCodeHelpPage());
                return;
            }
            String page = "<html><body><pre>" + Html.escapeHtml(help[0]) + "</pre><p>"
                + Html.escapeHtml(help[1]).replace("\n", "<br>") + "</p></body></html>";
            AIDEHelpActivityStarter.showHelp(ServiceContainer.getMainActivity(), help[0],
                "data:text/html;charset=utf-8;base64," + Base64.encodeToString(page.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        });
    }

    // Opens the file of the hit with the hit selected.
    public void open(FindResult result) {
        ServiceContainer.getOpenFileService().open(result.file);
        ServiceContainer.getMainActivity().getAIDEEditorPager().getCurrentEditor().getEditorView()
            .setSelection(result.line - 1, result.startColumn - 1, result.line - 1, result.endColumn - 1);
    }

    private void showResults(List<FindResult> found) {
        results = found;
        ServiceContainer.getMainActivity().showSearchResults();
    }
}
