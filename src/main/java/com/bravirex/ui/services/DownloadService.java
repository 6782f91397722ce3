package com.bravirex.ui.services;

import android.app.Activity;
import android.widget.Toast;

import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// Downloads the offline documentation archive and unpacks it into the app's docs folder. The system
// property bravirex.docs.url points the download at another address.
public class DownloadService {

    static final String DOCS_URL = "https://docs.bravirex.invalid/docs.zip";

    public void downloadDocs(final Activity activity) {
        final String url = System.getProperty("bravirex.docs.url", DOCS_URL);
        final File folder = new File(activity.getFilesDir(), "docs");
        Thread thread = new Thread(() -> {
            String message;
            try (InputStream in = new URL(url).openStream()) {
                unzip(in, folder);
                message = activity.getString(R.string.docs_downloaded);
            } catch (IOException e) {
                message = activity.getString(R.string.docs_download_failed, e.toString());
            }
            final String text = message;
            ServiceContainer.post(() -> Toast.makeText(activity, text, Toast.LENGTH_LONG).show());
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static void unzip(InputStream in, File folder) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        String base = folder.getCanonicalPath();
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            File file = new File(folder, entry.getName());
            String target = file.getCanonicalPath();
            if (!target.equals(base) && !target.startsWith(base + File.separator)) {
                throw new IOException("Archive entry outside docs folder: " + entry.getName());
            }
            if (entry.isDirectory()) {
                file.mkdirs();
            } else {
                file.getParentFile().mkdirs();
                Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
