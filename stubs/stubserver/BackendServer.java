/*
 * Stand-in for the app's REST backend (com.zaltalia.data.api, base URL <url()>/api/v4/), used by
 * the tests and the start command instead of the hosts the code names. A small HTTP server on
 * 127.0.0.1 that serves all 24 endpoints with real state (BackendState), seeded from
 * backend-seed.json beside this file: sign-in with expiring tokens, classes over the coming days
 * with free spots, bookings, check-ins, agreements, favourites and an avatar upload.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every answer is {"data": ...} in the keys the app's Gson adapters read; a refusal is an HTTP
 * error status with {"errors": {"*": ["message"]}} (and {"data": {"code": "DE"}} on 451), which
 * the app reads as models.ServerError.
 * <pre>
 * POST auth/token            form grant_type=password (client_id, client_secret, username, password)
 *                            or refresh_token (refresh_token): {access_token, refresh_token, expires_in};
 *                            wrong or empty credentials 401, bad client / grant / refresh token 400
 * GET  settings, categories, plan-types, cities?countryCode=, districts?cityId=
 * GET  venues?cityId&amp;districtId[]&amp;categoryId[]&amp;planType[]&amp;query&amp;page&amp;pageSize, venues/{id}
 * GET  courses?cityId&amp;districtId[]&amp;categoryId[]&amp;planType[]&amp;startDate&amp;query&amp;forDurationOfDays&amp;locationId&amp;page&amp;pageSize
 * GET  courses/{id}
 * GET  courses/instant?venueUrl=slug   member; 451 until the venue country's agreements are accepted
 * GET  bookings; POST bookings (courseId); DELETE bookings?bookingId=; POST bookings/checkin-instant (appointmentId)
 * GET  customers/me; POST customers/me {"agreements":{...}}; POST customers/me/avatar (multipart part "upload")
 * GET  venues/favorites; PUT/DELETE venues/favorites/{id}
 * GET  /media/...            seeded images (a placeholder PNG of one dark colour) and uploaded avatars
 * GET/POST /web/signup, /web/password/forgot   the web pages the app opens (custom web URL = url() + "/web/"):
 *                            a sign-up form that creates an account and hands the token JSON to the
 *                            app's web view (window.app.onTokenReceived), and password recovery
 * </pre>
 * Without an Authorization header a request is anonymous (member endpoints answer 401); with one,
 * the token must be live ("Bearer x" or bare "x"), else 401, so AuthInterceptor refreshes.
 * Point the app here through EnvironmentConfig's custom environment: custom URL = {@link #url()}.
 */
public class BackendServer {
    public static final String DATA_FILE = "stubs/stubserver/backend-seed.json";
    private static final String API = "/api/v4/";
    private static final String WEB = "/web/";
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mMIyasCAAJWAT3qxCELAAAAAElFTkSuQmCC");

    private final BackendState state;
    private HttpServer server;

    /** Reads backend-seed.json from the class path beside this class, else from DATA_FILE. */
    public BackendServer() throws IOException {
        InputStream stream = BackendServer.class.getResourceAsStream("backend-seed.json");
        String seed = stream != null ? new String(readAll(stream), StandardCharsets.UTF_8)
                : new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        this.state = new BackendState(new JsonParser().parse(seed).getAsJsonObject());
    }

    /** Starts on a free port. */
    public synchronized BackendServer start() throws IOException {
        return start(0);
    }

    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        state.base = url();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** E.g. "http://127.0.0.1:40123"; the API is under url() + "/api/v4/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- test-facing helpers -------------------------------------------------------------------

    /** expires_in of tokens issued from now on (default 300 s). */
    public void setTokenLifetimeSeconds(int seconds) {
        state.setTokenLifetimeSeconds(seconds);
    }

    /** Every access token issued so far is expired from now on (refresh tokens stay valid). */
    public void expireTokens() {
        state.expireTokens();
    }

    public int freeSpots(int courseId) {
        return state.freeSpots(courseId);
    }

    public int checkinsThisMonth() {
        return state.checkinsThisMonth();
    }

