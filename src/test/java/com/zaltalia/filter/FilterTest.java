/*
 * Drives FilterActivity through Robolectric against the backend that StandInTest serves. Each test
 * then checks the Filter that FilterForm.storedFilter reads back, and the classes and venues the
 * app's own repositories load afterwards. Every test starts from a logged-in member with the
 * first-start filter in place. loadClasses and loadVenues subscribe to repository streams fetched
 * by field name through appField, wait for a loaded value and then dispose the subscription.
 * filterHelper builds a filter2.FilterRepository over the same "prefs" preferences to ask whether
 * a filter counts as active.
 */
package com.zaltalia.filter;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.FilterCache;
import com.zaltalia.data.VenueStore;
import com.zaltalia.data.api.gson.AccountStatusDeserializerFactory;
import com.zaltalia.data.api.gson.DateDeserializerFactory;
import com.zaltalia.data.api.gson.MembershipDeserializerFactory;
import com.zaltalia.data.state.CoursesState;
import com.zaltalia.data.state.VenuesResult;
import com.zaltalia.di.GsonFactory;
import com.zaltalia.di.NetworkModule;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.models.Course;
import com.zaltalia.models.CoursesResponse;
import com.zaltalia.models.Filter;
import com.zaltalia.models.ImmutableFilter;
import com.zaltalia.models.VenueBasic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;

import io.reactivex.disposables.CompositeDisposable;

import static com.zaltalia.filter.FilterForm.BERLIN;
import static com.zaltalia.filter.FilterForm.HAMBURG;
import static com.zaltalia.filter.FilterForm.appField;
import static com.zaltalia.filter.FilterForm.checkedPlan;
import static com.zaltalia.filter.FilterForm.choose;
import static com.zaltalia.filter.FilterForm.chooseBerlinMitteMoabitPilatesAndPlanS;
import static com.zaltalia.filter.FilterForm.chooseCity;
import static com.zaltalia.filter.FilterForm.dialogItems;
import static com.zaltalia.filter.FilterForm.filterStore;
import static com.zaltalia.filter.FilterForm.openFilter;
import static com.zaltalia.filter.FilterForm.storedFilter;
import static com.zaltalia.filter.FilterForm.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * FilterActivity against the stand-in backend: the choices go into the app's filter store, and the
 * classes (data/CoursesRepository) and venues (data/VenueStore) the app loads follow them.
 */
public class FilterTest extends StandInTest {

    /**
     * The first-start filter is made before the login, and the member is loaded after it, so each
     * test begins logged in with a stored filter.
     */
    @Before
    public void memberWithAFilterForToday() {
        FilterForm.filterMadeAtFirstStart();
        logIn();
        FilterForm.loadMember();
    }

    // ---- Done when --------------------------------------------------------------------------

    @Test
    public void filterFromClassesLeavesOnlyMatchingClasses() {
        // The boolean picks where the screen is opened from: true as from the classes list, false
        // as from the venues list, which the slider test below tells apart by visibility.
        FilterActivity screen = openFilter(true);
        chooseBerlinMitteMoabitPilatesAndPlanS(screen);

        // Confirming through the menu stores the choice in the filter store and finishes the
        // screen.
        shadowOf(screen).clickMenuItem(R.id.action_confirm);
        assertTrue(screen.isFinishing());

        Filter filter = storedFilter();
        assertEquals(BERLIN, filter.cityId());
        // The two chosen districts come back as ids 101 and 103, in that order, with sport 7 and
        // plan "S" beside them.
        assertEquals(Arrays.asList(101, 103), filter.cityDistrictIdsOpt().a());
        assertEquals(Collections.singletonList(7), filter.sportIdsOpt().a());
        assertEquals("S", filter.membershipOpt().a());

        // Mat Pilates at Yoga Loft Mitte; Reformer Pilates at Premium Club Moabit is for L only
        CoursesResponse classes = loadClasses();
        // The list must not be empty, so the loop below cannot pass vacuously; every class left
        // must be Pilates at venue 11.
        assertFalse(classes.classes().isEmpty());
        for (Course course : classes.classes()) {
            assertEquals("Pilates", course.sport().name());
            assertEquals(11, course.venue().id());
        }
        assertTrue(classes.freeTrainings().isEmpty());
        // isActive passes false as the second argument of isFilterActive; with districts, a sport
        // and plan S set, the filter counts as active.
        assertTrue(isActive(filter));
    }

