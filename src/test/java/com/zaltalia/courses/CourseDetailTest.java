/*
 * Runs CourseActivity against the test backend, with the member's country saved as France before
 * logging in for each test. classId finds a class id through the backend's courses API by title
 * and day. open starts the activity and waits until it has loaded, and dialog returns the
 * AlertDialog of the fragment tagged "dialog" after checking its class. Tests tap buttons and
 * confirm dialogs, then compare the screen, the backend's free-spot count or the next started
 * intent.
 */
package com.zaltalia.courses;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.courseDetail.AddToCalendarDialog;
import com.zaltalia.courseDetail.BookingDialogFragment;
import com.zaltalia.courseDetail.CancelBookingDialogFragment;
import com.zaltalia.courseDetail.CourseActivity;
import com.zaltalia.courseDetail.PhoneCallDialogFragment;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.models.Country;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class detail of a logged-in member: what it shows, booking, cancelling, phone, calendar, share. */
public class CourseDetailTest extends StandInTest {

    private CourseActivity activity;

    @Before
    public void memberWhoAcceptedTheTerms() {
        // The seeded member accepted the terms of France; with France chosen the terms dialog stays away.
        new PreferenceStore(app().getSharedPreferences("prefs", 0)).saveCountry(Country.FRANCE);
        logIn();
    }

