// Stand-in for the probe server (probes.raldavio.com), which can't be had: serves the probe files
// under a directory over HTTP on loopback, answering "not modified" to a client whose copy is as
// new as the file.
package com.raldavio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ProbeServer {
    private final HttpServer server;

    public ProbeServer(final File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(root, exchange.getRequestURI().getPath());
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                } else if (notModified(exchange.getRequestHeaders().getFirst("If-Modified-Since"), file)) {
                    exchange.sendResponseHeaders(304, -1);
                } else {
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.getResponseHeaders().set("Last-Modified", httpDate().format(new Date(file.lastModified())));
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
                exchange.close();
            }
        });
        server.start();
    }

    /**
     * The base URL to give the client, such as http://127.0.0.1:40123.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static boolean notModified(String since, File file) {
        try {
            return since != null && file.lastModified() / 1000 <= httpDate().parse(since).getTime() / 1000;
        } catch (Exception e) {
            return false;
        }
    }

    private static SimpleDateFormat httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
