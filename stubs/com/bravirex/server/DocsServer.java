// Stand-in for the documentation download server, which can't be had: serves on loopback a zip
// archive of the files under a folder, built afresh for each request, whatever the path asked for.
package com.bravirex.server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DocsServer {
    private final HttpServer server;

    public DocsServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                add(zip, folder, "");
            }
            exchange.sendResponseHeaders(200, bytes.size());
            try (OutputStream out = exchange.getResponseBody()) {
                bytes.writeTo(out);
            }
        });
        server.start();
    }

    /**
     * The archive's URL to give the client, such as http://127.0.0.1:40123/docs.zip.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/docs.zip";
    }

    public void stop() {
        server.stop(0);
    }

    private static void add(ZipOutputStream zip, File folder, String prefix) throws IOException {
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                add(zip, file, prefix + file.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
    }
}
