/*
 * Provides the shared steps of the bookings and check-in UI tests: setup before each test,
 * navigation from the splash screen to the main screen and its bookings tab, opening the check-in
 * screen, lookups of fragments, dialogs and list rows, and direct REST calls made as the seeded
 * member. Every wait goes through await, which polls a condition and moves the main looper on 20
 * ms at each poll, so asynchronous loads and timers can progress. Started activities are pulled
 * from Robolectric's queues through next, which throws away intents that do not match. The two
 * @Before methods reopen ButterKnife's click gate and fix the country and the last known location.
 */
package com.zaltalia.bookings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.checkIn.CheckInFragment;
import com.zaltalia.checkIn.ConfirmationFragment;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.main.MainActivity;
import com.zaltalia.main.bookings.BookingsFragment;
import com.zaltalia.models.Country;
import com.zaltalia.onboarding.SplashActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bookings tab and the check-in, driven through the main screen against the stand-in backend.
 * Preconditions a test needs on the server (a booked class, an accepted agreement) are made with
 * plain requests as the seeded member.
 */
abstract class BookingsTestBase extends StandInTest {

    /**
     * The venue slug and the free-training title used by the tests that check in at a single
     * venue.
     */
    static final String IRON_WORKS = "iron-works-gym";
    static final String GYM_FLOOR = "Gym Floor 24/7";
    /**
     * The venues that checkInOptions scans for courses the member can check in to right now.
     */
    static final String[] VENUE_SLUGS = {"iron-works-gym", "yoga-loft-mitte", "spin-city-kreuzberg",
            "aqua-club-friedrichshain", "boulder-base-prenzlauer-berg", "harbour-yoga-ottensen",
            "alster-boxing-winterhude", "studio-marais", "velo-montparnasse"};

