package abcd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a probe file when the server holds one newer than a given time.
 */
public class ProbeDownloader {

    /**
     * Creates target, stamped with the server's modification time, only when the server answers
     * with a file modified after notOlderThan.
     */
    public static void download(String url, File target, long notOlderThan) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(60000);
            connection.setIfModifiedSince(notOlderThan);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            File partial = new File(target.getPath() + ".part");
            InputStream in = connection.getInputStream();
            try {
                OutputStream out = new FileOutputStream(partial);
                try {
                    byte[] buffer = new byte[16000];
                    for (int len = in.read(buffer); len != -1; len = in.read(buffer)) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            long modified = connection.getLastModified();
            partial.setLastModified(modified > 0 ? modified : System.currentTimeMillis());
            partial.renameTo(target);
        } finally {
            connection.disconnect();
        }
    }
}
