// Stand-in for the Google Maps SDK's UiSettings: the served play-services-maps is built on AndroidX
// fragments and this app on the support library, so the map runs as a plain stand-in here.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