    public List<Integer> favoriteVenueIds() {
        return state.favoriteVenueIds();
    }

    /** Moves every check-in made so far the given hours into the past. */
    public void ageCheckIns(int hours) {
        state.ageCheckIns(hours);
    }

    /** Sets one of the member's membership options (as missing_payment_method) from now on. */
    public void setMembershipOption(String name, boolean value) {
        state.setMembershipOption(name, value);
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                Map.Entry<String, byte[]> media = state.media(path);
                if (media == null) {
                    throw new BackendState.ApiError(404, "No file " + path);
                }
                send(exchange, 200, media.getKey(), media.getValue() == null ? PLACEHOLDER_PNG : media.getValue());
                return;
            }
            if (path.startsWith(WEB)) {
                web(exchange, path.substring(WEB.length()));
                return;
            }
            if (!path.startsWith(API)) {
                throw new BackendState.ApiError(404, "Not an API path: " + path);
            }
            byte[] body = readAll(exchange.getRequestBody());
            JsonObject answer = new JsonObject();
            answer.add("data", route(exchange, path.substring(API.length()).replaceAll("/+$", ""), body));
            sendJson(exchange, 200, answer);
        } catch (BackendState.ApiError e) {
            sendJson(exchange, e.status, errorBody(e.field, e.getMessage(), e.countryCode));
        } catch (NumberFormatException | IllegalStateException | java.time.DateTimeException e) {
            sendJson(exchange, 400, errorBody("*", "Bad request: " + e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, errorBody("*", e.toString(), null));
        } finally {
            exchange.close();
        }
    }

    private JsonElement route(HttpExchange exchange, String route, byte[] body) {
        String method = exchange.getRequestMethod();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Params p = new Params(exchange.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            p.add(new String(body, StandardCharsets.UTF_8));
        }
        if (route.equals("auth/token") && method.equals("POST")) {
            return state.token(p);
        }
        boolean member = state.authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
        Matcher idMatcher = Pattern.compile("/(\\d+)$").matcher(route);
        int id = idMatcher.find() ? Integer.parseInt(idMatcher.group(1)) : 0;
        switch (method + " " + route.replaceFirst("/\\d+$", "/{id}")) {
            case "GET settings": return state.settings();
            case "GET cities": return state.cities(p.first("countryCode"));
            case "GET districts": return state.districts(p.integer("cityId", 0));
            case "GET categories": return state.categories();
            case "GET plan-types": return state.planTypes();
            case "GET venues": return state.venues(p);
            case "GET venues/favorites": return state.favorites(member);
            case "PUT venues/favorites/{id}": return state.setFavorite(id, true, member);
            case "DELETE venues/favorites/{id}": return state.setFavorite(id, false, member);
            case "GET venues/{id}": return state.venue(id);
            case "GET courses": return state.courses(p, member);
            case "GET courses/instant": return state.checkInCourses(p.first("venueUrl"), member);
            case "GET courses/{id}": return state.course(id, member);
            case "GET bookings": return state.bookings(member);
            case "POST bookings": return state.book(p.integer("courseId", 0), member);
            case "DELETE bookings": return state.cancel(p.integer("bookingId", 0), member);
            case "POST bookings/checkin-instant": return state.checkIn(p.integer("appointmentId", 0), member);
            case "GET customers/me": return state.member(member);
            case "POST customers/me":
                String json = new String(body, StandardCharsets.UTF_8);
                return state.updateMember(json.trim().startsWith("{") ? new JsonParser().parse(json).getAsJsonObject() : null, member);
            case "POST customers/me/avatar": return uploadAvatar(contentType, body, member);
            default: throw new BackendState.ApiError(404, "No endpoint " + method + " " + API + route);
        }
    }

    /** Takes the multipart part named "upload" (ProfileRepository.uploadProfilePhoto). */
    private JsonElement uploadAvatar(String contentType, byte[] body, boolean member) {
        BackendState.requireMember(member);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (boundary.find()) {
            for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                String headers = headerEnd < 0 ? "" : part.substring(0, headerEnd);
                if (headers.matches("(?is).*content-disposition:[^\r\n]*\\bname=\"upload\".*")) {
                    Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                    Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(headers);
                    String content = part.substring(headerEnd + 4);
                    content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                    String name = fileName.find() ? fileName.group(1) : "avatar";
                    String declared = type.find() ? type.group(1).trim() : "*";
                    String guessed = URLConnection.guessContentTypeFromName(name);
                    return state.uploadAvatar(declared.contains("*") && guessed != null ? guessed : declared, name,
                            content.getBytes(StandardCharsets.ISO_8859_1), member);
                }
            }
        }
        throw new BackendState.ApiError(400, "upload", "Expected a multipart body with a part named upload", null);
    }

    /**
     * The sign-up page: its form creates an account, and the answer page hands
     * {"data":{access_token, expires_in, refresh_token}} to the app through the JavaScript interface
     * WebFragment adds ("app"). The password recovery page only takes an address.
     */
    private void web(HttpExchange exchange, String page) throws IOException {
        String method = exchange.getRequestMethod();
        Params form = new Params(null);
        if (method.equals("POST")) {
            form.add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        }
        String signUpForm = "<form method=\"post\" action=\"" + WEB + "signup\">"
                + "<input type=\"email\" name=\"email\" placeholder=\"E-mail\" required>"
                + "<input type=\"password\" name=\"password\" placeholder=\"Password\" required>"
                + "<button type=\"submit\">Sign up</button></form>";
        String recoveryForm = "<form method=\"post\" action=\"" + WEB + "password/forgot\">"
                + "<input type=\"email\" name=\"email\" placeholder=\"E-mail\" required>"
                + "<button type=\"submit\">Send link</button></form>";
        switch (method + " " + page) {
            case "GET signup":
                sendHtml(exchange, 200, "Sign up", signUpForm);
                break;
            case "POST signup":
                try {
                    JsonObject token = new JsonObject();
                    token.add("data", state.signUp(form.first("email"), form.first("password")));
                    sendHtml(exchange, 200, "Welcome", "<p>Your account is ready.</p>"
                            + "<script>window.app.onTokenReceived(JSON.stringify(" + token + "));</script>");
                } catch (BackendState.ApiError e) {
                    sendHtml(exchange, e.status, "Sign up", "<p>" + e.getMessage().replace("&", "&amp;").replace("<", "&lt;") + "</p>" + signUpForm);
                }
                break;
            case "GET password/forgot":
                sendHtml(exchange, 200, "Forgot password", recoveryForm);
                break;
            case "POST password/forgot":
                sendHtml(exchange, 200, "Forgot password", "<p>If there is an account for that address, a link to set a new password is on its way.</p>");
                break;
            default:
                sendHtml(exchange, 404, "Not found", "<p>No page " + WEB + page.replace("<", "&lt;") + "</p>");
        }
    }

    private static void sendHtml(HttpExchange exchange, int status, String title, String body) throws IOException {
        send(exchange, status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** {"errors": {field: [message]}}, plus {"data": {"code": countryCode}} when there is one. */
    private static JsonObject errorBody(String field, String message, String countryCode) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject answer = new JsonObject();
        answer.add("errors", new JsonObject());
        answer.getAsJsonObject("errors").add(field, messages);
        if (countryCode != null) {
            answer.add("data", new JsonObject());
            answer.getAsJsonObject("data").addProperty("code", countryCode);
        }
        return answer;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Query and form parameters; a repeated key (districtId[]=1&amp;districtId[]=2) keeps every value. */
    static final class Params {
        private final Map<String, List<String>> values = new HashMap<>();

        Params(String rawQuery) {
            add(rawQuery);
        }

        void add(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                values.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        String first(String key) {
            List<String> list = values.get(key);
            return list == null || list.isEmpty() ? null : list.get(0);
        }

        List<String> all(String key) {
            return values.getOrDefault(key, Collections.emptyList());
        }

        int integer(String key, int fallback) {
            String value = first(key);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the server until the process is stopped: {@code BackendServer [port]}. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url() + API);
    }
}
