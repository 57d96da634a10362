package com.ixdelin.dream.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for the company's server, which can't be had: a small HTTP server on this machine that
 * answers the paths of APIService ("/api/<name>.php") from the seed data files (seed.json and one
 * per area) and from
 * what the app submits. Each area registers its routes here; every answer is computed from the
 * data and the request. Start it alone with
 * {@code mvn -q test-compile org.codehaus.mojo:exec-maven-plugin:3.1.0:java -Dexec.mainClass=com.ixdelin.dream.server.StubServer -Dexec.classpathScope=test -Dexec.args=8080}
 * and point the app at it with the system property api.server=http://127.0.0.1:8080/.
 */
public class StubServer {

    /** Computes the answer of one path from the request's form and query fields. */
    public interface Route {
        JsonObject answer(Map<String, String> form);
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject data;
    /** Plain documents (not API answers, e.g. a feed) by path: content type and computed body. */
    private final Map<String, String> documentTypes = new HashMap<>();
    private final Map<String, Supplier<String>> documents = new HashMap<>();

    public StubServer(int port) throws IOException {
        data = new JsonObject();
        load("seed.json");
        MemberRoutes.register(this);
        MobileRoutes.register(this);
        ReportRoutes.register(this);
        ShopRoutes.register(this);
        SearchRoutes.register(this);
        FormRoutes.register(this);
        AccountsRoutes.register(this);
        ProductRoutes.register(this);
        TrackingRoutes.register(this);
        SettingsRoutes.register(this); load("seed-settings.json");
        TrainingRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds the tables of a seed data file (a resource beside seed.json) to the data. */
    public void load(String seedFile) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/" + seedFile)) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                data.add(table.getKey(), table.getValue());
            }
        }
    }

    public void route(String name, Route route) {
        routes.put("/api/" + name + ".php", route);
    }

    /** The route of a path, so that a test can put it back after replacing it. */
    public Route route(String name) {
        return routes.get("/api/" + name + ".php");
    }

    /** Serves a plain document at a path, its body computed from the data at each request. */
    public void document(String path, String contentType, Supplier<String> body) {
        documentTypes.put(path, contentType);
        documents.put(path, body);
    }

    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member whose user name and password match, or null. */
    public JsonObject login(String userName, String password) {
        JsonObject member = find("members", "user", userName);
        return member != null && member.get("password").getAsString().equals(password) ? member : null;
    }

    public static JsonObject reply(int error, String report) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_report", report);
        return o;
    }

    /**
     * One page of rows for a limit "offset,count" under the given key; a page past the end answers
     * error 1, as the app's paged lists expect.
     */
    public static JsonObject page(String key, JsonArray rows, String limit) {
        String[] parts = (limit == null || limit.isEmpty() ? "0,10" : limit).split(",");
        int offset = Integer.parseInt(parts[0].trim());
        int count = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 10;
        JsonArray slice = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + count; i++) {
            slice.add(rows.get(i));
        }
        if (slice.size() == 0) {
            JsonObject end = reply(1, "Reached the limit!");
            end.add(key, slice);
            return end;
        }
        JsonObject o = reply(0, "");
        o.add(key, slice);
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        parse(body.toString("UTF-8"), form);
        Supplier<String> document = documents.get(exchange.getRequestURI().getPath());
        if (document != null) {
            byte[] text;
            synchronized (data) {
                text = document.get().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().add("Content-Type", documentTypes.get(exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, text.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(text);
            }
            return;
        }
        Route route = routes.get(exchange.getRequestURI().getPath());
        byte[] answer;
        int status;
        if (route == null) {
            status = 404;
            answer = "{}".getBytes(StandardCharsets.UTF_8);
        } else {
            synchronized (data) {
                answer = new Gson().toJson(route.answer(form)).getBytes(StandardCharsets.UTF_8);
            }
            status = 200;
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
