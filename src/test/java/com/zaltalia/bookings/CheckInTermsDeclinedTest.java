/*
 * Opens the check-in screen without accepted agreements, so the terms dialog shows first. Its two
 * links must open the country's privacy and terms pages as view intents. Declining must finish the
 * screen with RESULT_CANCELED and leave the customer record without "DE".
 */
package com.zaltalia.bookings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CheckInTermsDeclinedTest extends BookingsTestBase {

    @Test
    public void theTermsLinksOpenTheCountrysPagesAndCancellingClosesTheCheckInUnaccepted() {
        logIn();
        MainActivity main = openMainScreen();
        CheckInActivity checkIn = openCheckIn(main, IRON_WORKS);
        // The terms dialog is a child dialog fragment tagged "termsAndConditionDialog".
        AlertDialog terms = dialog(checkInFragment(checkIn), "termsAndConditionDialog");

        TextView text = terms.findViewById(R.id.dialog_text_view);
        // The span's onClick is called directly, because a click on the TextView would not target
        // one span.
        link(text, "Privacy Policy").onClick(text);
        started(checkIn, intent -> Intent.ACTION_VIEW.equals(intent.getAction())
                && "https://www.fitness.example/de/datenschutz".equals(intent.getDataString()));
        link(text, "Terms and Conditions").onClick(text);
        started(checkIn, intent -> Intent.ACTION_VIEW.equals(intent.getAction())
                && "https://www.fitness.example/de/agb".equals(intent.getDataString()));

        terms.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        await(checkIn::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkIn).getResultCode());
        // If "DE" is not anywhere in the customer record, declining sent no acceptance for
        // Germany.
        assertFalse(backendForm("GET", "customers/me", null).toString().contains("\"DE\""));
    }

    private static ClickableSpan link(TextView view, String linkText) {
        Spanned text = (Spanned) view.getText();
        // Only the first occurrence counts; if the text is missing, start is -1, no span is found,
        // and [0] throws.
        int start = text.toString().indexOf(linkText);
        return text.getSpans(start, start + linkText.length(), ClickableSpan.class)[0];
    }
}
