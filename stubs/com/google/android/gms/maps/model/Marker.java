// Stand-in for the Google Maps SDK's Marker: the served play-services-maps is built on AndroidX
// fragments and this app on the support library, so the map runs as a plain stand-in here.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * A pin on a {@link GoogleMap} stand-in. It keeps its position, title, icon, z-index and tag; the
 * map it sits on keeps which info window is open.
 */
public final class Marker {

    private final InfoWindowHost host;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float zIndex;
    private Object tag;

    /** How a marker reaches its map's single open info window; implemented by the stand-in map. */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    /** Built by the stand-in {@link GoogleMap#addMarker}; apps get markers from there. */
    public Marker(InfoWindowHost host, MarkerOptions options) {
        this.host = host;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Stand-in only (not in the Maps SDK), for tests: the icon last set. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }

    @Override
    public String toString() {
        return "Marker{position=" + position + ", title=" + title + ", tag=" + tag + "}";
    }
}
