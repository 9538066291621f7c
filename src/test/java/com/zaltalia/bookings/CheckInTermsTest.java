/*
 * Checks that accepting the terms dialog, which opens on a 451 answer, lets the check-in go ahead,
 * and that the server's monthly count then rises by exactly one.
 */
package com.zaltalia.bookings;

import android.app.AlertDialog;
import android.app.Dialog;

import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.checkIn.CheckInFragment;
import com.zaltalia.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The seeded member has not accepted the agreements for Germany: courses/instant answers 451. */
public class CheckInTermsTest extends BookingsTestBase {

    @Test
    public void a451OpensTheTermsDialogAndAcceptingThemLetsTheMemberCheckIn() {
        logIn();
        MainActivity main = openMainScreen();
        CheckInActivity checkIn = openCheckIn(main, IRON_WORKS);
        CheckInFragment courses = checkInFragment(checkIn);

        AlertDialog terms = dialog(courses, "termsAndConditionDialog");
        // The dialog's custom text view is looked up under its content view.
        assertTrue(text(terms.findViewById(android.R.id.content), com.zaltalia.R.id.dialog_text_view).contains("Terms and Conditions"));
        // The count is taken before accepting, to compare with the count after the check-in.
        int before = backend.checkinsThisMonth();
        terms.getButton(Dialog.BUTTON_POSITIVE).performClick();

        checkInTo(checkIn, GYM_FLOOR);
        assertEquals(before + 1, backend.checkinsThisMonth());
    }
}
