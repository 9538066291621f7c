/*
 * Drives SplashActivity through Robolectric and checks which activity it starts next for each
 * starting situation. The situations are a fresh install, a chosen country with a logged-in
 * member, a venue deep link, and a failed first request that is retried once a server answers.
 * nextScreen waits for the first recorded start and consumes it. Each test then builds that next
 * activity from the returned intent when it continues the flow.
 */
package com.zaltalia.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.ViewIds;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.main.MainActivity;
import com.zaltalia.models.Country;
import com.zaltalia.venueDetail.VenueActivity;


import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Where SplashActivity sends the app when it starts. */
public class StartRoutesTest extends StandInTest {

    /**
     * peekNextStartedActivity only looks, so the wait does not consume the start. The following
     * getNextStartedActivity then returns and removes that same intent.
     */
    private static Intent nextScreen(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> expected, Intent intent) {
        // Compares by class name from the intent's component. This only works for explicit
        // intents; an implicit one has no component.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    private static void chooseGermany() {
        // Mode 0 is MODE_PRIVATE. The country is stored in the "prefs" file before the splash is
        // built, so it behaves as if a country had been chosen earlier.
        new PreferenceStore(app().getSharedPreferences("prefs", 0)).saveCountry(Country.GERMANY);
    }

    @Test
    public void freshInstallChoosesACountryThenShowsTheIntroPages() {
        Intent country = nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertScreen(CountryActivity.class, country);

        CountryActivity countries = Robolectric.buildActivity(CountryActivity.class, country).setup().get();
        LinearLayout buttons = countries.findViewById(R.id.country_layout);
        // The layout holds one child more than there are Country values. The click below uses
        // index 1, not index 0.
        assertEquals(Country.values().length, buttons.getChildCount() - 1);
        buttons.getChildAt(1).performClick();
        Intent intro = nextScreen(countries);
        assertScreen(IntroActivity.class, intro);

        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        ViewPager pager = introActivity.findViewById(ViewIds.introViewPager);
        // Five intro pages, so index 4 on the next line is the last one.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        // The link to all venues is shown on the last page.
        assertEquals(View.VISIBLE, introActivity.findViewById(ViewIds.toAllVenuesTextView).getVisibility());
    }

    @Test
    public void loggedInMemberGoesToTheMainScreen() {
        chooseGermany();
        logIn();
        assertScreen(MainActivity.class, nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void venueDeepLinkOpensThatVenue() {
        chooseGermany();
        // The venue id 12 is taken from the last path segment and must reach VenueActivity as the
        // "venueId" extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fitness.example/venues/12"));
        Intent venue = nextScreen(Robolectric.buildActivity(SplashActivity.class, link).setup().get());
        assertScreen(VenueActivity.class, venue);
        assertEquals(12, venue.getIntExtra("venueId", 0));
    }

    @Test
    public void failedSettingsRequestOffersARetryThatGoesOnOnceTheServerAnswers() throws Exception {
        // Nothing listens on the returned port yet, so the splash's first request fails and the
        // snackbar with a retry action appears.
        int port = pointAtNoServer();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.findViewById(android.support.design.R.id.snackbar_action) != null);

        // The server starts on the same port only after the failure, so the retry tap is the first
        // request that gets an answer.
        BackendServer late = new BackendServer().start(port);
        try {
            splash.findViewById(android.support.design.R.id.snackbar_action).performClick();
            assertScreen(CountryActivity.class, nextScreen(splash));
        } finally {
            // Stopped in finally so the port is released even when the assertion fails.
            late.stop();
        }
    }
}