    @Test
    public void filterFromVenuesLeavesOnlyMatchingVenues() {
        // venueIds sorts the ids, so the starting list compares as [21, 22] whatever order the
        // store emits.
        List<Integer> before = venueIds(loadVenues());
        assertEquals(Arrays.asList(21, 22), before);

        FilterActivity screen = openFilter(false);
        chooseBerlinMitteMoabitPilatesAndPlanS(screen);
        shadowOf(screen).clickMenuItem(R.id.action_confirm);

        // waitUntil reloads until the list equals [11], so a list delivered before the new filter
        // takes effect does not fail the test.
        waitUntil(() -> venueIds(loadVenues()).equals(Collections.singletonList(11)));
    }

    @Test
    public void reopenedFilterShowsTheChoiceKeptAlsoAfterARestart() {
        FilterActivity first = openFilter(true);
        chooseBerlinMitteMoabitPilatesAndPlanS(first);
        shadowOf(first).clickMenuItem(R.id.action_confirm);

        // A second screen must show the stored choice in its views: the spinner item "Berlin", the
        // districts joined as "Mitte, Moabit", the sport and plan S.
        FilterActivity again = openFilter(true);
        assertEquals("Berlin", ((Spinner) again.findViewById(R.id.filter_region_selector)).getSelectedItem().toString());
        assertEquals("Mitte, Moabit", text(again, R.id.filter_district_list));
        assertEquals("Pilates", text(again, R.id.filter_sport_list));
        assertEquals("S", checkedPlan(again));

        // what the next start reads from disk (filter_json_v3)
        Filter saved = new FilterCache(appGson(), new PreferenceStore(app().getSharedPreferences("prefs", 0)))
                .getSavedFilter().blockingGet().a();
        // A fresh FilterCache over the same preferences and the app's Gson reads the filter from
        // disk, and it must equal the one held by the filter store, so a restart would restore it.
        assertEquals(storedFilter(), saved);
    }

    @Test
    public void deletedFilterShowsEverythingAgain() {
        FilterActivity first = openFilter(true);
        chooseBerlinMitteMoabitPilatesAndPlanS(first);
        shadowOf(first).clickMenuItem(R.id.action_confirm);
        // With the filter confirmed, exactly one class is loaded, which gives the later check for
        // more than one a baseline.
        assertEquals(1, loadClasses().classes().size());

        FilterActivity again = openFilter(true);
        // Delete resets the form while the screen stays open; waitUntil polls until the plan is
        // back to M and the district text is empty.
        shadowOf(again).clickMenuItem(R.id.action_delete);
        waitUntil(() -> "M".equals(checkedPlan(again)) && text(again, R.id.filter_district_list).isEmpty());
        assertEquals("", text(again, R.id.filter_sport_list));
        shadowOf(again).clickMenuItem(R.id.action_confirm);

        Filter filter = storedFilter();
        // The city survives the reset as BERLIN, while districts and sports are dropped, the plan
        // is M and the filter no longer counts as active.
        assertEquals(BERLIN, filter.cityId());
        assertFalse(filter.cityDistrictIdsOpt().b());
        assertFalse(filter.sportIdsOpt().b());
        assertEquals("M", filter.membershipOpt().a());
        assertFalse(isActive(filter));

        // Classes reload after the confirm, so this waits for more than one; the TreeSets then
        // collect distinct sports and venue ids, and their toString becomes the failure message.
        waitUntil(() -> loadClasses().classes().size() > 1);
        TreeSet<String> sports = new TreeSet<>();
        TreeSet<Integer> venues = new TreeSet<>();
        for (Course course : loadClasses().classes()) {
            sports.add(course.sport().name());
            venues.add(course.venue().id());
        }
        assertTrue(sports.toString(), sports.size() > 1);
        assertTrue(venues.toString(), venues.size() > 1);
        assertTrue(loadVenues().size() > 1);
    }

    // ---- rules the jobs rest on --------------------------------------------------------------

