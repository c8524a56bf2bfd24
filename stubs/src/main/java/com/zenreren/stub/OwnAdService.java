package com.zenreren.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in of our own ad service, not the service itself: an HTTP server on 127.0.0.1 (any free
 * port) for the tests and the example. Point SdkConfig's serviceUrl at {@link #getUrl()}.
 * <ul>
 * <li>{@code GET ad?appId=&posId=}: one ad made from the request, its image and tracking URLs on
 * this server; a slot id that is empty or begins with "404" gets no ad ({@code "ads":[]}).</li>
 * <li>{@code GET img.png}: the placeholder PNG {@code stubs/placeholder.png}.</li>
 * <li>{@code GET track?event=}: counts a tracking hit per event, see {@link #getHits(String)}.</li>
 * </ul>
 */
public final class OwnAdService {

    private final HttpServer server;
    private final byte[] png;
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();

    public OwnAdService() throws IOException {
        png = Files.readAllBytes(Paths.get(System.getProperty("user.dir"), "stubs", "placeholder.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ad", this::ad);
        server.createContext("/img.png", exchange -> send(exchange, "image/png", png));
        server.createContext("/track", this::track);
        server.start();
    }

    /** The base URL, ending with "/". */
    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public int getHits(String event) {
        AtomicInteger count = hits.get(event);
        return count == null ? 0 : count.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void ad(HttpExchange exchange) throws IOException {
        String posId = query(exchange).getOrDefault("posId", "");
        String body = "{\"ads\":[]}";
        if (!posId.isEmpty() && !posId.startsWith("404")) {
            String base = getUrl();
            body = "{\"ads\":[{\"image\":\"" + base + "img.png?posId=" + posId + "\","
                    + "\"landing\":\"" + base + "landing?posId=" + posId + "\","
                    + "\"exposure\":[\"" + base + "track?event=exposure&posId=" + posId + "\"],"
                    + "\"click\":[\"" + base + "track?event=click&posId=" + posId + "\"]}]}";
        }
        send(exchange, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private void track(HttpExchange exchange) throws IOException {
        hits.computeIfAbsent(query(exchange).getOrDefault("event", ""), k -> new AtomicInteger()).incrementAndGet();
        send(exchange, "text/plain", new byte[0]);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
