// Stand-in for Google Play services' LocationServices (play-services-location, not a dependency):
// Play services do not exist under Robolectric, so the fused location API hands on to Android's
// LocationManager, which a test feeds (e.g. ShadowLocationManager.setLastKnownLocation or
// simulateLocation) after granting the location permission.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            if (!client.hasConnectedApi(API)) {
                throw new IllegalStateException(
                        "GoogleApiClient is not connected yet, or was built without LocationServices.API");
            }
            LocationManager locationManager =
                    (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        }
    };

    private LocationServices() {
    }
}
