/*
 * The one in-memory state of the stand-in backend (see BackendServer): the seed of
 * backend-seed.json plus whatever earlier requests changed. Its methods answer the endpoints with
 * the JSON the app's models read, or throw ApiError.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps one mutable copy of the seed JSON and answers the endpoints from it. The constructor
 * indexes cities, districts (each tagged with its area and city), categories and venues. It then
 * expands each weeklyClasses entry into dated courses for daysAhead days from today (14 when
 * absent), sorted by start time and then venue id, and numbered from 1001. Each endpoint method is
 * synchronized, so bookings, free spots, check-in counters, tokens and agreements change under one
 * lock. Each returns a Gson tree or throws ApiError, whose status, field and country code form the
 * error answer. Member-only methods answer 401 when their member flag is false, and root-relative
 * image paths get the base field prefixed at the moment they are answered.
 */
final class BackendState {
    /** A refusal: answered with this HTTP status and {"errors":{field:[message]},"data":{"code":countryCode}}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String field;
        final String countryCode;

        ApiError(int status, String message) {
            this(status, "*", message, null);
        }

        ApiError(int status, String field, String message, String countryCode) {
            super(message);
            this.status = status;
            this.field = field;
            this.countryCode = countryCode;
        }
    }

    /** One dated class or free training, made from a weeklyClasses entry of the seed. */
    static final class Course {
        int id;
        final JsonObject template;
        final JsonObject venue;
        final LocalDateTime start;
        final LocalDateTime end;
        int freeSpots;

        Course(JsonObject template, JsonObject venue, LocalDate day) {
            this.template = template;
            this.venue = venue;
            this.start = day.atTime(LocalTime.parse(str(template, "startTime")));
            this.end = day.atTime(LocalTime.parse(str(template, "endTime")));
            this.freeSpots = freeTraining() ? 0 : template.get("capacity").getAsInt() - intOr(template, "taken", 0);
        }

        boolean freeTraining() {
            return "free_training".equals(str(template, "serviceType"));
        }

        LocalDateTime cancelUntil() {
            return start.minusHours(intOr(venue, "cancelHours", 0));
        }
    }

    static final class Booking {
        final int id;
        final Course course;
        String status;
        LocalDateTime updated = LocalDateTime.now();
        String checkInCode;

        Booking(int id, Course course, String status) {
            this.id = id;
            this.course = course;
            this.status = status;
        }

        boolean active() {
            return !status.equals("CANCELLED");
        }
    }

    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    private final JsonObject seed;
    private final Map<Integer, JsonObject> cities = new LinkedHashMap<>();    // + "country"
    private final Map<Integer, JsonObject> districts = new HashMap<>();       // + "areaId", "areaName", "cityId"
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> venues = new LinkedHashMap<>();
    private final Map<Integer, Course> courses = new LinkedHashMap<>();       // by start time
    private final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    private final Set<Integer> favorites = new LinkedHashSet<>();
    private final Map<String, JsonObject> agreements = new LinkedHashMap<>(); // country code -> Agreement
    private final Map<String, Long> accessTokens = new HashMap<>();          // token -> expiry (ms)
    private final Set<String> refreshTokens = new HashSet<>();
    private final Map<String, String> accounts = new HashMap<>();            // signed-up e-mail -> password
    private final Map<String, Map.Entry<String, byte[]>> uploads = new HashMap<>(); // path -> content type, bytes
    private final Set<String> mediaPaths = new HashSet<>();
    private int tokenLifetimeSeconds = 300;
    private int checkinsThisMonth;
    private int checkinsTotal;
    private String avatarUrl;
    private int nextBookingId = 5001;
    String base = "";

