package com.bravirex.ui.project;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// A Gradle Android project as its files tell it: the settings file names the modules, the app module's
// build file applies the application plugin and holds the build types and product flavours.
public class AndroidProjectSupport {

    private static final Pattern INCLUDE = Pattern.compile("include\\s*\\(?([^\\n]*)");
    private static final Pattern QUOTED = Pattern.compile("[\"']([^\"']+)[\"']");
    private static final Pattern BLOCK_NAME = Pattern.compile("[\"']?([A-Za-z_][\\w]*)[\"']?\\s*\\)?\\s*$");

    public static boolean isAndroidGradleProject(String path) {
        return path != null && getSettingsFile(path) != null && getAppModule(path) != null;
    }

    // The application id of the variant: the app's id with the flavour's and the build type's parts.
    public static String getProjectPackageName(String path, String variant) {
        String build = read(getBuildFile(getAppModule(path)));
        String packageName = value(block(build, "defaultConfig"), "applicationId");
        if (packageName == null) {
            packageName = value(build, "namespace");
        }
        if (packageName == null) {
            Matcher matcher = Pattern.compile("package=\"([^\"]+)\"").matcher(read(new File(getAppModule(path), "src/main/AndroidManifest.xml")));
            packageName = matcher.find() ? matcher.group(1) : "";
        }
        String buildType = variant;
        for (Map.Entry<String, String> flavour : namedBlocks(block(build, "productFlavors")).entrySet()) {
            if (variant.startsWith(flavour.getKey()) && variant.length() > flavour.getKey().length()) {
                buildType = Character.toLowerCase(variant.charAt(flavour.getKey().length())) + variant.substring(flavour.getKey().length() + 1);
                String id = value(flavour.getValue(), "applicationId");
                packageName = (id != null ? id : packageName) + nonNull(value(flavour.getValue(), "applicationIdSuffix"));
            }
        }
        String buildTypeBody = namedBlocks(block(build, "buildTypes")).get(buildType);
        return packageName + nonNull(value(buildTypeBody, "applicationIdSuffix"));
    }

    // The build variants of the app module: each flavour with each build type, or the build types alone.
    public static List<String> getVariants(String path) {
        String build = read(getBuildFile(getAppModule(path)));
        Set<String> buildTypes = new LinkedHashSet<>();
        buildTypes.add("debug");
        buildTypes.add("release");
        buildTypes.addAll(namedBlocks(block(build, "buildTypes")).keySet());
        Set<String> flavours = namedBlocks(block(build, "productFlavors")).keySet();
        List<String> variants = new ArrayList<>();
        for (String buildType : buildTypes) {
            if (flavours.isEmpty()) {
                variants.add(buildType);
            }
        }
        for (String flavour : flavours) {
            for (String buildType : buildTypes) {
                variants.add(flavour + Character.toUpperCase(buildType.charAt(0)) + buildType.substring(1));
            }
        }
        return variants;
    }

    // The module names (":app") of the settings file; a project without one is its own module ":".
    public static List<String> getModules(String path) {
        List<String> modules = new ArrayList<>();
        Matcher include = INCLUDE.matcher(read(getSettingsFile(path)));
        while (include.find()) {
            Matcher name = QUOTED.matcher(include.group(1));
            while (name.find()) {
                modules.add(name.group(1).startsWith(":") ? name.group(1) : ":" + name.group(1));
            }
        }
        if (modules.isEmpty()) {
            modules.add(":");
        }
        return modules;
    }

    public static File getModuleDir(String path, String module) {
        return new File(path, module.substring(1).replace(':', '/'));
    }

    public static File getAppModule(String path) {
        for (String module : getModules(path)) {
            if (isAppModule(getModuleDir(path, module))) {
                return getModuleDir(path, module);
            }
        }
        return null;
    }

    // A library module: its build file applies an Android or Java library plugin.
    public static boolean isLibraryModule(File dir) {
        String build = read(getBuildFile(dir));
        return build.contains("android.library") || build.contains("java-library");
    }

    public static File getSettingsFile(String path) {
        for (String name : new String[] {"settings.gradle", "settings.gradle.kts"}) {
            if (new File(path, name).isFile()) {
                return new File(path, name);
            }
        }
        return null;
    }

    public static File getBuildFile(File dir) {
        if (dir != null && new File(dir, "build.gradle.kts").isFile()) {
            return new File(dir, "build.gradle.kts");
        }
        return dir == null ? null : new File(dir, "build.gradle");
    }

    // The text inside the braces of the first block with this name, or null.
    public static String block(String text, String name) {
        if (text == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("\\b" + name + "\\s*\\{").matcher(text);
        if (!matcher.find()) {
            return null;
        }
        int end = closingBrace(text, matcher.end());
        return text.substring(matcher.end(), end);
    }

    // The blocks directly inside the text by name: "free { }", "create(\"free\") { }", "getByName(\"release\") { }".
    static Map<String, String> namedBlocks(String text) {
        Map<String, String> blocks = new LinkedHashMap<>();
        if (text == null) {
            return blocks;
        }
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '{') {
                int end = closingBrace(text, i + 1);
                Matcher name = BLOCK_NAME.matcher(text.substring(start, i));
                if (name.find()) {
                    blocks.put(name.group(1), text.substring(i + 1, end));
                }
                i = end;
                start = end + 1;
            } else if (c == '\n' || c == ';') {
                start = i + 1;
            }
        }
        return blocks;
    }

    public static String read(File file) {
        try {
            return file == null || !file.isFile() ? "" : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    private static boolean isAppModule(File dir) {
        String build = read(getBuildFile(dir));
        return build.contains("android.application");
    }

    private static String value(String text, String key) {
        if (text == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("\\b" + key + "\\s*=?\\s*\\(?\\s*[\"']([^\"']*)[\"']").matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private static int closingBrace(String text, int from) {
        int depth = 1;
        for (int i = from; i < text.length(); i++) {
            if (text.charAt(i) == '{') {
                depth++;
            } else if (text.charAt(i) == '}' && --depth == 0) {
                return i;
            }
        }
        return text.length();
    }
}
