package abcd;

import cn.lorradex.aide.translator.Translator;

import com.bravirex.ui.AIDEEditorExtend;
import com.bravirex.ui.ServiceContainer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

// Fetches the translation of a label from the translation server, trying up to the given number of
// times; the system property lorradex.translate.url points it at another server.
public class TranslateTask implements Runnable {

    static final String TRANSLATE_URL = "https://translate.lorradex.invalid/translate";

    private final String label;
    private final int retries;

    public TranslateTask(String label, int retries) {
        this.label = label;
        this.retries = retries;
    }

    public void run() {
        String translation = null;
        for (int i = 0; i < retries && translation == null; i++) {
            try {
                translation = fetch();
            } catch (IOException e) {
                // Tried again, up to the number of retries.
            }
        }
        Translator.instance.putTranslation(label, translation == null ? Translator.FAILED : translation);
        Translator.translatingKeys.remove(label);
        if (translation != null) {
            ServiceContainer.post(AIDEEditorExtend::refreshCompletion);
        }
    }

    private String fetch() throws IOException {
        String url = System.getProperty("lorradex.translate.url", TRANSLATE_URL);
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "?q=" + URLEncoder.encode(label, "UTF-8")).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}