    BackendState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement country : seed.getAsJsonArray("countries")) {
            for (JsonElement c : country.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                city.addProperty("country", str(country.getAsJsonObject(), "code"));
                cities.put(id(city), city);
                for (JsonElement a : city.getAsJsonArray("areas")) {
                    for (JsonElement d : a.getAsJsonObject().getAsJsonArray("districts")) {
                        JsonObject district = d.getAsJsonObject();
                        district.addProperty("areaId", id(a.getAsJsonObject()));
                        district.addProperty("areaName", str(a.getAsJsonObject(), "name"));
                        district.addProperty("cityId", id(city));
                        districts.put(id(district), district);
                    }
                }
            }
        }
        seed.getAsJsonArray("categories").forEach(c -> categories.put(id(c.getAsJsonObject()), c.getAsJsonObject()));
        seed.getAsJsonArray("venues").forEach(v -> venues.put(id(v.getAsJsonObject()), v.getAsJsonObject()));

        // Dated courses for today and the following days, numbered in start order.
        List<Course> dated = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int day = 0; day < intOr(seed, "daysAhead", 14); day++) {
            LocalDate date = today.plusDays(day);
            for (JsonElement t : seed.getAsJsonArray("weeklyClasses")) {
                JsonObject template = t.getAsJsonObject();
                if (!template.has("weekdays") || template.getAsJsonArray("weekdays").contains(new JsonPrimitive(date.getDayOfWeek().getValue()))) {
                    dated.add(new Course(template, venues.get(template.get("venueId").getAsInt()), date));
                }
            }
        }
        dated.sort(Comparator.comparing((Course c) -> c.start).thenComparing(c -> id(c.venue)));
        for (Course course : dated) {
            course.id = 1001 + courses.size();
            courses.put(course.id, course);
        }

        JsonObject membership = seed.getAsJsonObject("member").getAsJsonObject("membership");
        for (JsonElement a : membership.getAsJsonArray("agreements")) {
            agreements.put(str(a.getAsJsonObject(), "countryCode"), a.getAsJsonObject());
        }
        checkinsThisMonth = membership.get("checkinsMonthCount").getAsInt();
        checkinsTotal = membership.get("checkinsTotalCount").getAsInt();
        avatarUrl = str(seed.getAsJsonObject("member"), "avatarUrl");
        collectMediaPaths(seed);
    }

    // ---- sign-in -------------------------------------------------------------------------------

    synchronized JsonObject token(BackendServer.Params p) {
        JsonObject client = seed.getAsJsonObject("client");
        if (!str(client, "id").equals(p.first("client_id")) || !str(client, "secret").equals(p.first("client_secret"))) {
            throw new ApiError(400, "client_id", "Unknown client", null);
        }
        String refreshToken;
        if ("password".equals(p.first("grant_type"))) {
            JsonObject login = seed.getAsJsonObject("login");
            String user = p.first("username");
            if (user == null || !user.trim().equalsIgnoreCase(str(login, "email")) || !str(login, "password").equals(p.first("password"))) {
                throw new ApiError(401, "Wrong e-mail address or password");
            }
            refreshToken = newRefreshToken();
        } else if ("refresh_token".equals(p.first("grant_type"))) {
            // The refresh token stays valid until the server stops, so it is handed back unchanged.
            refreshToken = p.first("refresh_token");
            if (!refreshTokens.contains(refreshToken)) {
                throw new ApiError(400, "refresh_token", "The refresh token is invalid", null);
            }
        } else {
            throw new ApiError(400, "grant_type", "Unsupported grant type", null);
        }
        return tokens(refreshToken);
    }

    private String newRefreshToken() {
        String refreshToken = "rt-" + UUID.randomUUID();
        refreshTokens.add(refreshToken);
        return refreshToken;
    }

    /** A new access token beside the refresh token, as auth/token answers them. */
    private JsonObject tokens(String refreshToken) {
        String accessToken = "at-" + UUID.randomUUID();
        accessTokens.put(accessToken, System.currentTimeMillis() + tokenLifetimeSeconds * 1000L);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        answer.addProperty("refresh_token", refreshToken);
        answer.addProperty("expires_in", tokenLifetimeSeconds);
        answer.addProperty("token_type", "Bearer");
        return answer;
    }

    /**
     * False without an Authorization header; true for a live token, given as "Bearer x"; 401 for any
     * other header.
     */
    synchronized boolean authenticate(String header) {
        if (header == null || header.trim().isEmpty()) {
            return false;
        }
        String token = header.trim().replaceFirst("(?i)^Bearer\\s+", "");
        Long expiry = token.equals(header.trim()) ? null : accessTokens.get(token);
        if (expiry == null || expiry <= System.currentTimeMillis()) {
            throw new ApiError(401, "The access token is invalid or has expired");
        }
        return true;
    }

    synchronized void setTokenLifetimeSeconds(int seconds) {
        tokenLifetimeSeconds = seconds;
    }

    synchronized void expireTokens() {
        accessTokens.replaceAll((token, expiry) -> 0L);
    }

    /**
     * The web sign-up page's account: a new e-mail address with a password gets an account and a
     * first token pair, answered like auth/token.
     */
    synchronized JsonObject signUp(String email, String password) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new ApiError(400, "Please enter an e-mail address and a password.");
        }
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key) || key.equalsIgnoreCase(str(seed.getAsJsonObject("login"), "email"))) {
            throw new ApiError(409, "There is already an account for " + email.trim() + ".");
        }
        accounts.put(key, password);
        return tokens(newRefreshToken());
    }

    // ---- catalogue -----------------------------------------------------------------------------

    synchronized JsonObject settings() {
        return seed.getAsJsonObject("settings").deepCopy();
    }

    synchronized JsonArray cities(String countryCode) {
        JsonArray answer = new JsonArray();
        for (JsonObject city : cities.values()) {
            if (countryCode == null || str(city, "country").equalsIgnoreCase(countryCode)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", id(city));
                json.addProperty("defaultName", str(city, "name"));
                json.add("lat", city.get("lat"));
                json.add("lon", city.get("lon"));
                json.addProperty("venueAddressCount", venues.values().stream().filter(v -> cityOf(v) == city).count());
                answer.add(json);
            }
        }
        return answer;
    }

    synchronized JsonArray districts(int cityId) {
        JsonArray answer = new JsonArray();
        JsonObject city = cities.get(cityId);
        if (city != null) {
            for (JsonElement a : city.getAsJsonArray("areas")) {
                JsonObject area = a.getAsJsonObject();
                JsonArray subDistricts = new JsonArray();
                for (JsonElement d : area.getAsJsonArray("districts")) {
                    subDistricts.add(object("id", id(d.getAsJsonObject()), "name", str(d.getAsJsonObject(), "name")));
                }
                JsonObject json = object("id", id(area), "name", str(area, "name"));
                json.add("sub-districts", subDistricts);
                answer.add(json);
            }
        }
        return answer;
    }

    synchronized JsonArray categories() {
        JsonArray answer = new JsonArray();
        categories.values().forEach(c -> answer.add(sport(c)));
        return answer;
    }

    synchronized JsonArray planTypes() {
        return seed.getAsJsonArray("planTypes").deepCopy();
    }

    synchronized JsonArray venues(BackendServer.Params p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject venue : venues.values()) {
            if (inFilter(venue, p) && matches(p, venue, null)
                    && (p.all("categoryId[]").isEmpty() || p.all("categoryId[]").stream()
                    .anyMatch(c -> venue.getAsJsonArray("categories").contains(new JsonPrimitive(Integer.valueOf(c)))))) {
                found.add(venue);
            }
        }
        JsonArray answer = new JsonArray();
        page(found, p).forEach(v -> answer.add(venueBasic(v)));
        return answer;
    }

    synchronized JsonObject venue(int venueId) {
        JsonObject venue = venueOrFail(venueId);
        JsonObject json = venueBasic(venue);
        for (String key : new String[]{"phone", "website", "description", "openingHoursText", "bookingLimitsText", "importantInfo"}) {
            if (venue.has(key)) {
                json.add(key, venue.get(key));
            }
        }
        return json;
    }

    // ---- courses -------------------------------------------------------------------------------

    /**
     * Classes and free trainings of the filter, from startDate ("yyyy-MM-dd[ HH:mm:ss]", default
     * now) for forDurationOfDays days; classes start at or after startDate, free trainings end after
     * it. Each list is paged on its own.
     */
    synchronized JsonObject courses(BackendServer.Params p, boolean member) {
        String startDate = p.first("startDate");
        LocalDateTime from = startDate == null ? LocalDateTime.now()
                : startDate.trim().length() <= 10 ? LocalDate.parse(startDate.trim()).atStartOfDay()
                : LocalDateTime.parse(startDate.trim().replace(' ', 'T'));
        LocalDateTime until = from.toLocalDate().plusDays(Math.max(1, p.integer("forDurationOfDays", 1))).atStartOfDay();
        List<Course> classes = new ArrayList<>();
        List<Course> freeTrainings = new ArrayList<>();
        for (Course c : courses.values()) {
            boolean inTime = c.start.isBefore(until) && (c.freeTraining() ? c.end.isAfter(from) : !c.start.isBefore(from));
            if (inTime && inFilter(c.venue, p) && matches(p, c.venue, c)
                    && (p.all("categoryId[]").isEmpty() || p.all("categoryId[]").contains(c.template.get("categoryId").getAsString()))) {
                (c.freeTraining() ? freeTrainings : classes).add(c);
            }
        }
        return coursesResponse(page(classes, p), page(freeTrainings, p), member);
    }

    /** The venue's classes and free trainings that can still be checked in to today. */
    synchronized JsonObject checkInCourses(String venueSlug, boolean member) {
        requireMember(member);
        JsonObject venue = venues.values().stream().filter(v -> str(v, "slug").equals(venueSlug)).findFirst()
                .orElseThrow(() -> new ApiError(404, "venueUrl", "No venue at " + venueSlug, null));
        requireAgreements(venue);
        List<Course> classes = new ArrayList<>();
        List<Course> freeTrainings = new ArrayList<>();
        for (Course c : courses.values()) {
            if (c.venue == venue && c.start.toLocalDate().equals(LocalDate.now()) && c.end.isAfter(LocalDateTime.now())) {
                (c.freeTraining() ? freeTrainings : classes).add(c);
            }
        }
        return coursesResponse(classes, freeTrainings, member);
    }

    synchronized JsonObject course(int courseId, boolean member) {
        Course c = courseOrFail(courseId);
        JsonObject json = course(c, member);
        json.addProperty("freeSpots", c.freeSpots);
        json.addProperty("maximumNumber", c.freeTraining() ? 0 : c.template.get("capacity").getAsInt());
        // whether the member's plan includes the class; how and when it is booked are separate fields
        json.addProperty("bookable", member && !planTypes(c.venue).contains(new JsonPrimitive(planCode())) ? 0 : 1);
        if (c.template.has("description")) {
            json.add("description", c.template.get("description"));
        }
        if (!c.freeTraining()) {
            json.addProperty("freeCancellationUntil", timestamp(c.cancelUntil()));
        }
        return json;
    }

    // ---- bookings and check-ins ----------------------------------------------------------------

    synchronized JsonArray bookings(boolean member) {
        requireMember(member);
        JsonArray answer = new JsonArray();
        bookings.values().stream().filter(Booking::active).sorted(Comparator.comparing(b -> b.course.start))
                .forEach(b -> answer.add(booking(b)));
        return answer;
    }

    /** Takes a spot: CONFIRMED, or REQUESTED where the venue confirms bookings itself. */
    synchronized JsonObject book(int courseId, boolean member) {
        requireMember(member);
        Course c = courseOrFail(courseId);
        String refusal = bookingRefusal(c, true);
        if (refusal != null) {
            throw new ApiError(422, refusal);
        }
        Booking booking = new Booking(nextBookingId++, c,
                "confirmation_required".equals(str(c.template, "bookingType")) ? "REQUESTED" : "CONFIRMED");
        bookings.put(booking.id, booking);
        c.freeSpots--;
        return object("id", booking.id, "bookingStatus", booking.status);
    }

    /** Gives the spot back, until the free cancellation time of the class. */
    synchronized JsonObject cancel(int bookingId, boolean member) {
        requireMember(member);
        Booking booking = bookings.get(bookingId);
        if (booking == null) {
            throw new ApiError(404, "bookingId", "No booking " + bookingId, null);
        }
        if (!booking.status.equals("CONFIRMED") && !booking.status.equals("REQUESTED")) {
            throw new ApiError(422, "This booking cannot be cancelled any more (" + booking.status + ")");
        }
        if (LocalDateTime.now().isAfter(booking.course.cancelUntil())) {
            throw new ApiError(422, "The free cancellation period for this class has ended");
        }
        booking.status = "CANCELLED";
        booking.updated = LocalDateTime.now();
        booking.course.freeSpots++;
        return object("bookingStatus", booking.status);
    }

    /**
     * Checks in today to a class (taking a spot unless already booked) or a free training; 451
     * until the member accepted the agreements of the venue's country.
     */
    synchronized JsonObject checkIn(int courseId, boolean member) {
        requireMember(member);
        Course c = courseOrFail(courseId);
        requireAgreements(c.venue);
        Booking booking = activeBooking(c);
        int limit = membership().get("checkinsMonthLimit").getAsInt();
        String refusal = !planTypes(c.venue).contains(new JsonPrimitive(planCode())) ? "Your membership does not include this venue"
                : !c.start.toLocalDate().equals(LocalDate.now()) || !c.end.isAfter(LocalDateTime.now())
                ? "Check-in is only possible on the day of the class, until it ends"
                : booking != null && booking.status.equals("CHECKEDIN") ? "You are already checked in"
                : limit > 0 && checkinsThisMonth >= limit ? "You have reached your monthly check-in limit of " + limit
                : booking == null && !c.freeTraining() && c.freeSpots <= 0 ? "This class is full" : null;
        if (refusal != null) {
            throw new ApiError(422, refusal);
        }
        if (booking == null) {
            booking = new Booking(nextBookingId++, c, "CHECKEDIN");
            bookings.put(booking.id, booking);
            if (!c.freeTraining()) {
                c.freeSpots--;
            }
        }
        booking.status = "CHECKEDIN";
        booking.updated = LocalDateTime.now();
        booking.checkInCode = String.format("%05d", (booking.id * 7919) % 100000);
        checkinsThisMonth++;
        checkinsTotal++;
        return booking(booking);
    }

    // ---- member --------------------------------------------------------------------------------

    synchronized JsonObject member(boolean member) {
        requireMember(member);
        JsonObject json = seed.getAsJsonObject("member").deepCopy();
        json.addProperty("avatarUrl", absolute(avatarUrl));
        JsonObject membership = json.getAsJsonObject("membership");
        int limit = membership.get("checkinsMonthLimit").getAsInt();
        membership.addProperty("checkinsMonthCount", checkinsThisMonth);
        membership.addProperty("checkinsMonthLeft", Math.max(0, limit - checkinsThisMonth));
        membership.addProperty("checkinsTotalCount", checkinsTotal);
        JsonArray list = new JsonArray();
        agreements.values().forEach(a -> list.add(a.deepCopy()));
        membership.add("agreements", list);
        return json;
    }

    /** POST customers/me: {"agreements":{"code","termsAndConditions","privacyPolicy"}}. */
    synchronized JsonObject updateMember(JsonObject body, boolean member) {
        requireMember(member);
        JsonObject post = body == null ? null : body.getAsJsonObject("agreements");
        if (post == null || !post.has("code")) {
            throw new ApiError(400, "agreements", "Expected {\"agreements\":{\"code\",\"termsAndConditions\",\"privacyPolicy\"}}", null);
        }
        String code = post.get("code").getAsString().toUpperCase(Locale.ROOT);
        JsonObject agreement = new JsonObject();
        agreement.addProperty("countryCode", code);
        agreement.addProperty("termsAndConditions", flag(post, "termsAndConditions", "terms_and_conditions"));
        agreement.addProperty("privacyPolicy", flag(post, "privacyPolicy", "privacy_policy"));
        agreements.put(code, agreement);
        return member(true);
    }

    synchronized JsonObject uploadAvatar(String contentType, String fileName, byte[] bytes, boolean member) {
        requireMember(member);
        String path = "/media/avatars/upload-" + (uploads.size() + 1) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, new AbstractMap.SimpleEntry<>(contentType, bytes));
        avatarUrl = path;
        return object("avatarUrl", absolute(path));
    }

    /** Content type and bytes of an uploaded avatar; bytes null for an image the seed names; null for others. */
    synchronized Map.Entry<String, byte[]> media(String path) {
        return uploads.containsKey(path) ? uploads.get(path) : mediaPaths.contains(path) ? new AbstractMap.SimpleEntry<>("image/png", null) : null;
    }

    // ---- favourites ----------------------------------------------------------------------------

    synchronized JsonArray favorites(boolean member) {
        requireMember(member);
        JsonArray answer = new JsonArray();
        favorites.forEach(id -> answer.add(venueBasic(venues.get(id))));
        return answer;
    }

    synchronized JsonObject setFavorite(int venueId, boolean favorite, boolean member) {
        requireMember(member);
        venueOrFail(venueId);
        if (favorite) {
            favorites.add(venueId);
        } else {
            favorites.remove(venueId);
        }
        JsonObject answer = object("venueId", venueId);
        answer.addProperty("isFavorite", favorite);
        return answer;
    }

    // ---- test-facing views ---------------------------------------------------------------------

    synchronized int freeSpots(int courseId) {
        return courseOrFail(courseId).freeSpots;
    }

    synchronized int checkinsThisMonth() {
        return checkinsThisMonth;
    }

    synchronized List<Integer> favoriteVenueIds() {
        return new ArrayList<>(favorites);
    }

    synchronized void ageCheckIns(int hours) {
        for (Booking booking : bookings.values()) {
            if (booking.status.equals("CHECKEDIN")) {
                booking.updated = booking.updated.minusHours(hours);
            }
        }
    }

    synchronized void setMembershipOption(String name, boolean value) {
        seed.getAsJsonObject("member").getAsJsonObject("membership").getAsJsonObject("options").addProperty(name, value);
    }

    // ---- rules ---------------------------------------------------------------------------------

    /** Why the member (or anyone, when not a member) cannot book the class now, or null. */
    private String bookingRefusal(Course c, boolean member) {
        String method = str(c.template, "bookingType");
        Booking booking = member ? activeBooking(c) : null;
        return c.freeTraining() ? "Free trainings need no booking: check in at the venue"
                : method.equals("phone") ? "This class can only be booked by phone: " + str(c.venue, "phone")
                : method.equals("display") ? "This class cannot be booked in the app"
                : !c.start.isAfter(LocalDateTime.now()) ? "This class has already started"
                : booking != null ? "You have already booked this class (" + booking.status + ")"
                : member && !planTypes(c.venue).contains(new JsonPrimitive(planCode())) ? "Your membership does not include this class"
                : c.freeSpots <= 0 ? "This class is full" : null;
    }

    private void requireAgreements(JsonObject venue) {
        String country = str(cityOf(venue), "country");
        JsonObject agreement = agreements.get(country);
        if (agreement == null || !agreement.get("termsAndConditions").getAsBoolean() || !agreement.get("privacyPolicy").getAsBoolean()) {
            throw new ApiError(451, "*", "Please accept the terms and conditions and the privacy policy for " + country, country);
        }
    }

    static void requireMember(boolean member) {
        if (!member) {
            throw new ApiError(401, "Please log in");
        }
    }

    private Booking activeBooking(Course c) {
        return bookings.values().stream().filter(b -> b.course == c && b.active()).findFirst().orElse(null);
    }

    /** cityId (0 = any), districtId[] (district or area ids), locationId and planType[]. */
    private boolean inFilter(JsonObject venue, BackendServer.Params p) {
        JsonObject district = districts.get(venue.get("districtId").getAsInt());
        List<String> districtIds = p.all("districtId[]");
        List<String> plans = p.all("planType[]");
        int cityId = p.integer("cityId", 0);
        int locationId = p.integer("locationId", 0);
        return (cityId == 0 || cityId == district.get("cityId").getAsInt())
                && (locationId == 0 || locationId == id(venue))
                && (districtIds.isEmpty() || districtIds.contains(district.get("id").getAsString())
                || districtIds.contains(district.get("areaId").getAsString()))
                && (plans.isEmpty() || plans.stream().anyMatch(plan -> planTypes(venue).contains(new JsonPrimitive(plan))));
    }

    /** The text query, in the class title, the venue name or a sport name. */
    private boolean matches(BackendServer.Params p, JsonObject venue, Course c) {
        String query = p.first("query");
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        List<String> texts = new ArrayList<>();
        texts.add(str(venue, "name"));
        if (c != null) {
            texts.add(str(c.template, "title"));
            texts.add(str(categories.get(c.template.get("categoryId").getAsInt()), "name"));
        } else {
            venue.getAsJsonArray("categories").forEach(id -> texts.add(str(categories.get(id.getAsInt()), "name")));
        }
        String needle = query.trim().toLowerCase(Locale.ROOT);
        return texts.stream().anyMatch(text -> text.toLowerCase(Locale.ROOT).contains(needle));
    }

    private static <T> List<T> page(List<T> items, BackendServer.Params p) {
        int size = p.integer("pageSize", 0);
        if (size <= 0) {
            return items;
        }
        int from = (Math.max(1, p.integer("page", 1)) - 1) * size;
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }

    // ---- JSON views, in the keys of models/GsonAdaptersModels ----------------------------------

    private JsonObject coursesResponse(Collection<Course> classes, Collection<Course> freeTrainings, boolean member) {
        JsonArray classList = new JsonArray();
        JsonArray freeList = new JsonArray();
        classes.forEach(c -> classList.add(course(c, member)));
        freeTrainings.forEach(c -> freeList.add(course(c, member)));
        JsonObject answer = new JsonObject();
        answer.add("classes", classList);
        answer.add("freeTrainings", freeList);
        return answer;
    }

    /** A Course: the limited course, covers, planTypes, the CourseVenue and the member's booking. */
    private JsonObject course(Course c, boolean member) {
        JsonObject json = limitedCourse(c);
        String image = absolute(c.venue.getAsJsonArray("images").get(0).getAsString());
        JsonArray covers = new JsonArray();
        covers.add(object("thumbnail", image + "?w=150", "original", image));
        json.add("covers", covers);
        json.add("planTypes", planTypes(c.venue).deepCopy());
        JsonObject venue = object("id", id(c.venue), "name", str(c.venue, "name"));
        venue.add("location", location(c.venue));
        for (String key : new String[]{"phone", "website", "openingHoursText", "bookingLimitsText", "importantInfo", "additionalInformation"}) {
            if (c.venue.has(key)) {
                venue.add(key, c.venue.get(key));
            }
        }
        json.add("venue", venue);
        Booking booking = member ? activeBooking(c) : null;
        if (booking != null) {
            json.add("booking", object("id", booking.id, "bookingStatus", booking.status));
        }
        return json;
    }

    private JsonObject limitedCourse(Course c) {
        JsonObject json = object("id", c.id, "title", str(c.template, "title"), "date", c.start.toLocalDate().toString(),
                "startTime", str(c.template, "startTime"), "endTime", str(c.template, "endTime"));
        json.add("category", sport(categories.get(c.template.get("categoryId").getAsInt())));
        json.addProperty("serviceType", c.freeTraining() ? "free_training" : "course");
        json.addProperty("bookingType", str(c.template, "bookingType"));
        json.addProperty("external", false);
        return json;
    }

    /** A Booking, whose course is a BookingLimitedCourse. */
    private JsonObject booking(Booking b) {
        JsonObject course = limitedCourse(b.course);
        JsonObject district = districts.get(b.course.venue.get("districtId").getAsInt());
        course.addProperty("venueId", id(b.course.venue));
        course.addProperty("venueName", str(b.course.venue, "name"));
        course.addProperty("cityName", str(cityOf(b.course.venue), "name"));
        course.addProperty("districtName", str(district, "name"));
        JsonObject json = object("id", b.id, "status", b.status, "updated", timestamp(b.updated));
        if (b.checkInCode != null) {
            json.addProperty("codeCheckIn", b.checkInCode);
        }
        json.add("course", course);
        return json;
    }

    private JsonObject venueBasic(JsonObject venue) {
        JsonObject json = object("id", id(venue), "name", str(venue, "name"));
        json.add("location", location(venue));
        JsonArray covers = new JsonArray();
        for (JsonElement image : venue.getAsJsonArray("images")) {
            String url = absolute(image.getAsString());
            covers.add(object("cover150", url + "?w=150", "cover720", url + "?w=720", "cover1024", url + "?w=1024"));
        }
        json.add("covers", covers);
        JsonArray sports = new JsonArray();
        venue.getAsJsonArray("categories").forEach(id -> sports.add(sport(categories.get(id.getAsInt()))));
        json.add("categories", sports);
        json.add("planTypes", venue.getAsJsonArray("planTypes").deepCopy());
        return json;
    }

    private JsonObject location(JsonObject venue) {
        JsonObject district = districts.get(venue.get("districtId").getAsInt());
        JsonObject json = object("address", str(venue, "address"), "postalCode", str(venue, "postalCode"));
        json.add("latitude", venue.get("latitude"));
        json.add("longitude", venue.get("longitude"));
        json.add("city", object("id", district.get("cityId").getAsInt(), "name", str(cityOf(venue), "name")));
        json.add("district", object("id", id(district), "name", str(district, "name"), "area", str(district, "areaName")));
        return json;
    }

    private JsonObject sport(JsonObject category) {
        return object("id", id(category), "name", str(category, "name"), "icon", absolute(str(category, "icon")));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private JsonObject venueOrFail(int venueId) {
        JsonObject venue = venues.get(venueId);
        if (venue == null) {
            throw new ApiError(404, "venueId", "No venue " + venueId, null);
        }
        return venue;
    }

    private Course courseOrFail(int courseId) {
        Course c = courses.get(courseId);
        if (c == null) {
            throw new ApiError(404, "courseId", "No class " + courseId, null);
        }
        return c;
    }

    private JsonObject cityOf(JsonObject venue) {
        return cities.get(districts.get(venue.get("districtId").getAsInt()).get("cityId").getAsInt());
    }

    private static JsonArray planTypes(JsonObject venue) {
        return venue.getAsJsonArray("planTypes");
    }

    private JsonObject membership() {
        return seed.getAsJsonObject("member").getAsJsonObject("membership");
    }

    private String planCode() {
        return str(membership(), "planType");
    }

    private String absolute(String url) {
        return url != null && url.startsWith("/") ? base + url : url;
    }

    private void collectMediaPaths(JsonElement element) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(e -> collectMediaPaths(e.getValue()));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::collectMediaPaths);
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith("/media/")) {
            mediaPaths.add(element.getAsString());
        }
    }

    private static String timestamp(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).format(TIMESTAMP);
    }

    private static boolean flag(JsonObject json, String key, String altKey) {
        JsonElement value = json.has(key) ? json.get(key) : json.get(altKey);
        return value != null && value.getAsBoolean();
    }

    /** {"k1": v1, "k2": v2, ...} of numbers and strings. */
    private static JsonObject object(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Number) {
                json.addProperty((String) pairs[i], (Number) pairs[i + 1]);
            } else {
                json.addProperty((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        return json;
    }

    private static int id(JsonObject json) {
        return json.get("id").getAsInt();
    }

    private static String str(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int intOr(JsonObject json, String key, int fallback) {
        return json.has(key) ? json.get(key).getAsInt() : fallback;
    }
}
