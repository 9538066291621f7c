/*
 * Drives VenueActivity against the stub backend's seed data. The first test checks the detail
 * fields, the map pin, the classes of today and of another chosen day, and the share intent. The
 * second test checks that a course changed in the activity's course repository shows up changed in
 * the classes list. listed reads row titles from the classes or free-trainings fragments.
 * hasMatPilates predicts, from the weekday, whether the Mat Pilates row should appear, since the
 * shown day depends on the test's run date.
 */
package com.zaltalia.venues;

import android.app.DatePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.models.Course;
import com.zaltalia.models.ImmutableCourse;
import com.zaltalia.venueDetail.VenueActivity;
import com.zaltalia.venueDetail.VenueViewModel;
import com.zaltalia.venueDetail.courses.CoursesFragment2;
import com.zaltalia.venueDetail.courses.FreeTrainingsFragment;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The venue detail screen: details, the chosen day's classes, the date picker and sharing. */
@Config(qualifiers = "w400dp-h2000dp")
public class VenueDetailTest extends StandInTest {

    /** The seed's Yoga Loft Mitte (venue 11): Mat Pilates runs on Mondays, Wednesdays and Fridays only. */
    private static final int YOGA_LOFT = 11;

    /**
     * Also used by FavouritesTest. Touch mode is set before the activity is built so it applies
     * from the start.
     */
    static VenueActivity openVenue(int venueId) {
        VenuesTab.touchMode();
        Intent intent = new Intent(app(), VenueActivity.class).putExtra("venueId", venueId);
        return Robolectric.buildActivity(VenueActivity.class, intent).setup().get();
    }

    /** The titles in the list of the classes tab (CoursesFragment2) or the free-trainings tab. */
    static List<String> listed(VenueActivity venue, Class<? extends Fragment> tab) {
        List<String> titles = new ArrayList<>();
        for (Fragment fragment : venue.getSupportFragmentManager().getFragments()) {
            // Fragments of the right type without a view yet are skipped. Titles from every
            // matching fragment with a view are added to one list.
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.events_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    titles.add(((TextView) list.getChildAt(i).findViewById(R.id.listitem_event_title)).getText().toString());
                }
            }
        }
        return titles;
    }

    /**
     * Mirrors the seed schedule in the YOGA_LOFT comment, so expectations follow the weekday the
     * test runs on.
     */
    private static boolean hasMatPilates(LocalDate day) {
        DayOfWeek d = day.getDayOfWeek();
        return d == DayOfWeek.MONDAY || d == DayOfWeek.WEDNESDAY || d == DayOfWeek.FRIDAY;
    }

    @Test
    public void showsTheVenueAndTodaysClassesSwitchesTheDayAndShares() {
        VenueActivity venue = openVenue(YOGA_LOFT);
        waitUntil(() -> text(venue, R.id.venue_name_text_view).equals("Yoga Loft Mitte"));
        assertEquals(2, ((ViewPager) venue.findViewById(R.id.image_pager)).getAdapter().getCount());
        assertEquals(2, ((LinearLayout) venue.findViewById(R.id.sports)).getChildCount());
        // Three children are expected in the membership requirements layout.
        assertEquals(3, ((LinearLayout) venue.findViewById(R.id.membership_req)).getChildCount());
        assertEquals("Cancel free of charge up to 2 hours before class.\n\nPlease bring your own mat.",
                text(venue, R.id.important_info));
        assertEquals("Mon-Sun 06:00-22:00", text(venue, R.id.opening_times));
        assertEquals("+49 30 5550111", text(venue, R.id.phone));
        assertEquals("https://yogaloft.example", text(venue, R.id.website));
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) venue.findViewById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        waitUntil(() -> map[0] != null && !map[0].getMarkers().isEmpty());
        Marker pin = map[0].getMarkers().get(0);
        // A delta of 0 requires the exact seed coordinates.
        assertEquals(52.529, pin.getPosition().latitude, 0);
        assertEquals(13.401, pin.getPosition().longitude, 0);

        // Taken from the clock, which is why the Mat Pilates check below compares with
        // hasMatPilates instead of a fixed value.
        LocalDate today = LocalDate.now();
        waitUntil(() -> listed(venue, CoursesFragment2.class).contains("Sunrise Vinyasa"));
        assertTrue(text(venue, R.id.date_text).startsWith("Today"));
        assertEquals(hasMatPilates(today), listed(venue, CoursesFragment2.class).contains("Mat Pilates"));
        assertEquals(List.of("Open Practice"), listed(venue, FreeTrainingsFragment.class));

        // the next day whose classes differ from today's in Mat Pilates
        LocalDate other = today.plusDays(1);
        // Finds the first following day with the opposite Mat Pilates answer. For example, from a
        // Saturday: Sunday also has none, so the loop goes on to Monday, which has it. The loop
        // never takes more than two steps.
        while (hasMatPilates(other) == hasMatPilates(today)) {
            other = other.plusDays(1);
        }
        venue.findViewById(R.id.date_selector).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) venue.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // DatePickerDialog months run from 0, so a day in March is passed as month 2.
        picker.updateDate(other.getYear(), other.getMonthValue() - 1, other.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        boolean expected = hasMatPilates(other);
        // Sunrise Vinyasa must also be present, so an empty list during reloading cannot satisfy a
        // Mat Pilates expectation of false.
        waitUntil(() -> listed(venue, CoursesFragment2.class).contains("Mat Pilates") == expected
                && listed(venue, CoursesFragment2.class).contains("Sunrise Vinyasa"));
        assertTrue(!text(venue, R.id.date_text).startsWith("Today"));

        venue.findViewById(R.id.share_button).performClick();
        waitUntil(() -> shadowOf(venue).peekNextStartedActivity() != null);
        Intent share = shadowOf(venue).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT),
                share.getStringExtra(Intent.EXTRA_TEXT).endsWith(backend.url() + "/web/venues/11"));
    }

    @Test
    public void aClassUpdatedElsewhereIsShownUpdated() throws ReflectiveOperationException {
        VenueActivity venue = openVenue(YOGA_LOFT);
        waitUntil(() -> listed(venue, CoursesFragment2.class).contains("Sunrise Vinyasa"));
        // Takes the loaded Sunrise Vinyasa course from the view model's current state, so the copy
        // keeps its id and other fields.
        Course sunrise = ViewModelProviders.of(venue).get(VenueViewModel.class).getLiveState().getValue()
                .courseResponseOpt().a().classes().stream()
                .filter(course -> "Sunrise Vinyasa".equals(course.title())).findFirst().get();
        // what the class screen reports after a booking, through the same store
        Field store = VenueActivity.class.getDeclaredField("courseRepository");
        // courseRepository is a private field of VenueActivity, so it is read through reflection.
        store.setAccessible(true);
        ((CoursesRepository) store.get(venue)).updateCourse(ImmutableCourse.copyOf(sunrise).withTitle("Sunrise Vinyasa (moved)"));

        // The list changes without another request, only through the repository update.
        waitUntil(() -> listed(venue, CoursesFragment2.class).contains("Sunrise Vinyasa (moved)"));
    }
}
