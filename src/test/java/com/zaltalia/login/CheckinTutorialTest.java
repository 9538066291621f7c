/*
 * Opens the check-in tutorial, checks where its login and register buttons lead, and checks that a
 * login closes the screen.
 */
package com.zaltalia.login;

import android.content.Intent;

import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.main.CheckinTutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The check-in explanation for logged-out users. */
public class CheckinTutorialTest extends StandInTest {

    @Test
    public void loginAndRegisterButtonsLeadOnAndALoginClosesTheScreen() {
        CheckinTutorialActivity activity = Robolectric.buildActivity(CheckinTutorialActivity.class).setup().get();

        // The login button starts LoginActivity at once.
        activity.findViewById(R.id.checkin_tutorial_login_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.checkin_tutorial_register_button).performClick();
        // The register intent is awaited with waitUntil and must be an ACTION_VIEW of the
        // backend's /web/signup page.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(backend.url() + "/web/signup", browser.getDataString());

        // The screen stays open until logIn, which makes it finish.
        assertFalse(activity.isFinishing());
        logIn();
        assertTrue(activity.isFinishing());
    }
}
