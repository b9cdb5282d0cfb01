// Part of the stand-in for the app's backend server: the HTTP server, request parsing and routing by path.
package com.tz.tiziread.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The reply of a licence server that refuses: HTTP 403. */
    static final Object REFUSED = new Object();

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final AtomicInteger active = new AtomicInteger();

    private Backend(State state, int port) throws IOException {
        this.state = state;
        HomeApi home = new HomeApi(state, routes);
        new UserApi(state, routes, home);
        new PayApi(state, routes);
        new CourseApi(state, routes);
        new WeChatApi(state, routes);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    public static Backend start(Path dataFile) throws IOException {
        return start(dataFile, 0);
    }

    public static Backend start(Path dataFile, int port) throws IOException {
        return new Backend(new State(Catalogue.load(dataFile)), port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public State state() {
        return state;
    }

    /** True while a request is being answered. */
    public boolean busy() {
        return active.get() > 0;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: Backend <catalogue.json> [port]");
            System.exit(2);
        }
        Backend b = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("backend stand-in listening on " + b.url());
    }

    interface Route {
        Object handle(Req r);
    }

    private void serve(HttpExchange ex) throws IOException {
        active.incrementAndGet();
        try {
            Req req = new Req(ex);
            Route route = routes.get(req.path);
            Object reply;
            synchronized (state) {
                reply = route != null ? route.handle(req) : state.files.get(req.path.substring(1));
            }
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (reply == REFUSED) {
                send(ex, 403, "text/plain", "refused".getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof byte[]) {
                send(ex, 200, req.path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", (byte[]) reply);
            } else if (reply instanceof String) {
                send(ex, 200, "text/plain; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            active.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its path, its query and form parameters, a JSON body and multipart files. */
    public static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        final List<Upload> files = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                }
            } else if (type.contains("form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8));
            }
        }

        /** A parameter from the query, the form or the JSON body; "" when absent. */
        String s(String name) {
            String v = params.get(name);
            if (v == null && body.has(name) && body.get(name).isJsonPrimitive()) {
                v = body.get(name).getAsString();
            }
            return v == null ? "" : v.trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private void parseForm(String q) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq);
                params.put(decode(k), eq < 0 ? "" : decode(kv.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private void parseMultipart(byte[] raw, String boundary) {
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(raw, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2;
                int next = indexOf(raw, sep, start);
                if (next < 0 || start >= raw.length) {
                    break;
                }
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName == null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    files.add(new Upload(name, fileName, data));
                }
                at = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf("; " + key + "=\"");
            if (i < 0) {
                return null;
            }
            int from = i + key.length() + 4;
            return head.substring(from, head.indexOf('"', from));
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** A file that arrived in a multipart part. */
    static final class Upload {
        final String part;
        final String name;
        final byte[] bytes;

        Upload(String part, String name, byte[] bytes) {
            this.part = part;
            this.name = name;
            this.bytes = bytes;
        }
    }
}
