package com.bravirex.ui.project;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// A Gradle Android project: an app folder with a build.gradle and a main manifest. Only what
// LogCatBrowser calls; the file browser area ([files]) brings the rest.
public class AndroidProjectSupport {

    public static boolean isAndroidGradleProject(String path) {
        return path != null && new File(path, "build.gradle").isFile() && new File(path, "src/main/AndroidManifest.xml").isFile();
    }

    // The build file's applicationId, with the flavour's suffix when it names one.
    public static String getProjectPackageName(String path, String flavor) {
        try {
            String build = new String(Files.readAllBytes(new File(path, "build.gradle").toPath()));
            Matcher id = Pattern.compile("applicationId\\s+['\"]([^'\"]+)").matcher(build);
            String packageName = id.find() ? id.group(1) : null;
            if (flavor != null) {
                Matcher suffix = Pattern.compile(flavor + "\\s*\\{[^}]*applicationIdSuffix\\s+['\"]([^'\"]+)").matcher(build);
                if (suffix.find()) {
                    packageName += suffix.group(1);
                }
            }
            return packageName;
        } catch (IOException e) {
            return null;
        }
    }
}
