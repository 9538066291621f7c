/*
 * Uses two check-ins at different courses to check the monthly limit dialog. The second check-in
 * of the month, two of four, must add no dialog. The third, three of four, must show
 * "checkinLimitDialog". checkInOptions picks the courses, and each check-in opens its own
 * CheckInActivity from the same main screen.
 */
package com.zaltalia.bookings;

import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.checkIn.ConfirmationFragment;
import com.zaltalia.main.MainActivity;
import com.zaltalia.models.Member;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The seeded member may check in 4 times a month and has used 1. */
public class CheckInLimitTest extends BookingsTestBase {

    @Test
    public void theLimitDialogShowsAtTheCheckInThatLeavesOneForTheMonth() {
        logIn();
        acceptAgreements("DE");
        List<String[]> options = checkInOptions();
        // Two different courses are needed, one for each check-in.
        assertTrue("two check-ins possible now: " + options.size(), options.size() >= 2);
        MainActivity main = openMainScreen();

        // 2 of 4 used: no dialog
        ConfirmationFragment second = checkIn(main, options.get(0));
        // The test waits until the app's member store holds the new count and then idles the
        // looper, so a dialog that was about to be shown would be added before the null check.
        await(() -> checkInsThisMonth(main) == 2);
        ShadowLooper.idleMainLooper();
        assertNull(second.getChildFragmentManager().findFragmentByTag("checkinLimitDialog"));

        // 3 of 4 used: one left
        ConfirmationFragment third = checkIn(main, options.get(1));
        assertEquals(3, backend.checkinsThisMonth());
        // The message view is found under the dialog's content view.
        String message = text(dialog(third, "checkinLimitDialog").findViewById(android.R.id.content), android.R.id.message);
        assertEquals("You have reached your check-in limit.", message);
    }

    /** The month's check-ins of the member the app holds. */
    private static int checkInsThisMonth(MainActivity main) {
        // The call blocks on the store's first value; -1 is returned when b() is false, and it
        // never equals an awaited count.
        b.b.a.c.b_2<Member> member = main.userStore.getMemberOnce().blockingGet();
        return member.b() ? member.a().membership().checkinsMonthCount() : -1;
    }

    private static ConfirmationFragment checkIn(MainActivity main, String[] option) {
        CheckInActivity checkIn = openCheckIn(main, option[0]);
        return checkInTo(checkIn, option[1]);
    }
}
