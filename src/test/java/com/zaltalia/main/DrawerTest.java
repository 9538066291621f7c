/*
 * Exercises the main screen's navigation drawer: the intent each menu item starts, the country and
 * logout dialogs, and the views that switch between logged-in and logged-out. open performs a menu
 * action and returns the started intent, failing with the item's resource name when none was
 * started. idle runs the main looper so dialog fragments are added and their clicks take effect
 * before the next lookup. Dialogs are found by their fragment tags, "country" and "logout".
 * assertVisible checks that exactly one view of each logged-in/logged-out pair is visible.
 */
package com.zaltalia.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.zaltalia.DebugActivity;
import com.zaltalia.R;
import com.zaltalia.data.TokenStore;
import com.zaltalia.login.LoginActivity;
import com.zaltalia.login.WebActivity;
import com.zaltalia.models.Country;
import com.zaltalia.views.NavigationDrawer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends MainScreenTestBase {

    @Test
    public void everyItemDoesItsAction() {
        ApplicationInfo info = app().getApplicationInfo();
        // Debuggable makes the debug item visible, which this test checks further down.
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Registers an app that handles text/plain ACTION_SEND, so the email item has something to
        // resolve its intent to.
        installMailApp();
        MainActivity main = launchMain();
        NavigationDrawer drawer = main.findViewById(R.id.main_nav_drawer);
        // The account and FAQ links are built from the backend's web base, while terms and privacy
        // use fixed addresses.
        String web = backend.url() + "/web/";

        assertEquals(Uri.parse(web + "login"), open(main, drawer, R.id.nav_visit_account).getData());
        assertEquals(Uri.parse("https://www.fitness.example/de/agb"), open(main, drawer, R.id.nav_terms_conditions).getData());
        assertEquals(Uri.parse("https://www.fitness.example/de/datenschutz"), open(main, drawer, R.id.nav_privacy_policy).getData());
        assertEquals(Uri.parse(web + "faq"), open(main, drawer, R.id.nav_faq).getData());

        assertEquals("support@fitness.example", drawer.getMenu().findItem(R.id.nav_email).getTitle().toString());
        Intent mail = open(main, drawer, R.id.nav_email);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@fitness.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        Intent dial = open(main, drawer, R.id.nav_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+49 30 1234567"), dial.getData());

        assertTrue(drawer.getMenu().findItem(R.id.nav_debug_mode).isVisible());
        assertEquals(DebugActivity.class.getName(), open(main, drawer, R.id.nav_debug_mode).getComponent().getClassName());

        drawer.getMenu().performIdentifierAction(R.id.nav_country, 0);
        idle();
        // The dialog fragment exists only after the looper has run the pending transaction, hence
        // the idle above.
        DialogFragment countryDialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("country");
        assertTrue(countryDialog instanceof CountryDialog);
        ((AlertDialog) countryDialog.getDialog()).getListView().performItemClick(null, Country.FRANCE.ordinal(), 0);
        idle();
        assertEquals(Country.FRANCE.getId(), app().getSharedPreferences("prefs", 0).getInt("country", 0));
    }

    @Test
    public void logOutReturnsToTheLoggedOutState() {
        MainActivity main = launchMain();
        NavigationDrawer drawer = main.findViewById(R.id.main_nav_drawer);
        assertVisible(main, true);

        // Logging out goes through a confirmation dialog; the positive button is what clears the
        // session.
        drawer.getLogOutView().performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("logout");
        assertTrue(dialog instanceof LogoutDialog);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(TokenStore.AuthState.LOGGED_OUT, main.tokenStore.getAuthState().blockingGet());
        // The saved token under user_token_v2 must be removed too, not only the in-memory state.
        assertNull(app().getSharedPreferences("prefs", 0).getString("user_token_v2", null));
        assertVisible(main, false);
        assertFalse(drawer.getMenu().findItem(R.id.nav_visit_account).isVisible());

        // In the logged-out layout, login opens LoginActivity and register opens WebActivity.
        drawer.getLoginView().performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        drawer.getRegisterView().performClick();
        assertEquals(WebActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void cancellingTheLogOutKeepsTheMember() {
        MainActivity main = launchMain();
        ((NavigationDrawer) main.findViewById(R.id.main_nav_drawer)).getLogOutView().performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("logout");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        assertEquals(TokenStore.AuthState.LOGGED_IN, main.tokenStore.getAuthState().blockingGet());
        assertVisible(main, true);
    }

    @Test
    public void debugItemIsHiddenInAReleaseBuild() {
        // This test does not set FLAG_DEBUGGABLE, so the debug item must stay hidden.
        MainActivity main = launchMain();
        NavigationDrawer drawer = main.findViewById(R.id.main_nav_drawer);
        assertFalse(drawer.getMenu().findItem(R.id.nav_debug_mode).isVisible());
    }

    @Test
    public void keepingTheCountryKeepsTheMemberLoggedIn() {
        MainActivity main = launchMain();
        NavigationDrawer drawer = main.findViewById(R.id.main_nav_drawer);
        drawer.getMenu().performIdentifierAction(R.id.nav_country, 0);
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("country");
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, Country.GERMANY.ordinal(), 0);
        idle();
        assertEquals(TokenStore.AuthState.LOGGED_IN, main.tokenStore.getAuthState().blockingGet());

        drawer.getMenu().performIdentifierAction(R.id.nav_country, 0);
        idle();
        dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("country");
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, Country.SPAIN.ordinal(), 0);
        idle();
        assertEquals(TokenStore.AuthState.LOGGED_OUT, main.tokenStore.getAuthState().blockingGet());
        assertVisible(main, false);
    }

    /**
     * A miss names the item by its resource entry name instead of letting the caller fail on a
     * null intent.
     */
    private static Intent open(MainActivity main, NavigationDrawer drawer, int itemId) {
        drawer.getMenu().performIdentifierAction(itemId, 0);
        Intent started = nextStarted(main);
        if (started == null) {
            throw new AssertionError("nothing started for " + main.getResources().getResourceEntryName(itemId));
        }
        return started;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertVisible(MainActivity main, boolean loggedIn) {
        // Each pair is checked both ways, so both visible or both hidden fails.
        assertEquals(loggedIn, main.findViewById(R.id.nav_logged_in_layout).getVisibility() == View.VISIBLE);
        assertEquals(!loggedIn, main.findViewById(R.id.nav_logged_out_layout).getVisibility() == View.VISIBLE);
        NavigationDrawer drawer = main.findViewById(R.id.main_nav_drawer);
        assertEquals(loggedIn, drawer.getHeaderView(0).findViewById(R.id.nav_logged_in_header).getVisibility() == View.VISIBLE);
        assertEquals(!loggedIn, drawer.getHeaderView(0).findViewById(R.id.nav_logged_out_header).getVisibility() == View.VISIBLE);
    }

    /**
     * Builds a ResolveInfo with a package and class name and registers it for a text/plain
     * ACTION_SEND intent in the shadow package manager.
     */
    private static void installMailApp() {
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "example.mail";
        mailApp.activityInfo.name = "example.mail.Compose";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mailApp);
    }
}
