/*
 * Checks the venues tab of the main screen through the VenuesTab helper, starting in the stub
 * backend's default city, Berlin. The tests cover six venue pins and the list, a tap on a city pin
 * that switches to that city, and a venue pin that opens a sheet leading to VenueActivity. They
 * also cover the toolbar actions and the QR button, and a retry snackbar when no server answers.
 * Pin lookups match exact coordinates, and started activities are read from the main activity's
 * shadow.
 */
package com.zaltalia.venues;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.maps.model.Marker;
import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.filter.FilterActivity;
import com.zaltalia.main.CheckinTutorialActivity;
import com.zaltalia.venueDetail.VenueActivity;
import com.zaltalia.views.MapVenueSheetView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The venues tab: the chosen city's venues on the map and in the list, city and venue pins. */
@Config(qualifiers = "w400dp-h1400dp")
public class VenuesTabTest extends StandInTest {

    private static final List<String> BERLIN = Arrays.asList("Yoga Loft Mitte", "Iron Works Gym",
            "Spin City Kreuzberg", "Aqua Club Friedrichshain", "Boulder Base", "Premium Club Moabit");

    /**
     * Searches only the direct children of the map fragment's root view. The cast assumes that
     * root is a ViewGroup, and the method throws AssertionError if no sheet is there.
     */
    private static MapVenueSheetView sheet(VenuesTab tab) {
        View mapView = tab.mapFragment.getView();
        for (int i = 0; i < ((android.view.ViewGroup) mapView).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) mapView).getChildAt(i);
            if (child instanceof MapVenueSheetView) {
                return (MapVenueSheetView) child;
            }
        }
        throw new AssertionError("no venue sheet");
    }

    @Test
    public void venuesOfTheChosenCityShowAsPinsAndAsList() {
        VenuesTab tab = VenuesTab.open();
        tab.waitForVenuePins(6);
        assertNotNull(tab.venuePinAt(52.548, 13.359));
        assertNotNull(tab.cityPin("Hamburg"));
        // The chosen city gets no city pin; only other cities do.
        assertNull(tab.cityPin("Berlin"));

        tab.switchMapList();
        waitUntil(() -> tab.listedVenues().size() == 6);
        assertEquals(new HashSet<>(BERLIN), new HashSet<>(tab.listedVenues()));
        // Switching to the list hides the map fragment's view entirely, not just behind the list.
        assertEquals(View.GONE, tab.mapFragment.getView().getVisibility());
    }

    @Test
    public void tappingACityPinShowsThatCitysVenues() {
        VenuesTab tab = VenuesTab.open();
        tab.waitForVenuePins(6);
        Marker hamburg = tab.cityPin("Hamburg");
        tab.map.clickMarker(hamburg);
        // The switch to Hamburg is made through the pin's info window, reached by clicking the
        // marker first.
        tab.map.clickInfoWindow(hamburg);

        tab.waitForVenuePins(2);
        assertNotNull(tab.venuePinAt(53.584, 10.011));
        assertNotNull(tab.cityPin("Berlin"));
        tab.switchMapList();
        // Waits on the set of titles, since the row order is not checked.
        waitUntil(() -> new HashSet<>(tab.listedVenues()).equals(new HashSet<>(Arrays.asList("Harbour Yoga", "Alster Boxing"))));
    }

    @Test
    public void tappingAVenuePinShowsItsSheetWhichOpensTheVenue() {
        VenuesTab tab = VenuesTab.open();
        tab.waitForVenuePins(6);
        MapVenueSheetView sheet = sheet(tab);
        // The sheet is already in the map view before any pin is tapped, but hidden.
        assertEquals(View.GONE, sheet.getVisibility());

        tab.map.clickMarker(tab.venuePinAt(52.548, 13.359));
        waitUntil(() -> sheet.getVisibility() == View.VISIBLE);
        assertEquals("Iron Works Gym", sheet.mTitle.getText().toString());
        sheet.performClick();
        waitUntil(() -> shadowOf(tab.main).peekNextStartedActivity() != null);
        Intent venue = shadowOf(tab.main).getNextStartedActivity();
        assertEquals(VenueActivity.class.getName(), venue.getComponent().getClassName());
        // Iron Works Gym, at these coordinates, is expected to open as venue 12.
        assertEquals(12, venue.getIntExtra("venueId", 0));

        // A tap on the map at the pin's own position hides the sheet again.
        tab.map.clickMap(tab.venuePinAt(52.548, 13.359).getPosition());
        waitUntil(() -> sheet.getVisibility() == View.GONE);
    }

    private static long venueRefreshHits() {
        // Counts every Google Analytics hit with a "Partners" value, so the count works as a
        // before-and-after difference.
        return GoogleAnalytics.getInstance(app()).getHits().stream().filter(hit -> hit.containsValue("Partners")).count();
    }

    @Test
    public void toolbarRefreshIsTrackedFilterOpensTheFilterAndQrTakesALoggedOutUserToTheTutorial() {
        VenuesTab tab = VenuesTab.open();
        tab.waitForVenuePins(6);
        Toolbar toolbar = tab.main.findViewById(R.id.venues_toolbar);
        // A baseline is taken first because opening the tab may already have sent such hits.
        long refreshes = venueRefreshHits();
        toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0);
        waitUntil(() -> venueRefreshHits() == refreshes + 1);

        toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        waitUntil(() -> shadowOf(tab.main).peekNextStartedActivity() != null);
        Intent filter = shadowOf(tab.main).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        // Defaults to true when the extra is missing, so the test passes only if the filter is
        // opened with the start-time slider explicitly off.
        assertFalse(filter.getBooleanExtra("showStarttimeSlider", true));

        // The user was never logged in here, so the QR button leads to the check-in tutorial.
        tab.main.findViewById(R.id.qr_button).performClick();
        waitUntil(() -> shadowOf(tab.main).peekNextStartedActivity() != null);
        assertEquals(CheckinTutorialActivity.class.getName(),
                shadowOf(tab.main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerOffersARetryThatLoadsTheVenuesOnceItAnswers() throws Exception {
        // The tab is opened while nothing listens on this port, so the venue request fails and the
        // snackbar offers a retry.
        int port = pointAtNoServer();
        VenuesTab tab = VenuesTab.open();
        waitUntil(() -> tab.main.findViewById(android.support.design.R.id.snackbar_action) != null);

        BackendServer late = new BackendServer().start(port);
        try {
            tab.main.findViewById(android.support.design.R.id.snackbar_action).performClick();
            tab.waitForVenuePins(6);
            // The snackbar is gone once the retried load succeeds.
            waitUntil(() -> tab.main.findViewById(android.support.design.R.id.snackbar_text) == null);
        } finally {
            // Stopped in finally so the port is freed even if a wait or assertion fails.
            late.stop();
        }
    }
}
