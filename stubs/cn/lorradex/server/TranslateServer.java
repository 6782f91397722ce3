// Stand-in for the translation server, which can't be had: serves on loopback the translation of the
// text in the query parameter q, word by word from a glossary file of "word=translation" lines.
// Words of a camel-case or snake-case name are looked up alone; unknown words come back unchanged.
package cn.lorradex.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class TranslateServer {
    private final HttpServer server;
    private final Map<String, String> glossary = new HashMap<>();

    public TranslateServer(File glossaryFile) throws IOException {
        for (String line : Files.readAllLines(glossaryFile.toPath(), StandardCharsets.UTF_8)) {
            int equals = line.indexOf('=');
            if (equals > 0) {
                glossary.put(line.substring(0, equals).trim().toLowerCase(), line.substring(equals + 1).trim());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String text = query != null && query.startsWith("q=") ? URLDecoder.decode(query.substring(2), "UTF-8") : "";
            StringBuilder translation = new StringBuilder();
            for (String word : text.split("(?<=[a-z0-9])(?=[A-Z])|_")) {
                translation.append(glossary.getOrDefault(word.toLowerCase(), word));
            }
            byte[] body = translation.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * The address to give the client, such as http://127.0.0.1:40123/translate.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/translate";
    }

    public void stop() {
        server.stop(0);
    }
}
