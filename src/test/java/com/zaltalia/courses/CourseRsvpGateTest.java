/*
 * Opens a class detail in two situations. Logged out, the RSVP button reads as logged out and a
 * tap starts LoginActivity with no booking dialog. Logged in with the app's country left
 * unchanged, a tap shows the terms dialog instead, and the backend's free spots stay as they were.
 */
package com.zaltalia.courses;

import android.content.Intent;

import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.courseDetail.CourseActivity;
import com.zaltalia.login.LoginActivity;
import com.zaltalia.main.injection.TermsDialogFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What stands before a booking: being logged in, and the terms of the country. */
public class CourseRsvpGateTest extends StandInTest {

    @Test
    public void aLoggedOutUserIsSentToLogin() throws Exception {
        CourseActivity activity = CourseDetailTest.open(CourseDetailTest.classId("Kettlebell Club", 1));
        assertEquals(activity.getString(R.string.event_rsvp_logged_out),
                text(activity, R.id.event_rsvp_button));

        activity.findViewById(R.id.event_rsvp_button).performClick();
        // Settles so the started intent and any dialog fragment are in place before the asserts.
        settle();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void aMemberWhoHasNotAcceptedTheTermsGetsTheTermsDialogInsteadOfTheBooking() throws Exception {
        // the seeded member accepted the terms of France only; the app's country is Germany
        logIn();
        int id = CourseDetailTest.classId("Kettlebell Club", 1);
        int spots = backend.freeSpots(id);
        CourseActivity activity = CourseDetailTest.open(id);

        activity.findViewById(R.id.event_rsvp_button).performClick();
        settle();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("termsAndConditionDialog")
                instanceof TermsDialogFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        // The count read before opening proves no booking went through.
        assertEquals(spots, backend.freeSpots(id));
    }
}
