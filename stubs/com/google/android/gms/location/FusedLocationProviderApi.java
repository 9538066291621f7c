// Stand-in for Google Play services' FusedLocationProviderApi (play-services-location, not a
// dependency): Play services do not exist under Robolectric, so the fused location provider is
// replaced by Android's LocationManager, which a test feeds (ShadowLocationManager).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    /**
     * The most recent last-known location of the enabled LocationManager providers, or null if
     * there is none. Throws IllegalStateException unless the client is connected with
     * {@link LocationServices#API}.
     */
    Location getLastLocation(GoogleApiClient client);
}
