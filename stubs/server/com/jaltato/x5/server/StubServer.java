/*
 * Each API class registers its handlers from its constructor into one of three route maps keyed by
 * method and path. Serve reads the call and looks in the open routes first, then the token routes,
 * then the user routes. For the last two it checks the Bearer token against the in-memory
 * sessions. It turns any ApiError, or any other exception, into the JSON error body with its
 * status. Handlers share the parsed seed as the mutable db, which lasts only as long as the
 * server; each new instance reads it again from disk.
 */
package com.jaltato.x5.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server, which can't be had here: an HTTP server on 127.0.0.1 that keeps
 * its state in memory, seeded from stubs/server/seed.json, and serves the paths of ApiService
 * under /api/ and the token endpoint under /auth/. Errors are answered in the
 * error/error_description shape the app reads. Token issuing is a plain sign-in stand-in.
 */
public class StubServer {

    public static final String SEED = "stubs/server/seed.json";

    /** One request; handlers read its parameters and answer with an object turned into JSON. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A request's parameters (query and form fields together), JSON body and caller. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public JsonObject body;
        public byte[] raw;
        public String contentType;
        public String authorization;
        public Session session;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String bodyField(String name) {
            return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
        }
    }

    /** A token and who holds it: a user, or only the app's client (userId 0). */
    public static class Session {
        public final String token;
        public final long userId;
        public long expiresAt;

        Session(String token, long userId, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** An error answer with its HTTP status. */
    public static class ApiError extends RuntimeException {
        final int status;
        final String error;

        public ApiError(int status, String error, String description) {
            super(description);
            this.status = status;
            this.error = error;
        }
    }

    public static final long TOKEN_LIFETIME_MS = 3600 * 1000L;

    public final JsonObject db;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> openRoutes = new HashMap<>();
    private final Map<String, Route> userRoutes = new HashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    /** The SMS codes this server has "sent" (printed); a test may ask for the last one a phone got. */
    public final SmsCodes sms = new SmsCodes();
    public final FileStore files;

    public StubServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(SEED), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        new AuthApi(this);
        new NewsApi(this);
        files = new FileStore(this);
        new VersionApi(this);
        new AccountApi(this);
        new EirApi(this);
        new EirChangeApi(this);
        new RepApplyApi(this);
        new SuitCaseApi(this);
        new RecordApi(this);
        new CompanyApi(this);
        new ProfileApi(this);
    }

    /** Starts a server on a free port. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(0);
        server.http.start();
        return server;
    }

    /** The address to type into the app's environment picker. */
    public String address() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A route that needs no token (the token endpoint itself, files). */
    public void open(String method, String path, Route route) {
        openRoutes.put(method + " " + path, route);
    }

    /** A route for any valid token, the app's own or a user's. */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A route for a logged-in user's token only. */
    public void userRoute(String method, String path, Route route) {
        userRoutes.put(method + " " + path, route);
    }

