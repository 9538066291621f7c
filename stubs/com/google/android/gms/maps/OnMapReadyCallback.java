// Stand-in for the Google Maps SDK's OnMapReadyCallback: the served play-services-maps is built on
// AndroidX fragments and this app on the support library, so the map runs as a plain stand-in here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
