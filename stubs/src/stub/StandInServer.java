package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

/**
 * STAND-IN for the institute's web API, which can't be had here. A small HTTP server on this
 * machine's loopback that serves the endpoints the app calls (".../api/NAME?..."; the host is
 * ignored, the last path segment names the endpoint), answering from the data in stubs/data and
 * the request's parameters, and keeping what the app sends (registrations, activations, edits,
 * submissions) in memory so that later answers reflect it. Each area of the app adds its
 * endpoints as an Api class listed in AREAS.
 *
 * Run alone: see the README ("The stand-in server").
 */
public class StandInServer {

    /** One group of endpoints, with the data it serves. */
    public interface Api {
        void register(Map<String, Endpoint> routes, Store store);
    }

    /** Answers one request; the reply is turned into JSON (bytes, such as an image, are sent as they are). */
    /** Answers one request; the reply is turned into JSON, or sent as it is when it is a byte[] (a file). */
    public interface Endpoint {
        Object answer(Request request);
    }

    private static final Api[] AREAS = {new AccountApi(), new ProfileApi(), new QodApi(), new ForumApi(), new HomeApi(), new ContentApi(), new VideoApi(), new PackageApi(), new TestApi()};

    private final HttpServer server;
    public final Store store;
    private final Map<String, Endpoint> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public StandInServer(int port, Path dataDir) throws IOException {
        store = new Store(dataDir);
        for (Api api : AREAS) {
            api.register(routes, store);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base the app's setting takes, such as http://127.0.0.1:8080. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Endpoint endpoint = routes.get(name);
        int status = 200;
        String body;
        Raw raw = null;
        try {
            Request request = new Request(exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()));
            request.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (endpoint == null) {
                status = 404;
                body = "{\"Message\":\"No such endpoint: " + name + "\"}";
            } else {
                synchronized (store) {
                    Object reply = endpoint.answer(request);
                    raw = reply instanceof byte[] ? new Raw("application/octet-stream", (byte[]) reply)
                            : reply instanceof Raw ? (Raw) reply : null;
                    body = raw != null ? "" : new Gson().toJson(reply);
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"Message\":\"" + e.getMessage() + "\"}";
        }
        System.out.println("stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        byte[] bytes = raw != null ? raw.bytes : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw != null ? raw.type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A reply that is a file (a document or image the server hosts), sent as it is. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A request's query parameters (names in any case) and its JSON body, if any. */
    public static class Request {
        private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final JsonObject body;
        /** This server's address as the app reached it, such as http://127.0.0.1:8080. */
        public String base;

        Request(String query, String body) {
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            JsonElement json = body.isEmpty() ? null : JsonParser.parseString(body);
            this.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** A query parameter, or else the body's field of that name; null when neither is there. */
        public String get(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                if (field.getKey().equalsIgnoreCase(name) && !field.getValue().isJsonNull()) {
                    return field.getValue().getAsString();
                }
            }
            return null;
        }

        /** A parameter that must be there. */
        public String need(String name) {
            String value = get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new IllegalArgumentException(name + " is missing");
            }
            return value.trim();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("stub.port", args.length > 0 ? args[0] : "8080"));
        StandInServer server = new StandInServer(port, Paths.get(System.getProperty("stub.data", "stubs/data")));
        System.out.println("stand-in server at " + server.base() + " (set -Dapp.api.base=" + server.base() + ")");
    }
}
