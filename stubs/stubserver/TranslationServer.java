/*
 * Stand-in for the translation service of the localization SDK (co.ralverio.android.sdk, whose
 * real host is never called here), used by the tests and the start command. A small HTTP server
 * on 127.0.0.1 that serves the bundle built from translations.json beside this file.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers the SDK's requests (see co.ralverio.android.sdk.api.Translations):
 * <pre>
 * GET /translations        needs X-Lokalise-Api-Key and X-Lokalise-Project-Id, else 401 + error;
 *                          {"bundle": {"version": "3", "file": "{url}/bundles/3.json"}}, or
 *                          {"bundle": null} when X-Lokalise-Current-Bundle is the current version
 * GET /bundles/{v}.json    the languages of translations.json: [{"iso": "en", "items": {...}}, ...]
 * </pre>
 * Point the SDK here after LokaliseSDK.init:
 * {@code APIController.getInstance().addEnvironment("Stand-in", server.url());
 * APIController.getInstance().setEnvironment("Stand-in");}
 */
public class TranslationServer {
    public static final String DATA_FILE = "stubs/stubserver/translations.json";

    private final String version;
    private final String bundle;
    private final AtomicInteger bundleDownloads = new AtomicInteger();
    private volatile Map<String, String> lastHeaders = Collections.emptyMap();
    private HttpServer server;

    /**
     * Reads translations.json from the class path beside this class, else from DATA_FILE under the
     * working directory.
     */
    public TranslationServer() throws IOException {
        this(readData());
    }

    /**
     * @param data translations.json's content: {"version": "3", "languages": [{"iso", "items"}...]}
     */
    private TranslationServer(String data) {
        JsonObject json = new JsonParser().parse(data).getAsJsonObject();
        this.version = json.get("version").getAsString();
        JsonArray languages = json.getAsJsonArray("languages");
        this.bundle = new Gson().toJson(languages);
    }

    private static String readData() throws IOException {
        InputStream stream = TranslationServer.class.getResourceAsStream("translations.json");
        if (stream != null) {
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                StringBuilder builder = new StringBuilder();
                char[] buffer = new char[4096];
                int count;
                while ((count = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, count);
                }
                return builder.toString();
            }
        }

        Path path = Paths.get(DATA_FILE);
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    /**
     * Starts on a free port.
     */
    public synchronized TranslationServer start() throws IOException {
        return start(0);
    }

    public synchronized TranslationServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/translations", this::handleTranslations);
        server.createContext("/bundles/", this::handleBundle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The base URL to use as the SDK's environment, e.g. "http://127.0.0.1:40123".
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String version() {
        return version;
    }

    /**
     * How often a bundle file was downloaded.
     */
    public int bundleDownloads() {
        return bundleDownloads.get();
    }

    /**
     * A header of the last /translations request, or null.
     */
    public String lastHeader(String name) {
        return lastHeaders.get(name.toLowerCase());
    }

    private void handleTranslations(HttpExchange exchange) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        Map<String, String> received = new HashMap<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            received.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        lastHeaders = received;

        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error(405, "Only GET is supported"));
            return;
        }

        if (isEmpty(headers.getFirst("X-Lokalise-Api-Key")) || isEmpty(headers.getFirst("X-Lokalise-Project-Id"))) {
            send(exchange, 401, error(401, "X-Lokalise-Api-Key and X-Lokalise-Project-Id are required"));
            return;
        }

        JsonObject answer = new JsonObject();
        if (version.equals(headers.getFirst("X-Lokalise-Current-Bundle"))) {
            answer.add("bundle", JsonNull.INSTANCE);
        } else {
            JsonObject bundleInfo = new JsonObject();
            bundleInfo.addProperty("version", version);
            bundleInfo.addProperty("file", url() + "/bundles/" + version + ".json");
            answer.add("bundle", bundleInfo);
        }
        send(exchange, 200, new Gson().toJson(answer));
    }

    private void handleBundle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/bundles/" + version + ".json")) {
            send(exchange, 404, error(404, "No such bundle"));
            return;
        }

        bundleDownloads.incrementAndGet();
        send(exchange, 200, bundle);
    }

    private static String error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer.toString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs the server until the process is stopped: {@code TranslationServer [port]}.
     */
    public static void main(String[] args) throws Exception {
        TranslationServer server = new TranslationServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
