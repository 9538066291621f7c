/*
 * Checks VenueViewModel's course state directly, without an activity. Events go in through
 * postEvent, and the main looper is idled before each read of getLiveState. The order matters: a
 * loaded response is posted first, then a loading event, and the state after the second must no
 * longer carry the first response.
 */
package com.zaltalia.venues;

import com.zaltalia.models.CoursesResponse;
import com.zaltalia.models.ImmutableCoursesResponse;
import com.zaltalia.venueDetail.ImmutableCourseStates;
import com.zaltalia.venueDetail.VenueUiState;
import com.zaltalia.venueDetail.VenueViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import b.b.a.c.b_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The venue detail's course state: a new load drops the classes of the day shown before. */
@RunWith(RobolectricTestRunner.class)
public class VenueViewModelTest {

    @Test
    public void loadingAnotherDayDropsThePreviousDaysClasses() {
        VenueViewModel viewModel = new VenueViewModel();
        CoursesResponse today = ImmutableCoursesResponse.builder().build();
        // The response is empty; only its identity through the state matters here.
        viewModel.postEvent(ImmutableCourseStates.CoursesLoaded.builder().setCoursesOpt(b_2.c(today)).build());
        // The posted event reaches the live state only once the main looper runs, so it is idled
        // before reading.
        ShadowLooper.idleMainLooper();
        assertEquals(today, viewModel.getLiveState().getValue().courseResponseOpt().a());

        viewModel.postEvent(ImmutableCourseStates.LoadingCourses.builder().setLoading(true).build());
        ShadowLooper.idleMainLooper();
        VenueUiState loading = viewModel.getLiveState().getValue();
        assertTrue(loading.coursesLoading());
        // The loading event clears the earlier response rather than keeping it next to the loading
        // flag.
        assertFalse(loading.courseResponseOpt().b());
    }
}
