/*
 * Checks in the member on the server first, then tries the same check-in from the app. The refusal
 * must show the server's message as a snackbar, add no confirmation and no check-in, and finish
 * with RESULT_CANCELED. The check-ins tab then reopens the active check-in's confirmation by
 * starting CheckInActivity with the checked-in course.
 */
package com.zaltalia.bookings;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.checkIn.ConfirmationFragment;
import com.zaltalia.main.MainActivity;
import com.zaltalia.models.BookedCourse;

import org.junit.Test;
import org.parceler.Parcels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CheckInRefusedTest extends BookingsTestBase {

    @Test
    public void aSecondCheckInIsRefusedWithTheServersReasonAndTheActiveOneOpensItsConfirmation() {
        acceptAgreements("DE");
        // The check-in for appointment 1001 is made directly on the server, before the app logs
        // in.
        backendForm("POST", "bookings/checkin-instant", "appointmentId=1001");
        logIn();
        // The count is taken after the server-side check-in, so equality later shows that the
        // refused attempt added none.
        int before = backend.checkinsThisMonth();
        MainActivity main = openMainScreen();
        CheckInActivity again = openCheckIn(main, IRON_WORKS);

        waitForRow(again, GYM_FLOOR).performClick();
        dialog(checkInFragment(again), "dialog").getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(() -> snackbarText(again) != null);
        assertEquals("You are already checked in", snackbarText(again));
        assertNull(fragment(again, ConfirmationFragment.class));
        assertEquals(before, backend.checkinsThisMonth());

        again.onBackPressed();
        await(again::isFinishing);
        // Back with no check-in made finishes the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());

        // the check-ins tab opens the active check-in's confirmation again
        View tab = openBookingsTab(main).getView();
        ViewPager pager = tab.findViewById(R.id.bookings_pager);
        await(() -> text(tab, R.id.user_name).equals("Anna Berger"));
        // Index 2 is the check-ins list.
        pager.setCurrentItem(2);
        TextView[] row = new TextView[1];
        await(() -> (row[0] = shown(pager, R.id.listitem_checkin_text, "Checked in at Iron Works Gym")) != null);
        rowOf(row[0]).performClick();
        // The course comes wrapped with Parceler in the "confirmation" extra and is unwrapped to
        // compare its title and venue.
        BookedCourse checkedIn = Parcels.unwrap(started(main, CheckInActivity.class).getParcelableExtra("confirmation"));
        assertEquals(GYM_FLOOR, checkedIn.title());
        assertEquals("Iron Works Gym", checkedIn.venueName());
    }
}
