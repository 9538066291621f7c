/*
 * Exercises the app's data stores as wired by its own component graph, with no UI. Each test
 * builds a fresh AppComponentImpl on the test application, takes stores through get() and blocks
 * on their Rx results. Results are checked through the ApiResult returned and, where the backend
 * exposes it, through backend state such as free spots or favourite venue ids. Most tests log in
 * through the graph first, because the calls after it act for a signed-in member.
 */
package com.zaltalia.di;

import com.zaltalia.StandInTest;
import com.zaltalia.data.api.ApiErrors;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.state.CoursesState;
import com.zaltalia.domain.venues.model.VenueBasic;
import com.zaltalia.models.BookedCourse;
import com.zaltalia.models.Course;
import com.zaltalia.models.CourseBooking;
import com.zaltalia.models.CoursesResponse;
import com.zaltalia.models.ImmutableFilter;
import com.zaltalia.models.Member;
import com.zaltalia.models.Settings;
import com.zaltalia.models.Venue;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's stores, built by the app's own graph (NetworkModule, ApiServiceModule…), against the
 * stand-in backend.
 */
public class DataLayerTest extends StandInTest {

    private AppComponentImpl graph;

    @Before
    public void buildGraph() {
        // A new graph per test keeps store state from one test out of the next.
        graph = new AppComponentImpl(app());
    }

    private void logInThroughGraph() {
        // login reports failure in the ApiResult instead of throwing, so the error is put into the
        // assertion message.
        ApiResult<?> result = graph.tokenStore.get().login(EMAIL, PASSWORD).blockingGet();
        assertTrue("login: " + result.error(), result.successful());
    }

    @Test
    public void loginThenAnExpiredTokenIsRefreshedOn401() {
        logInThroughGraph();
        // After expireTokens the profile call meets a 401. It succeeds only if the graph's client
        // refreshes the token and repeats the call.
        backend.expireTokens();

        ApiResult<Member> profile = graph.customerDataSource.get().getProfile().blockingGet();

        assertTrue(profile.successful());
        assertEquals("Anna", profile.result().firstName());
    }

    @Test
    public void emptyOrWrongPasswordIsReportedAsUnauthorized() {
        ApiResult<?> wrong = graph.tokenStore.get().login(EMAIL, "not-the-password").blockingGet();
        ApiResult<?> empty = graph.tokenStore.get().login(EMAIL, "").blockingGet();

        assertFalse(wrong.successful());
        assertTrue(ApiErrors.isUnauthorized(wrong.error()));
        assertTrue(ApiErrors.isUnauthorized(empty.error()));
    }

    @Test
    public void onlineTheSettingsComeFromTheBackend() {
        Settings settings = graph.settingApi.get().getSettings().blockingGet().response().body().getData();

        assertEquals("support@fitness.example", settings.contactEmail());
    }

    @Test
    public void coursesOfTheChosenDayAreFilteredAndPaged() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The courses repository loads for the filter set here, which is tomorrow in city 1.
        graph.filterRepository.get().updateFilter(ImmutableFilter.builder().cityId(1)
                .year(tomorrow.get(Calendar.YEAR)).month(tomorrow.get(Calendar.MONTH))
                .day(tomorrow.get(Calendar.DAY_OF_MONTH)).build());
        // The subscriber may add from whatever thread the repository emits on while waitUntil
        // reads on the test thread; CopyOnWriteArrayList allows both at once.
        List<CoursesResponse> loaded = new CopyOnWriteArrayList<>();
        Disposable subscription = graph.coursesRepository.get().observeCourseState()
                .ofType(CoursesState.ValueLoaded.class)
                .filter(state -> state.getValue().b())
                .subscribe(state -> loaded.add(state.getValue().a()));
        try {
            waitUntil(() -> !loaded.isEmpty());
            // Uses the last collected response, the newest one. Page 1 must hold exactly 12
            // classes, each starting on tomorrow's day of the month and located in Berlin.
            List<Course> firstPage = loaded.get(loaded.size() - 1).classes();
            assertEquals(12, firstPage.size());
            for (Course course : firstPage) {
                assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), course.getStartTimeDate().getDate());
                assertEquals("Berlin", course.venue().location().city().name());
            }

            // The emission after loadNextPage holds page 1 plus page 2, so a size above 12 shows
            // the second page arrived.
            graph.coursesRepository.get().loadNextPage();
            waitUntil(() -> loaded.get(loaded.size() - 1).classes().size() > 12);
        } finally {
            // Disposing in finally stops the subscriber even when a wait or assertion fails.
            subscription.dispose();
        }
    }

    @Test
    public void bookingTakesASpotAndCancellingGivesItBack() {
        logInThroughGraph();
        int courseId = bookableCourseId();
        // Free spots are read from the backend around the calls: booking must take exactly one,
        // and cancelling must restore the count.
        int before = backend.freeSpots(courseId);

        ApiResult<CourseBooking> booked = graph.bookingsStore.get().bookCourse(courseId).blockingGet();
        assertTrue(booked.successful());
        assertEquals(before - 1, backend.freeSpots(courseId));

        assertTrue(graph.bookingsStore.get().cancelBooking(booked.result().id()).blockingGet().successful());
        assertEquals(before, backend.freeSpots(courseId));
    }

    /**
     * Searches tomorrow's classes in city 1 for plan M and returns the first instant-booking class
     * with more than one free spot, so a booking still leaves one. Throws AssertionError when no
     * class qualifies.
     */
    private int bookableCourseId() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        for (Course course : graph.courseRepository.get().searchCourses(1, 1, b.b.a.c.b_2.d(), b.b.a.c.b_2.d(),
                b.b.a.c.b_2.c("M"), tomorrow, b.b.a.c.b_2.d()).blockingGet().result().classes()) {
            if ("instant_booking".equals(course.bookingType()) && backend.freeSpots(course.id()) > 1) {
                return course.id();
            }
        }
        throw new AssertionError("no bookable class tomorrow");
    }

    @Test
    public void checkInIsRefusedWith451UntilTheAgreementsAreAccepted() {
        logInThroughGraph();

        // The refusal must carry error code 451. Once the member agrees for DE, the same check-in
        // succeeds, which ties the refusal to the agreement.
        ApiResult<BookedCourse> refused = graph.bookingsStore.get().instantCheckIn(1001).blockingGet();
        assertFalse(refused.successful());
        assertEquals(451, refused.error().code());

        assertTrue(graph.customerDataSource.get().agree("DE").blockingGet().successful());
        assertTrue(graph.bookingsStore.get().instantCheckIn(1001).blockingGet().successful());
    }

    @Test
    public void favouriteIsAddedAndRemoved() {
        logInThroughGraph();
        Venue venue = graph.venueStore.get().getVenue(12).blockingGet().result();
        // The favourite calls take a VenueBasic, so one is built from the fetched venue. The
        // backend's favourite ids confirm each change.
        VenueBasic favourite = new VenueBasic(venue);

        assertTrue(graph.venueFavoriteRepository.get().addToFavorite(favourite, true).blockingGet().successful());
        assertTrue(backend.favoriteVenueIds().contains(12));

        assertTrue(graph.venueFavoriteRepository.get().removeFromFavorite(favourite, true).blockingGet().successful());
        assertFalse(backend.favoriteVenueIds().contains(12));
    }
}
