package com.zaltalia.venues;

import android.Manifest;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.zaltalia.R;
import com.zaltalia.main.MainActivity;
import com.zaltalia.main.venues.VenuesFragment;
import com.zaltalia.main.venues.VenuesListFragment;
import com.zaltalia.main.venues.VenuesMapFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.zaltalia.StandInTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** The main screen opened on its venues tab, with reads of the map's pins and the list's rows. */
final class VenuesTab {

    final MainActivity main;
    final VenuesFragment venues;
    final VenuesMapFragment mapFragment;
    final VenuesListFragment listFragment;
    final GoogleMap map;

    private VenuesTab(MainActivity main) {
        this.main = main;
        ((BottomNavigationView) main.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.tab_venues);
        venues = (VenuesFragment) main.getSupportFragmentManager().findFragmentByTag("VENUES");
        mapFragment = (VenuesMapFragment) venues.getChildFragmentManager().findFragmentById(R.id.venues_fragment_map);
        listFragment = (VenuesListFragment) venues.getChildFragmentManager().findFragmentById(R.id.venues_fragment_list);
        GoogleMap[] ready = new GoogleMap[1];
        mapFragment.getMapAsync(googleMap -> ready[0] = googleMap);
        waitUntil(() -> ready[0] != null);
        map = ready[0];
    }

    /** Location permission granted (the app asks for it when the map opens); no location unless fed. */
    static VenuesTab open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return openAsking();
    }

    /** Without the location permission: the app's request for it waits for an answer. */
    static VenuesTab openAsking() {
        touchMode();
        return new VenuesTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** As on a phone a finger starts: a cleared search field does not take the focus back. */
    static void touchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /** Venue pins carry no title; city pins are titled "Venues in <city>". */
    List<Marker> venuePins() {
        List<Marker> pins = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            if (marker.getTitle() == null) {
                pins.add(marker);
            }
        }
        return pins;
    }

    Marker cityPin(String city) {
        for (Marker marker : map.getMarkers()) {
            if (("Venues in " + city).equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    Marker venuePinAt(double latitude, double longitude) {
        for (Marker marker : venuePins()) {
            if (marker.getPosition().latitude == latitude && marker.getPosition().longitude == longitude) {
                return marker;
            }
        }
        return null;
    }

    void waitForVenuePins(int count) {
        waitUntil(() -> venuePins().size() == count);
    }

    /** The toolbar's map/list switch. */
    void switchMapList() {
        Toolbar toolbar = main.findViewById(R.id.venues_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_switch_map_list, 0);
    }

    RecyclerView list() {
        return listFragment.getView().findViewById(R.id.list);
    }

    /** The titles of the rows laid out in the list. */
    List<String> listedVenues() {
        List<String> names = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.listitem_venue_title)).getText().toString());
        }
        return names;
    }

    View row(String venueName) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (venueName.equals(((TextView) row.findViewById(R.id.listitem_venue_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(venueName + " is not listed");
    }
}