    @Test
    public void startTimeSliderOnlyFromClassesAndItsHourIsTheRequestsStart() {
        FilterActivity fromVenues = openFilter(false);
        // From the venues list, both the start-time slider and its subtitle are GONE.
        assertEquals(View.GONE, fromVenues.findViewById(R.id.filter_starttime).getVisibility());
        assertEquals(View.GONE, fromVenues.findViewById(R.id.filter_starttime_subtitle).getVisibility());

        FilterActivity fromClasses = openFilter(true);
        SeekBar slider = fromClasses.findViewById(R.id.filter_starttime);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // Opened from classes, the slider is visible and its subtitle starts at the all-day text.
        assertEquals(fromClasses.getString(R.string.filter_subtitle_time_allday), text(fromClasses, R.id.filter_starttime_subtitle));

        // Progress 18 changes the subtitle and, once confirmed, is stored as hour offset 18; every
        // loaded class must then start at hour 18 or later, with its start-time text as the
        // failure message.
        slider.setProgress(18);
        assertNotEquals(fromClasses.getString(R.string.filter_subtitle_time_allday), text(fromClasses, R.id.filter_starttime_subtitle));
        shadowOf(fromClasses).clickMenuItem(R.id.action_confirm);

        assertEquals(Integer.valueOf(18), storedFilter().starttimeHourOffsetOpt().a());
        List<Course> classes = loadClasses().classes();
        assertFalse(classes.isEmpty());
        for (Course course : classes) {
            assertTrue(course.startTime(), course.getStartTimeDate().getHours() >= 18);
        }

        // Moving the slider back to 0 and confirming leaves starttimeHourOffsetOpt().b() false.
        FilterActivity reset = openFilter(true);
        ((SeekBar) reset.findViewById(R.id.filter_starttime)).setProgress(0);
        shadowOf(reset).clickMenuItem(R.id.action_confirm);
        assertFalse(storedFilter().starttimeHourOffsetOpt().b());
    }

    @Test
    public void dialogsListTheirItemsByName() {
        FilterActivity screen = openFilter(true);
        // The sport dialog lists its items alphabetically.
        assertEquals(Arrays.asList("Boxing", "Climbing", "Cycling", "Dance", "Fitness", "Pilates", "Swimming", "Yoga"),
                dialogItems(screen, R.id.filter_sport_list));

        // After Berlin is chosen, the city-area dialog lists three areas and the district dialog
        // lists all six districts, both alphabetically.
        chooseCity(screen, "Berlin");
        assertEquals(Arrays.asList("Friedrichshain-Kreuzberg", "Mitte", "Pankow"), dialogItems(screen, R.id.filter_city_list));
        assertEquals(Arrays.asList("Friedrichshain", "Kreuzberg", "Mitte", "Moabit", "Prenzlauer Berg", "Wedding"),
                dialogItems(screen, R.id.filter_district_list));
    }

    @Test
    public void cityAreaNarrowsTheDistrictsAndAloneFiltersTheVenues() {
        FilterActivity screen = openFilter(false);
        chooseCity(screen, "Berlin");
        // choose toggles items: Kreuzberg and Mitte are selected first.
        choose(screen, R.id.filter_district_list, "Kreuzberg", "Mitte");

        // Choosing the area Friedrichshain-Kreuzberg drops Mitte from the selection and narrows
        // the district dialog to the two districts of that area.
        choose(screen, R.id.filter_city_list, "Friedrichshain-Kreuzberg");
        assertEquals("Kreuzberg", text(screen, R.id.filter_district_list));
        assertEquals(Arrays.asList("Friedrichshain", "Kreuzberg"), dialogItems(screen, R.id.filter_district_list));

        // Choosing Kreuzberg again deselects it and leaves no district, so the area alone is
        // confirmed.
        choose(screen, R.id.filter_district_list, "Kreuzberg");
        assertEquals("", text(screen, R.id.filter_district_list));
        shadowOf(screen).clickMenuItem(R.id.action_confirm);

        // Area 11 is stored with no districts, and the venues then narrow to ids 13 and 14.
        assertEquals(Collections.singletonList(11), storedFilter().cityAreaIdsOpt().a());
        assertFalse(storedFilter().cityDistrictIdsOpt().b());
        // Spin City (Kreuzberg) and Aqua Club (Friedrichshain)
        waitUntil(() -> venueIds(loadVenues()).equals(Arrays.asList(13, 14)));
    }

    @Test
    public void anotherCityDropsTheAreasAndDistrictsOfTheOldOne() {
        FilterActivity screen = openFilter(true);
        chooseCity(screen, "Berlin");
        choose(screen, R.id.filter_city_list, "Mitte");
        choose(screen, R.id.filter_district_list, "Wedding");

        // Switching to Hamburg empties both the area and the district texts, and the stored filter
        // keeps neither.
        chooseCity(screen, "Hamburg");
        assertEquals("", text(screen, R.id.filter_city_list));
        assertEquals("", text(screen, R.id.filter_district_list));
        shadowOf(screen).clickMenuItem(R.id.action_confirm);

        Filter filter = storedFilter();
        assertEquals(HAMBURG, filter.cityId());
        assertFalse(filter.cityAreaIdsOpt().b());
        assertFalse(filter.cityDistrictIdsOpt().b());
    }

