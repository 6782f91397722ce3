// Stand-in for the ingest server (ingest.raldavio.com), which can't be had: accepts uploads of
// JSON-lines event records over HTTP on loopback and keeps the records. Like the real one it
// answers 429 with Retry-After to a client over its hourly request limit, and 410 once the
// project has been removed.
package com.raldavio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class IngestServer {
    private static final long HOUR = 3600 * 1000;
    private final HttpServer server;
    private final int requestsPerHour;
    private final List<Long> requestTimes = new ArrayList<Long>();
    private final List<String> records = new ArrayList<String>();
    private boolean removed;

    public IngestServer(int requestsPerHour) throws IOException {
        this.requestsPerHour = requestsPerHour;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(receive(exchange), -1);
                exchange.close();
            }
        });
        server.start();
    }

    private synchronized int receive(HttpExchange exchange) throws IOException {
        long now = System.currentTimeMillis();
        while (!requestTimes.isEmpty() && requestTimes.get(0) <= now - HOUR) {
            requestTimes.remove(0);
        }
        if (removed) {
            return 410;
        }
        if (requestTimes.size() >= requestsPerHour) {
            long retryAfter = (requestTimes.get(0) + HOUR - now + 999) / 1000;
            exchange.getResponseHeaders().set("Retry-After", Long.toString(retryAfter));
            return 429;
        }
        requestTimes.add(now);
        BufferedReader reader = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            records.add(line);
        }
        return 202;
    }

    /**
     * The base URL to give the client, such as http://127.0.0.1:40123.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized List<String> getRecords() {
        return new ArrayList<String>(records);
    }

    /**
     * The project is removed: every later upload is refused for good.
     */
    public synchronized void removeProject() {
        removed = true;
    }

    public void stop() {
        server.stop(0);
    }
}
