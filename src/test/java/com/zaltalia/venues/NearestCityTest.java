/*
 * Checks which city the venues tab shows first on a fresh install, depending on whether a device
 * location can be used. Before each test, a GPS last-known location near Hamburg is fed into the
 * shadow LocationManager. With the permission granted, the map shows Hamburg's venues and a pin
 * for the other city. When the permission dialog is answered with a refusal, the country's
 * fallback city is shown instead.
 */
package com.zaltalia.venues;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.karumi.dexter.DexterActivity;
import com.zaltalia.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first city of a fresh install: the nearest one when a location is known. */
@Config(qualifiers = "w400dp-h1400dp")
public class NearestCityTest extends StandInTest {

    @Before
    public void feedALocationNearHamburg() {
        // Set up before any test builds the activity, so the location is already there when the
        // map asks for it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(53.56);
        location.setLongitude(9.98);
        location.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void withALocationTheNearestCityIsChosen() {
        VenuesTab tab = VenuesTab.open();
        // Two venue pins means Hamburg's venues are shown.
        tab.waitForVenuePins(2);
        assertNotNull(tab.venuePinAt(53.545, 9.935));
        // The city not being shown keeps a city pin, so a Berlin pin confirms that Berlin was not
        // chosen.
        assertNotNull(tab.cityPin("Berlin"));
        assertTrue(tab.map.isMyLocationEnabled());
    }

    @Test
    public void whenTheLocationIsRefusedTheCountrysFallbackCityIsChosen() {
        // No permission is granted here, so opening the map starts the Dexter permission activity,
        // which is read on the next line.
        VenuesTab tab = VenuesTab.openAsking();
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dialog = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        String[] asked = shadowOf(dialog).getLastRequestedPermission().requestedPermissions;
        // The refusal is delivered with the same request code and permissions the dialog asked
        // for, as the platform would.
        dialog.onRequestPermissionsResult(shadowOf(dialog).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_DENIED});

        // Six venue pins and a Hamburg city pin show that Berlin, the fallback, was chosen.
        tab.waitForVenuePins(6);
        assertNotNull(tab.cityPin("Hamburg"));
        assertFalse(tab.map.isMyLocationEnabled());
    }
}