    @Test
    public void searchQueryCountsAsActiveFilterOnlyWhenTheResetClearsIt() {
        // The filter has search query "yoga" and plan M. With false as the second argument it is
        // not active, and with true it is; changing only the plan to L makes it active even with
        // false.
        Filter search = today().cityId(BERLIN).membership("M").searchQuery("yoga").build();
        com.zaltalia.filter2.FilterRepository helper = filterHelper();

        assertFalse(helper.isFilterActive(search, false).blockingFirst());
        assertTrue(helper.isFilterActive(search, true).blockingFirst());
        assertTrue(helper.isFilterActive(ImmutableFilter.copyOf(search).withMembership("L"), false).blockingFirst());
    }

    @Test
    public void persistedFilterKeepsUnsetAndSetFieldsApart() {
        // full sets every field and bare only the city and plan, so the round trip covers both set
        // and unset fields.
        Filter full = today().cityId(BERLIN).membership("L").searchQuery("spin").starttimeHourOffset(7)
                .cityAreaIds(Collections.singletonList(11)).cityDistrictIds(Arrays.asList(111, 112))
                .sportIds(Collections.singletonList(3)).build();
        Filter bare = today().cityId(HAMBURG).membership("M").build();
        FilterCache cache = new FilterCache(appGson(), new PreferenceStore(app().getSharedPreferences("prefs", 0)));

        // Each filter is written through the app's filter store and read back from disk, and it
        // must come back equal, unset fields included.
        for (Filter filter : Arrays.asList(full, bare)) {
            filterStore().updateFilter(filter);
            assertEquals(filter, cache.getSavedFilter().blockingGet().a());
        }
        // After the loop the saved filter is bare, which must not count as active even with true
        // as the second argument.
        assertFalse(filterHelper().isFilterActive(cache.getSavedFilter().blockingGet().a(), true).blockingFirst());
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static com.zaltalia.filter2.FilterRepository filterHelper() {
        // A new FilterRepository on each call, built over the app field "checkinRepository" and a
        // PreferenceStore on "prefs".
        return new com.zaltalia.filter2.FilterRepository(appField("checkinRepository"),
                new PreferenceStore(app().getSharedPreferences("prefs", 0)));
    }

    private static boolean isActive(Filter filter) {
        return filterHelper().isFilterActive(filter, false).blockingFirst();
    }

    private static Gson appGson() {
        // Gson assembled by GsonFactory from the membership, date and account-status deserializer
        // factories, used to read the saved filter JSON.
        return new GsonFactory(new NetworkModule(), new MembershipDeserializerFactory(), new DateDeserializerFactory(),
                new AccountStatusDeserializerFactory()).get();
    }

    /** The first page of classes as the classes list loads it. */
    private CoursesResponse loadClasses() {
        // The CoursesRepository is held in the app field named "venueRepository".
        CoursesRepository courses = appField("venueRepository");
        // A thread-safe list, since the subscriber adds to it while waitUntil polls it.
        List<CoursesResponse> loaded = new CopyOnWriteArrayList<>();
        // Only ValueLoaded states whose value's b() is true are kept; other states are skipped.
        CompositeDisposable once = new CompositeDisposable(courses.observeCourseState()
                .ofType(CoursesState.ValueLoaded.class)
                .filter(state -> state.getValue().b())
                .subscribe(state -> loaded.add(state.getValue().a())));
        try {
            waitUntil(() -> !loaded.isEmpty());
            // Returns the newest value, and the finally disposes the subscription even when
            // waitUntil fails.
            return loaded.get(loaded.size() - 1);
        } finally {
            once.dispose();
        }
    }

    /** The venues as the venues list and map load them. */
    private List<VenueBasic> loadVenues() {
        // The VenueStore is held in the app field "bookingRepository"; the rest works like
        // loadClasses.
        VenueStore venues = appField("bookingRepository");
        List<List<VenueBasic>> loaded = new CopyOnWriteArrayList<>();
        CompositeDisposable once = new CompositeDisposable(venues.getVenueStream()
                .ofType(VenuesResult.ValueLoaded.class)
                .filter(state -> state.value().b())
                .subscribe(state -> loaded.add(state.value().a())));
        try {
            waitUntil(() -> !loaded.isEmpty());
            return loaded.get(loaded.size() - 1);
        } finally {
            once.dispose();
        }
    }

    private static List<Integer> venueIds(List<VenueBasic> venues) {
        List<Integer> ids = new ArrayList<>();
        for (VenueBasic venue : venues) {
            ids.add(venue.id());
        }
        // Sorting ascending makes list comparisons independent of the order in which venues
        // arrive.
        Collections.sort(ids);
        return ids;
    }
}
