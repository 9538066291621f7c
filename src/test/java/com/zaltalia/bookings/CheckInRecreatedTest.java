/*
 * Checks that a check-in's OK result survives recreating the check-in activity. The test checks in
 * to the free training, recreates the activity through its controller, and expects back on the new
 * instance to finish with RESULT_OK.
 */
package com.zaltalia.bookings;

import android.app.Activity;

import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A check-in screen that is recreated (as on a rotation) after the check-in. */
public class CheckInRecreatedTest extends BookingsTestBase {

    @Test
    public void backEndsWithTheCheckInsResult() {
        logIn();
        acceptAgreements("DE");
        MainActivity main = openMainScreen();
        CheckInActivity.start(main, IRON_WORKS);
        // The controller is built here instead of through openCheckIn, because recreate() needs
        // it.
        ActivityController<CheckInActivity> controller = Robolectric.buildActivity(CheckInActivity.class,
                startedForResult(main, 38689).intent).setup();
        await(() -> checkInFragment(controller.get()) != null && checkInFragment(controller.get()).getView() != null);
        checkInTo(controller.get(), GYM_FLOOR);

        // recreate() destroys the activity and rebuilds it from its saved state; get() returns the
        // new instance.
        CheckInActivity recreated = controller.recreate().get();
        recreated.onBackPressed();
        await(recreated::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(recreated).getResultCode());
    }
}
