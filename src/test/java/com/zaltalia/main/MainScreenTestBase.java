package com.zaltalia.main;

import android.content.Intent;

import com.zaltalia.StandInTest;
import com.zaltalia.onboarding.SplashActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone does (the launcher's SplashActivity) and follows it to the main screen.
 */
public abstract class MainScreenTestBase extends StandInTest {

    protected ActivityController<MainActivity> controller;

    @Before
    public void chooseCountry() {
        // the country a member chose on CountryActivity (filter2/PreferenceStore.saveCountry: GERMANY)
        app().getSharedPreferences("prefs", 0).edit().putInt("country", 1).commit();
    }

    /** Logs the member in, then Splash → MainActivity. */
    protected MainActivity launchMain() {
        logIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        settle();
        return controller.get();
    }

    protected static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
