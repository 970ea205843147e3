// Stand-in for the app's backend (the real server is not available here), used for local runs and tests.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** In-memory HTTP server that answers the app's /api/v1/ calls from a store of Gson objects. */
public final class BackendStub {
    private static final String PREFIX = "/api/v1/";
    private static final String PROFILE = "user/profiles/";
    private static final Set<String> ROUTES = Set.of("GET companies", "POST user/companies",
            "GET user/profiles", "POST user/profiles", "PATCH user/profiles/{id}", "PATCH user/device_token");

    private final Gson gson = new Gson();
    private final List<JsonObject> companies = new ArrayList<>();
    private final Map<String, List<JsonObject>> profiles = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final HttpServer server;

    /** Ends a request with an error status and a short text body. */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, this::handle);
    }

    public static BackendStub start(int port, Path seedFile) {
        try {
            String seed = Files.readString(seedFile, StandardCharsets.UTF_8);
            BackendStub stub = new BackendStub(port);
            for (JsonElement company : JsonParser.parseString(seed).getAsJsonArray()) {
                stub.companies.add(company.getAsJsonObject());
            }
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String deviceToken(String uuid) {
        return deviceTokens.get(uuid);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        String type = "application/json; charset=utf-8";
        try {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = gson.toJson(route(exchange, request));
        } catch (RuntimeException e) {
            status = e instanceof HttpError error ? error.status : 500;
            body = e.getMessage() + "\n";
            type = "text/plain; charset=utf-8";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers one call; synchronized, so the store is only touched by one request at a time. */
    private synchronized JsonObject route(HttpExchange exchange, String request) {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        String call = exchange.getRequestMethod() + " " + (path.startsWith(PROFILE) ? PROFILE + "{id}" : path);
        if (!ROUTES.contains(call)) {
            throw new HttpError(404, "Not found");
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String uuid = query.get("uuid");
        if (uuid == null) {
            throw new HttpError(400, "Missing uuid");
        }
        List<JsonObject> own = profiles.getOrDefault(uuid, new ArrayList<>());
        switch (call) {
            case "GET companies":
                return wrap("companies", toArray(companies));
            case "POST user/companies":
                return wrap("company", add(companies, nextId(companies), parse(request, "company")));
            case "GET user/profiles":
                return wrap("profiles", toArray(own));
            case "POST user/profiles":
                List<JsonObject> all = profiles.values().stream().flatMap(List::stream).toList();
                own = profiles.computeIfAbsent(uuid, key -> new ArrayList<>());
                return wrap("profile", add(own, nextId(all), parse(request, "profile")));
            case "PATCH user/device_token":
                String token = query.get("device_token");
                if (token == null) {
                    throw new HttpError(400, "Missing device_token");
                }
                deviceTokens.put(uuid, token);
                return new JsonObject();
            default: // PATCH user/profiles/{id}
                JsonObject profile = parse(request, "profile");
                for (int i = 0; i < own.size(); i++) {
                    if (path.equals(PROFILE + idOf(own.get(i)))) {
                        profile.addProperty("id", idOf(own.get(i)));
                        own.set(i, profile);
                        return wrap("profile", profile);
                    }
                }
                throw new HttpError(404, "No profile " + path.substring(PROFILE.length()) + " for this uuid");
        }
    }

    private static JsonObject add(List<JsonObject> list, int id, JsonObject object) {
        object.addProperty("id", id);
        list.add(object);
        return object;
    }

    private static int nextId(List<JsonObject> objects) {
        return objects.stream().mapToInt(BackendStub::idOf).max().orElse(0) + 1;
    }

    private static JsonArray toArray(List<JsonObject> objects) {
        JsonArray result = new JsonArray();
        objects.forEach(result::add);
        return result;
    }

    private static int idOf(JsonObject object) {
        JsonElement id = object.get("id");
        return id == null || id.isJsonNull() ? 0 : id.getAsInt();
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.add(key, value);
        return result;
    }

    /** Returns the object under key in a strictly parsed JSON request body; 400 when there is none. */
    private JsonObject parse(String request, String key) {
        JsonElement inner;
        try {
            JsonReader reader = new JsonReader(new StringReader(request));
            JsonElement root = gson.getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new IOException("Trailing data");
            }
            inner = root.getAsJsonObject().get(key);
        } catch (IOException | IllegalStateException e) {
            throw new HttpError(400, "Invalid JSON");
        }
        if (inner == null || !inner.isJsonObject()) {
            throw new HttpError(400, "Expected {\"" + key + "\":{...}}");
        }
        return inner.getAsJsonObject();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> result = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            try {
                result.putIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new HttpError(400, "Bad query encoding");
            }
        }
        return result;
    }

    public static void main(String[] args) {
        if (args.length != 2) {
            System.err.println("Usage: BackendStub <port> <companies.json>");
            System.exit(2);
        }
        System.out.println(start(Integer.parseInt(args[0]), Path.of(args[1])).baseUrl());
    }
}