    public Session newSession(long userId) {
        Session session = new Session(UUID.randomUUID().toString(), userId,
                System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        sessions.put(session.token, session);
        return session;
    }

    /** The registered app client that a Basic authorization names with its id and secret; any other is refused. */
    public JsonObject client(String authorization) {
        if (authorization != null && authorization.startsWith("Basic ")) {
            String[] idSecret = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            JsonObject client = find("clients", "id", idSecret[0]);
            if (client != null && idSecret.length == 2 && idSecret[1].equals(client.get("secret").getAsString())) {
                return client;
            }
        }
        throw new ApiError(401, "invalid_client", "Bad client credentials");
    }

    /** A token for a seeded user, as the token endpoint gives it for the user's name and password. */
    public String tokenFor(String username, String password) {
        JsonObject user = find("users", "loginUsername", username);
        if (user == null || !password.equals(user.get("password").getAsString())) {
            throw new IllegalArgumentException("no such user: " + username);
        }
        return newSession(user.get("userId").getAsLong()).token;
    }

    /** Lets a test age a token past its lifetime. */
    public void expireAll() {
        for (Session session : sessions.values()) {
            session.expiresAt = 0;
        }
    }

    /** The object of array 'table' whose field 'key' equals value, or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonElement element : db.getAsJsonArray(table)) {
            JsonObject row = element.getAsJsonObject();
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The caller's own user row. */
    public JsonObject user(Call call) {
        return find("users", "userId", String.valueOf(call.session.userId));
    }

    /** One more than the largest id in field 'key' of array 'table'. */
    public long nextId(String table, String key) {
        long max = 0;
        for (JsonElement element : db.getAsJsonArray(table)) {
            max = Math.max(max, element.getAsJsonObject().get(key).getAsLong());
        }
        return max + 1;
    }

    /** One page of rows, in the shape the app's list data reads: data and totalPage. */
    public static JsonObject page(JsonArray rows, String pageSize, String pageIndex) {
        int size = Math.max(1, parseInt(pageSize, 10));
        int index = Math.max(1, parseInt(pageIndex, 1));
        JsonArray data = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("totalPage", (rows.size() + size - 1) / size);
        return answer;
    }

    /** A copy of a row without the named fields (those the server keeps to itself). */
    public static JsonObject without(JsonObject row, String... fields) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            if (!Arrays.asList(fields).contains(field.getKey())) {
                copy.add(field.getKey(), field.getValue());
            }
        }
        return copy;
    }

    /** Sorts rows by the text of the field orderBy, descending when desc is "true"; a blank orderBy keeps the order. */
    public static void sort(List<JsonObject> rows, final String orderBy, String desc) {
        if (orderBy.isEmpty()) {
            return;
        }
        final int sign = "true".equals(desc) ? -1 : 1;
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return sign * a.get(orderBy).getAsString().compareTo(b.get(orderBy).getAsString());
            }
        });
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static ApiError badRequest(String description) {
        return new ApiError(400, "invalid_parameter", description);
    }

    /** The answer of a change that went through. */
    public static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return answer;
    }

    /** An answer carrying rows (or one record) in its data field. */
    public static JsonObject data(JsonElement rows) {
        JsonObject answer = new JsonObject();
        answer.add("data", rows);
        return answer;
    }

    /** The current time as the app's dates read. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The signature field as sent (a Base64 data URI of the pad's picture); a blank or undecodable one is refused. */
    public static String signature(Call call) {
        String signature = call.param("signature").trim();
        try {
            if (Base64.getMimeDecoder().decode(signature.substring(signature.indexOf(',') + 1)).length > 0) {
                return signature;
            }
        } catch (IllegalArgumentException e) {
            // refused below
        }
        throw badRequest("请签名");
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(1);
            Call call = read(exchange);
            Route route = openRoutes.get(key);
            if (route == null) {
                route = routes.get(key);
                boolean userOnly = route == null;
                if (userOnly) {
                    route = userRoutes.get(key);
                }
                if (route == null) {
                    throw new ApiError(404, "not_found", "no such path");
                }
                call.session = session(call.authorization);
                if (userOnly && call.session.userId == 0) {
                    throw new ApiError(400, "invalid_request", "please log in");
                }
            }
            answer = route.handle(call);
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("error", e.error);
            error.addProperty("error_description", e.getMessage());
            answer = error;
        } catch (Exception e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("error", "server_error");
            error.addProperty("error_description", String.valueOf(e));
            answer = error;
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof JsonElement ? answer.toString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Session session(String authorization) {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
        Session session = sessions.get(token);
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(401, "invalid_token", "Invalid access token: " + token);
        }
        return session;
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        addPairs(call.params, exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        call.raw = buffer.toByteArray();
        call.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(call.raw, StandardCharsets.UTF_8);
        if (call.contentType.startsWith("application/x-www-form-urlencoded")) {
            addPairs(call.params, text);
        } else if (call.contentType.startsWith("application/json") && !text.trim().isEmpty()) {
            call.body = new JsonParser().parse(text).getAsJsonObject();
        }
        call.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return call;
    }

    private static void addPairs(Map<String, String> into, String pairs) throws IOException {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
