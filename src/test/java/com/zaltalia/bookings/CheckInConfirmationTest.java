/*
 * Runs a full free-training check-in at Iron Works Gym from the main screen and follows what comes
 * after it. The test checks the confirmation's venue, code, member and running timer, then the
 * share intent, then the OK result on back. Finally it feeds that result to the main activity by
 * hand and checks that the bookings tab turns to its check-ins page and draws the new entry.
 */
package com.zaltalia.bookings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zaltalia.R;
import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.main.MainActivity;
import com.zaltalia.main.bookings.BookingsFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckInConfirmationTest extends BookingsTestBase {

    @Test
    public void checkInShowsTheConfirmationWithItsRunningTimerThenTheCheckInsTab() {
        logIn();
        // The agreements are accepted beforehand, so the check-in goes straight to the course
        // lists without the terms dialog.
        acceptAgreements("DE");
        MainActivity main = openMainScreen();
        BookingsFragment bookings = openBookingsTab(main);
        CheckInActivity checkIn = openCheckIn(main, IRON_WORKS);
        // The intent is kept so it can be handed back to main later, because Robolectric does not
        // deliver activity results on its own.
        Intent checkInIntent = checkIn.getIntent();

        View confirmation = checkInTo(checkIn, GYM_FLOOR).getView();
        assertEquals("Iron Works Gym", text(confirmation, R.id.confirm_venue_name));
        assertEquals("Wedding", text(confirmation, R.id.confirm_venue_district));
        assertEquals(View.VISIBLE, confirmation.findViewById(R.id.confirm_code_container).getVisibility());
        // Only the code's length of 5 is fixed; its characters vary from run to run.
        assertEquals(5, text(confirmation, R.id.confirm_code).length());
        // free training: no class name and time
        assertEquals(View.GONE, confirmation.findViewById(R.id.confirm_course_segment).getVisibility());
        await(() -> text(confirmation, R.id.confirm_member_name).equals("Anna Berger"));
        assertEquals("Membership DE-100-2345 (Membership M)", text(confirmation, R.id.confirm_membership));

        // "00:0" matches the first ten seconds; the following wait proves the timer advances as
        // the looper is idled.
        await(() -> text(confirmation, R.id.confirm_member_timer).startsWith("Checked in 00:0"));
        String firstTick = text(confirmation, R.id.confirm_member_timer);
        await(() -> !text(confirmation, R.id.confirm_member_timer).equals(firstTick));

        confirmation.findViewById(R.id.confirm_share).performClick();
        Intent share = started(checkIn, intent -> Intent.ACTION_SEND.equals(intent.getAction()));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Iron Works Gym"));

        checkIn.onBackPressed();
        await(checkIn::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(checkIn).getResultCode());

        // Once main receives the OK result, the bookings pager switches to index 2, the check-ins
        // list.
        shadowOf(main).receiveResult(checkInIntent, Activity.RESULT_OK, null);
        ViewPager pager = bookings.getView().findViewById(R.id.bookings_pager);
        await(() -> pager.getCurrentItem() == 2);
        await(() -> shown(pager, R.id.listitem_checkin_text, "Checked in at Iron Works Gym") != null);
        // the month's header stays drawn over the list (SectionHeaderDecoration)
        View checkIns = (View) shown(pager, R.id.listitem_checkin_text, "Checked in at Iron Works Gym").getParent().getParent();
        // Drawing into a bitmap runs the list's item decorations; the test only needs this call to
        // finish without throwing.
        checkIns.draw(new Canvas(Bitmap.createBitmap(checkIns.getWidth(), checkIns.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