    /** Id of the Berlin class with this title, days ahead of today, as the stand-in lists it. */
    static int classId(String title, int daysAhead) throws Exception {
        // Today plus daysAhead in the default time zone. Calendar.add rolls over month ends, so
        // two days after a month's last day lands in the next month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        // Asks for one day of classes matching the title text; the query may match several titles,
        // so the loop keeps only an exact match.
        String url = backend.url() + "/api/v4/courses?cityId=1&forDurationOfDays=1&startDate="
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime())
                + "&query=" + URLEncoder.encode(title, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("data");
            for (JsonElement course : data.getAsJsonArray("classes")) {
                if (title.equals(course.getAsJsonObject().get("title").getAsString())) {
                    return course.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        // Reached when no listed class has exactly this title, and fails the test naming it.
        throw new AssertionError("no class " + title);
    }

    /**
     * setup runs the activity through create, start and resume. Loading is asynchronous, so the
     * method waits for both the sport text and visible content, then settles once more before
     * returning.
     */
    static CourseActivity open(int courseId) {
        Intent intent = new Intent(app(), CourseActivity.class).putExtra("event_id", courseId);
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class, intent).setup();
        CourseActivity activity = controller.get();
        waitUntil(() -> text(activity, R.id.event_sport).length() > 0
                && activity.findViewById(R.id.event_content).getVisibility() == View.VISIBLE);
        settle();
        return activity;
    }

    /**
     * Settles first so a dialog shown by the previous tap is attached. It fails with the fragment
     * list when no fragment is tagged dialog, and requires that exact class, not a subclass.
     */
    private AlertDialog dialog(Class<? extends DialogFragment> type) {
        settle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull("no dialog among " + activity.getSupportFragmentManager().getFragments(), fragment);
        assertEquals(type, fragment.getClass());
        return (AlertDialog) ((DialogFragment) fragment).getDialog();
    }

    private void tapRsvp() {
        activity.findViewById(R.id.event_rsvp_button).performClick();
    }

    /**
     * Builds the expected text for a spot count from the same resource the screen text is compared
     * with, so the asserts follow its wording.
     */
    private String spotsText(int spots) {
        return activity.getString(R.string.event_free_spots, spots);
    }

    @Test
    public void showsTimeSportVenueFreeSpotsAndInfo() throws Exception {
        activity = open(classId("Sunrise Vinyasa", 4));

        assertEquals("Sunrise Vinyasa", text(activity, R.id.course_name_text_view));
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 4);
        start.set(Calendar.HOUR_OF_DAY, 7);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        // The class is expected at 07:00 for one hour. Seconds and milliseconds are cleared so the
        // formatted range matches exactly.
        start.set(Calendar.MILLISECOND, 0);
        // within the coming week: weekday and times, no date
        assertEquals(DateUtils.formatDateRange(activity, start.getTimeInMillis(), start.getTimeInMillis() + 60 * 60 * 1000,
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_TIME
                        | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_ALL), text(activity, R.id.event_time));
        assertEquals("Yoga", text(activity, R.id.event_sport));
        assertEquals("Yoga Loft Mitte", text(activity, R.id.event_venue));
        assertEquals(spotsText(8), text(activity, R.id.event_spots));
        assertEquals("A dynamic flow to start the day.", text(activity, R.id.event_details));
        assertEquals("Cancel free of charge up to 2 hours before class.\n\nPlease bring your own mat.",
                text(activity, R.id.event_important_info));
        assertEquals(activity.getString(R.string.event_rsvp_schedule), text(activity, R.id.event_rsvp_button));

        // the map preview marks the venue
        GoogleMap[] map = new GoogleMap[1];
        // The map comes through a callback, kept in a one-element array so waitUntil can poll for
        // its markers.
        activity.<MapView>findViewById(R.id.event_map).getMapAsync(ready -> map[0] = ready);
        waitUntil(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        // Compares the first marker with a tolerance of 1e-6 degrees.
        assertEquals(52.529, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(13.401, map[0].getMarkers().get(0).getPosition().longitude, 1e-6);
    }

    @Test
    public void bookingTakesOneSpot() throws Exception {
        int id = classId("Kettlebell Club", 1);
        // Read from the backend before opening, so the test holds for whatever count the class
        // has.
        int before = backend.freeSpots(id);
        activity = open(id);
        assertEquals(spotsText(before), text(activity, R.id.event_spots));

        tapRsvp();
        dialog(BookingDialogFragment.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the screen shows one spot fewer, e.g. 8 becoming 7, and then checks the
        // backend agrees.
        waitUntil(() -> text(activity, R.id.event_spots).equals(spotsText(before - 1)));

        assertEquals(before - 1, backend.freeSpots(id));
        assertEquals(activity.getString(R.string.event_rsvp_scheduled_remove), text(activity, R.id.event_rsvp_button));
    }

    @Test
    public void cancellingABookingGivesTheSpotBack() throws Exception {
        int id = classId("Boxing Basics", 1);
        int before = backend.freeSpots(id);
        activity = open(id);
        tapRsvp();
        dialog(BookingDialogFragment.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(activity, R.id.event_spots).equals(spotsText(before - 1)));

        // The second tap, on the booked button, opens the cancel dialog instead of the booking
        // dialog.
        tapRsvp();
        dialog(CancelBookingDialogFragment.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(activity, R.id.event_spots).equals(spotsText(before)));

        assertEquals(before, backend.freeSpots(id));
        assertEquals(activity.getString(R.string.event_rsvp_schedule), text(activity, R.id.event_rsvp_button));
    }

    @Test
    public void aPhoneBookedClassOffersToCallTheVenue() throws Exception {
        activity = open(classId("Personal Training", 2));
        assertEquals(activity.getString(R.string.event_rsvp_phone), text(activity, R.id.event_rsvp_button));

        tapRsvp();
        AlertDialog phone = dialog(PhoneCallDialogFragment.class);
        phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles so the dial intent is recorded before it is read.
        settle();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+49 30 5550122", call.getDataString());
    }

    @Test
    public void addToCalendarStartsTheCalendarInsertWithTitlePlaceAndTimes() throws Exception {
        activity = open(classId("Yoga Basics", 2));

        activity.findViewById(R.id.event_add_to_calendar_button).performClick();
        dialog(AddToCalendarDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Yoga Basics", insert.getStringExtra("title"));
        // Only the venue name and the space after it are checked; the assert message shows the
        // full location on failure.
        assertTrue(insert.getStringExtra("eventLocation"), insert.getStringExtra("eventLocation").startsWith("Yoga Loft Mitte "));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(insert.getLongExtra("beginTime", 0));
        assertEquals(10, start.get(Calendar.HOUR_OF_DAY));
        // Begin is at 10 o'clock local time and the end exactly one hour, 3,600,000 ms, later.
        assertEquals(60 * 60 * 1000L, insert.getLongExtra("endTime", 0) - insert.getLongExtra("beginTime", 0));
    }

    @Test
    public void shareSendsTheVenueText() throws Exception {
        activity = open(classId("Yoga Basics", 3));

        activity.findViewById(R.id.share_button).performClick();
        settle();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Yoga Loft Mitte, "));
        // The text ends with the venue's web page under the backend's own URL.
        assertTrue(text, text.endsWith(backend.url() + "/web/venues/11"));
    }

    @Test
    public void aBookingTheServerRefusesShowsItsMessageAndKeepsTheSpots() throws Exception {
        int id = classId("Lunch Yin Yoga", 2);
        activity = open(id);
        // Read before the booking elsewhere; after the refusal the screen must still show this
        // count.
        int spots = backend.freeSpots(id);
        tapRsvp();
        // Only opens the booking dialog. Its confirm button is pressed after the booking
        // elsewhere, so the app's request meets a class the member already holds.
        dialog(BookingDialogFragment.class);
        // meanwhile the member booked the class elsewhere, which took its last spot
        bookElsewhere(id);
        ((AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal is shown as a snackbar, and snackbarText returns null until one appears.
        waitUntil(() -> snackbarText() != null);

        assertTrue(snackbarText(), snackbarText().startsWith("You have already booked this class"));
        assertEquals(spotsText(spots), text(activity, R.id.event_spots));
        assertTrue(activity.findViewById(R.id.event_rsvp_button).isEnabled());
    }

    private String snackbarText() {
        // Searches from the decor view so a snackbar anywhere in the window is found; null means
        // none is shown.
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Books through the API with the bearer token stored under user_token_v2, so the server counts
     * it for the logged-in member.
     */
    private static void bookElsewhere(int courseId) throws Exception {
        String token = app().getSharedPreferences("prefs", 0).getString("user_token_v2", null);
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/api/v4/bookings").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(("courseId=" + courseId).getBytes(StandardCharsets.UTF_8));
        // Only the response code is read; any status other than 200 fails the test here.
        assertEquals(200, connection.getResponseCode());
    }
}
