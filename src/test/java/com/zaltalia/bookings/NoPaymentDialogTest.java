/*
 * Switches on the server's missing_payment_method option, then checks the whole path: the tab's
 * account status line, the NoPaymentDialog it opens, and the view intent to the backend's web
 * login page that the positive button starts.
 */
package com.zaltalia.bookings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zaltalia.R;
import com.zaltalia.main.MainActivity;
import com.zaltalia.main.NoPaymentDialog;
import com.zaltalia.main.bookings.BookingsFragment;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** A member whose payment method is missing gets the account message, which opens NoPaymentDialog. */
public class NoPaymentDialogTest extends BookingsTestBase {

    @Test
    public void theMissingPaymentMessageOpensTheDialogWhichLeadsToTheAccountPage() {
        // The option is set before logIn, so the membership the app loads already carries it.
        backend.setMembershipOption("missing_payment_method", true);
        logIn();
        MainActivity main = openMainScreen();
        BookingsFragment bookings = openBookingsTab(main);
        View status = bookings.getView().findViewById(R.id.account_status);
        // The status line stays hidden until the membership with the flag has loaded.
        await(() -> status.getVisibility() == View.VISIBLE);
        assertTrue(text(bookings.getView(), R.id.account_status).startsWith("Your payment details are missing."));

        status.performClick();
        AlertDialog[] dialog = new AlertDialog[1];
        // The dialog is added to main's own fragment manager under the tag "dialog". The wait
        // needs the fragment, its dialog and that dialog showing.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof NoPaymentDialog
                && (dialog[0] = (AlertDialog) ((NoPaymentDialog) main.getSupportFragmentManager()
                        .findFragmentByTag("dialog")).getDialog()) != null && dialog[0].isShowing());
        dialog[0].getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The intent's address must start with the backend's /web/ path and end with "login".
        started(main, intent -> Intent.ACTION_VIEW.equals(intent.getAction())
                && intent.getDataString().startsWith(backend.url() + "/web/") && intent.getDataString().endsWith("login"));
    }
}
