package com.bravirex.ui.services;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.GsonUtils;
import com.bravirex.ui.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import u.dev.utils.FileUtils;

// The project templates: those bundled in the assets' data/templates (template.json and the templates'
// zips), which TemplateDialog also extracts to <storage>/.aide+/data for the user's own templates.
public class TemplateService {

    private final Context context;
    private List<List<TemplateGroup>> templateGroups;

    public TemplateService(Context context) {
        this.context = context;
    }

    // The bundled templates, one list per course (template.tp), in the order of template.json.
    public List<List<TemplateGroup>> getTemplateGroups() {
        if (templateGroups == null) {
            TemplateGroup[] groups;
            try (InputStream in = context.getAssets().open("data/templates/template.json")) {
                groups = GsonUtils.fromJson(FileUtils.readString(in), TemplateGroup[].class);
            } catch (IOException e) {
                groups = new TemplateGroup[0];
            }
            Map<String, List<TemplateGroup>> courses = new LinkedHashMap<>();
            for (TemplateGroup group : groups) {
                // template.json's imageResId indexes the extracted icons; the bundled ones share one drawable.
                group.imageResId = R.drawable.ic_template;
                courses.computeIfAbsent(group.template.tp, tp -> new ArrayList<>()).add(group);
            }
            templateGroups = new ArrayList<>(courses.values());
        }
        return templateGroups;
    }

    // Unpacks the template's zip into dir: the user's copy under <storage>/.aide+/data/templates when there is
    // one, else the bundled one. The template's package (DW) and default name (Hw) give way to the new ones in
    // the texts, the package also in the paths.
    public void createProject(TemplateGroup group, File dir, String name, String packageName) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        File userZip = new File(Environment.getExternalStorageDirectory(), ".aide+/data/templates/" + group.templateResourceName);
        InputStream in = userZip.exists() ? new FileInputStream(userZip) : context.getAssets().open("data/templates/" + group.templateResourceName);
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.isDirectory()) {
                    continue;
                }
                File file = new File(dir, entry.getName().replace(group.template.DW.replace('.', '/'), packageName.replace('.', '/')));
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Zip entry outside " + dir + ": " + entry.getName());
                }
                file.getParentFile().mkdirs();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = zip.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                byte[] bytes = out.toByteArray();
                String text = new String(bytes, StandardCharsets.UTF_8);
                // Text has no NUL bytes; binary files (images) are copied as they are.
                if (text.indexOf(0) < 0) {
                    bytes = text.replace(group.template.DW, packageName).replace(group.template.Hw, name).getBytes(StandardCharsets.UTF_8);
                }
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    stream.write(bytes);
                }
            }
        }
    }

    // One entry of template.json; the short field names are its keys.
    public static class TemplateGroup {

        public String name;
        public int imageResId;
        public Template template;
        // The files to open and the folder to show once the project is created.
        public String[] FH;
        public String Hw;
        public String templateResourceName;
    }

    public static class Template {

        // The template's package name and the default project name.
        public String DW;
        public String Hw;
        // The project type (PHONEGAP ones aren't offered), whether it is an Android project, and whether it
        // can be created.
        public String VH;
        public boolean v5;
        public boolean gn;
        // The features it uses, its name and its course.
        public String j6;
        public String templateName;
        public String tp;
    }
}
