package com.bravirex.ui.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.bravirex.common.MessageBox;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.project.AndroidProjectSupport;

import io.github.telbetec.aide.activity.TelbeTecMainActivity;
import io.github.telbetec.aide.utils.termux.TermuxCommandHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// The open project (a Gradle Android project folder), its build variant and the library folders of the
// workspace that can be added to it. The open project and each project's variant are kept across starts.
public class ProjectService {

    private final SharedPreferences preferences;
    private String currentAppHome;

    public ProjectService(Context context) {
        preferences = context.getSharedPreferences("Project", Context.MODE_PRIVATE);
        currentAppHome = preferences.getString("AppHome", null);
        if (currentAppHome != null && !isProjectRoot(currentAppHome)) {
            currentAppHome = null;
        }
    }

    public boolean isOpenProject() {
        return currentAppHome != null;
    }

    public String getCurrentAppHome() {
        return currentAppHome;
    }

    public boolean isProjectRoot(String dir) {
        return AndroidProjectSupport.isAndroidGradleProject(dir);
    }

    public int getOpenProjectNameStringId(String dir) {
        return R.string.open_android_project;
    }

    // Opens the project and shows its root in the file browser.
    public void openProject(String dir) {
        ServiceContainer.getEngineService().closeProject();
        currentAppHome = dir;
        preferences.edit().putString("AppHome", dir).apply();
        ServiceContainer.getFileBrowserService().openFolder(dir);
    }

    public void closeProject() {
        ServiceContainer.getOpenFileService().closeAllFiles(false, false);
        ServiceContainer.getEngineService().closeProject();
        currentAppHome = null;
        preferences.edit().remove("AppHome").apply();
    }

    public boolean canBuild() {
        return currentAppHome != null;
    }

    // In trainer mode Run checks the lesson's exercise, with or without a project.
    public boolean canRun() {
        return currentAppHome != null || ServiceContainer.isTrainerMode();
    }

    // Opens the Termux build runner for the open project and runs its clean action (refresh) or its
    // debug build, whose APK then goes to the installer. The editor's edits are written first.
    public void buildProject(boolean refresh) {
        ServiceContainer.getOpenFileService().saveAll(false, false);
        TermuxCommandHandler handler = new TermuxCommandHandler((TelbeTecMainActivity) ServiceContainer.getMainActivity());
        (refresh ? handler.cleanButton : handler.assembleDebugButton).performClick();
    }

    // The chosen build variant of the open project, by default its first debug variant.
    public String getFlavor() {
        List<String> variants = AndroidProjectSupport.getVariants(currentAppHome);
        String flavor = preferences.getString("Flavor:" + currentAppHome, null);
        if (flavor != null && variants.contains(flavor)) {
            return flavor;
        }
        for (String variant : variants) {
            if (variant.toLowerCase().endsWith("debug")) {
                return variant;
            }
        }
        return variants.get(0);
    }

    public void showSwitchVariantDialog() {
        final String appHome = currentAppHome;
        MessageBox.showSelectionDialog(ServiceContainer.getMainActivity(), ServiceContainer.getString(R.string.switch_variant),
            AndroidProjectSupport.getVariants(appHome), variant -> preferences.edit().putString("Flavor:" + appHome, variant).apply());
    }

    // The library projects among the workspace's folders and their subfolders, each with the Gradle
    // project name it takes in a project that adds it (by default ":" and the folder's name).
    public Map<String, String> getLibraryMapping() {
        Map<String, String> mapping = new LinkedHashMap<>();
        File[] folders = Environment.getExternalStorageDirectory().listFiles(File::isDirectory);
        for (File folder : folders == null ? new File[0] : folders) {
            File[] subfolders = folder.listFiles(File::isDirectory);
            List<File> candidates = new ArrayList<>();
            candidates.add(folder);
            if (subfolders != null) {
                candidates.addAll(Arrays.asList(subfolders));
            }
            for (File candidate : candidates) {
                if (AndroidProjectSupport.isLibraryModule(candidate)) {
                    mapping.put(candidate.getPath(), preferences.getString("Library:" + candidate.getPath(), ":" + candidate.getName()));
                }
            }
        }
        return mapping;
    }

    public void setLibraryMapping(String path, String projectName) {
        preferences.edit().putString("Library:" + path, projectName).apply();
    }

    // The modules of the open project that don't depend on the library folder yet, or null when none can.
    public List<String> getAddToProjectAdvise(String path) {
        String projectName = getLibraryMapping().get(path);
        if (currentAppHome == null || projectName == null || (path + "/").startsWith(currentAppHome + "/")) {
            return null;
        }
        List<String> advise = new ArrayList<>();
        for (String module : AndroidProjectSupport.getModules(currentAppHome)) {
            File buildFile = AndroidProjectSupport.getBuildFile(AndroidProjectSupport.getModuleDir(currentAppHome, module));
            String build = AndroidProjectSupport.read(buildFile);
            if (buildFile.isFile() && !build.contains("project('" + projectName + "')") && !build.contains("project(" + quote(projectName) + ")")) {
                advise.add(module);
            }
        }
        return advise.isEmpty() ? null : advise;
    }

    // Includes the library folder in the open project's settings and adds it to the module's dependencies.
    public void addToProject(String path, String module) {
        String projectName = getLibraryMapping().get(path);
        File settingsFile = AndroidProjectSupport.getSettingsFile(currentAppHome);
        String settings = AndroidProjectSupport.read(settingsFile);
        if (!settings.contains("project(" + quote(projectName) + ").projectDir")) {
            write(settingsFile, settings + (settings.endsWith("\n") ? "" : "\n")
                + "include(" + quote(projectName) + ")\n"
                + "project(" + quote(projectName) + ").projectDir = " + (settingsFile.getName().endsWith(".kts") ? "File(" : "new File(") + quote(path) + ")\n");
        }
        File buildFile = AndroidProjectSupport.getBuildFile(AndroidProjectSupport.getModuleDir(currentAppHome, module));
        String build = AndroidProjectSupport.read(buildFile);
        String dependency = "    implementation(project(" + quote(projectName) + "))\n";
        Matcher dependencies = Pattern.compile("(?m)^dependencies\\s*\\{.*\\n").matcher(build);
        if (dependencies.find()) {
            write(buildFile, build.substring(0, dependencies.end()) + dependency + build.substring(dependencies.end()));
        } else {
            write(buildFile, build + "\ndependencies {\n" + dependency + "}\n");
        }
        ServiceContainer.getFileBrowserService().refresh();
    }

    private static String quote(String text) {
        return "\"" + text + "\"";
    }

    private static void write(File file, String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