    /**
     * The content type of the token request and of every request sent through backendForm.
     */
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    /** ButterKnife's static debounce flag may still wait for a reset an earlier test left queued. */
    @Before
    public void enableButterKnifeClicks() throws ReflectiveOperationException {
        // Reflection reaches the private static field; because it is static, null is passed as the
        // target.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void chooseGermanyAndALocation() {
        // The country is saved before any activity starts, so the app's first loads already use
        // Germany.
        new PreferenceStore(app().getSharedPreferences("prefs", 0)).saveCountry(Country.GERMANY);
        // The permission is granted and a GPS fix with the current time is seeded, so location
        // reads return this position.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.548);
        here.setLongitude(13.359);
        here.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Starts the app from SplashActivity up to the main screen (logged out, through the intro's link). */
    static MainActivity openMainScreen() {
        // setup() drives the splash screen through create, start and resume; the first intent it
        // starts that has a component is the next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = started(splash, intent -> intent.getComponent() != null);
        // When the splash went to the intro instead, MainActivity is built from a fresh intent,
        // just as the intro's link would open it.
        Intent main = MainActivity.class.getName().equals(next.getComponent().getClassName()) ? next
                : new Intent(app(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    static BookingsFragment openBookingsTab(MainActivity main) {
        BottomNavigationView bottomBar = main.findViewById(R.id.bottom_bar);
        ((ViewGroup) bottomBar.getChildAt(0)).getChildAt(2).performClick();
        BookingsFragment[] bookings = new BookingsFragment[1];
        // The one-element array lets the lambda hand back the fragment; the test also waits for
        // its view, because the tab's fragment is created asynchronously.
        await(() -> (bookings[0] = fragment(main, BookingsFragment.class)) != null && bookings[0].getView() != null);
        return bookings[0];
    }

    /** As StandInTest.waitUntil, but the app's clock goes on as the test waits, with more time. */
    static void await(BooleanSupplier condition) {
        // At each poll the main looper's clock moves 20 ms, so delayed posts and running timers
        // fire while the test waits.
        waitUntil(condition, 30, () -> ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS));
    }

    /** What the QR button's scanner does: CheckInActivity.start for the venue's slug, from the main screen. */
    static CheckInActivity openCheckIn(MainActivity main, String slug) {
        CheckInActivity.start(main, slug);
        ShadowActivity.IntentForResult started = startedForResult(main, 38689);
        // The same intent is also popped from main's plain started queue, so a later started(main,
        // ...) does not match this launch.
        shadowOf(main).getNextStartedActivity();
        assertEquals(CheckInActivity.class.getName(), started.intent.getComponent().getClassName());
        // Building the check-in screen from the captured intent passes the slug extra exactly as
        // the app set it.
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class, started.intent).setup().get();
        await(() -> checkInFragment(checkIn) != null && checkInFragment(checkIn).getView() != null);
        return checkIn;
    }

    static Intent started(Activity activity, Class<? extends Activity> type) {
        return started(activity, intent -> intent.getComponent() != null
                && type.getName().equals(intent.getComponent().getClassName()));
    }

    static Intent started(Activity activity, Predicate<Intent> matching) {
        // Each poll drains the queue; an intent that does not match is consumed and never comes
        // back.
        return next(shadowOf(activity)::getNextStartedActivity, matching);
    }

    static ShadowActivity.IntentForResult startedForResult(Activity activity, int requestCode) {
        return next(shadowOf(activity)::getNextStartedActivityForResult, started -> started.requestCode == requestCode);
    }

    /** Waits for an element of source that matches; the elements before it are passed over. */
    private static <T> T next(Supplier<T> source, Predicate<T> matching) {
        List<T> found = new ArrayList<>();
        // add() returns true, which ends the wait at the first match; the list only carries that
        // element out of the lambda.
        await(() -> {
            for (T next = source.get(); next != null; next = source.get()) {
                if (matching.test(next)) {
                    return found.add(next);
                }
            }
            return false;
        });
        // await returns only after add() has run, so index 0 holds the match.
        return found.get(0);
    }

    static CheckInFragment checkInFragment(CheckInActivity checkIn) {
        return (CheckInFragment) checkIn.getSupportFragmentManager().findFragmentByTag("FRAG_COURSES");
    }

    /** Picks the row of that title on the check-in lists and confirms its dialog. */
    static ConfirmationFragment checkInTo(CheckInActivity checkIn, String title) {
        waitForRow(checkIn, title).performClick();
        // The check-in fragment's confirmation is a child dialog fragment with the tag "dialog".
        AlertDialog confirm = dialog(checkInFragment(checkIn), "dialog");
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ConfirmationFragment[] confirmation = new ConfirmationFragment[1];
        // fragment() also searches child fragment managers, so it finds the confirmation wherever
        // it is nested.
        await(() -> (confirmation[0] = fragment(checkIn, ConfirmationFragment.class)) != null
                && confirmation[0].getView() != null);
        return confirmation[0];
    }

    /** The list row (of either check-in list) whose title is that text, once it is shown. */
    static View waitForRow(CheckInActivity checkIn, String title) {
        View[] row = new View[1];
        // The fragment and its view are looked up again at every poll; because the whole view is
        // searched, a row in either list matches.
        await(() -> (row[0] = shown(checkInFragment(checkIn).getView(), R.id.listitem_event_title, title)) != null);
        return rowOf(row[0]);
    }

    /** The list row a view is in. */
    static View rowOf(View view) {
        // The search climbs parents until one is a RecyclerView, and the view just below it is the
        // row. For a view with no RecyclerView above it, the cast fails once a parent is not a
        // View.
        return view.getParent() instanceof RecyclerView ? view : rowOf((View) view.getParent());
    }

    /** A shown TextView under root with that id (0: any) and text, or null. */
    static TextView shown(View root, int id, String text) {
        // The search is depth-first, checking a view before its children. isShown() requires the
        // view and all its ancestors to be visible, so hidden pages are skipped. contentEquals
        // compares only the characters, so spans in the text do not matter.
        if (root instanceof TextView && (id == 0 || root.getId() == id) && root.isShown()
                && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the snackbar the activity shows, or null. */
    static String snackbarText(Activity activity) {
        // The snackbar's text view is looked for anywhere under the window's decor view.
        TextView snackbar = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        // The result is also null while a snackbar view exists but is not visible.
        return snackbar == null || !snackbar.isShown() ? null : snackbar.getText().toString();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * The search is depth-first; child fragment managers are asked only for added fragments.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment each : fragments) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
            T child = each.isAdded() ? find(each.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The shown dialog of the fragment's child dialog fragment with that tag. */
    static AlertDialog dialog(Fragment parent, String tag) {
        DialogFragment[] shown = new DialogFragment[1];
        // The wait needs three things: the tagged fragment, its dialog, and that dialog showing.
        await(() -> (shown[0] = (DialogFragment) parent.getChildFragmentManager().findFragmentByTag(tag)) != null
                && shown[0].getDialog() != null && shown[0].getDialog().isShowing());
        return (AlertDialog) shown[0].getDialog();
    }

    static JsonElement backendForm(String method, String path, String form) {
        // A null form sends no body, which OkHttp needs for GET.
        return backendCall(method, path, form == null ? null : RequestBody.create(FORM, form));
    }

    /** Accepts the agreements of a country, as the terms dialog does. */
    static void acceptAgreements(String countryCode) {
        // The country code is spliced into a JSON body that sets both agreements to true.
        backendCall("POST", "customers/me", RequestBody.create(MediaType.parse("application/json"),
                "{\"agreements\":{\"code\":\"" + countryCode + "\",\"termsAndConditions\":true,\"privacyPolicy\":true}}"));
    }

    /** Free trainings and bookable classes open for 20 minutes more that the member may check in to: {slug, title}. */
    static List<String[]> checkInOptions() {
        // Venues are taken in VENUE_SLUGS order, and within each venue the free trainings come
        // before the classes.
        List<String[]> options = new ArrayList<>();
        for (String slug : VENUE_SLUGS) {
            JsonObject lists = backendForm("GET", "courses/instant?venueUrl=" + slug, null).getAsJsonObject();
            for (String list : new String[]{"freeTrainings", "classes"}) {
                for (JsonElement course : lists.getAsJsonArray(list)) {
                    JsonObject json = course.getAsJsonObject();
                    // Classes that already carry a booking are skipped. A course is kept when it
                    // ends more than 20 minutes from now and is open to plan type "M". At 18:00, a
                    // course ending 18:20 is dropped and one ending 18:21 is kept.
                    if (!("classes".equals(list) && json.has("booking"))
                            && LocalTime.parse(json.get("endTime").getAsString()).isAfter(LocalTime.now().plusMinutes(20))
                            && json.getAsJsonArray("planTypes").toString().contains("\"M\"")) {
                        options.add(new String[]{slug, json.get("title").getAsString()});
                    }
                }
            }
        }
        return options;
    }

    private static JsonElement backendCall(String method, String path, RequestBody body) {
        // Every call uses a new client and first fetches a fresh token with the seeded member's
        // credentials.
        OkHttpClient client = new OkHttpClient();
        String api = backend.url() + "/api/v4/";
        try (Response login = client.newCall(new Request.Builder().url(api + "auth/token").post(RequestBody.create(FORM,
                "grant_type=password&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&username=" + EMAIL
                        + "&password=" + PASSWORD)).build()).execute()) {
            JsonObject answer = new JsonParser().parse(login.body().string()).getAsJsonObject();
            // The token is read from inside data when the answer has that member, and from the top
            // level otherwise.
            String token = (answer.has("data") ? answer.getAsJsonObject("data") : answer).get("access_token").getAsString();
            Request request = new Request.Builder().url(api + path).header("Authorization", "Bearer " + token)
                    .method(method, body).build();
            try (Response response = client.newCall(request).execute()) {
                String text = response.body().string();
                // A non-2xx answer fails the test with the method, the path and the response body.
                assertTrue(method + " " + path + ": " + text, response.isSuccessful());
                // The data member is returned; when it is absent, Gson's get gives null.
                return new JsonParser().parse(text).getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            // I/O errors become assertion failures, so the test fails instead of needing a throws
            // clause.
            throw new AssertionError(e);
        }
    }
}
