// Stand-in for the Google Maps SDK's GoogleMap: the served play-services-maps is built on AndroidX
// fragments and this app on the support library, so the map runs as a plain stand-in here. It
// draws nothing; it keeps markers, camera, settings and listeners.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a {@link MapView} or {@link SupportMapFragment} stand-in. Besides the SDK members the
 * app calls, it has members for tests, marked "stand-in only": {@link #getMarkers()} lists the pins
 * shown, and {@link #clickMarker}, {@link #clickInfoWindow} and {@link #clickMap} tap the map the
 * way a user would, calling the listeners the app registered. The camera is read through the SDK's
 * {@link #getCameraPosition()}.
 */
public final class GoogleMap {

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final int TILE_SIZE_DP = 256;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final View mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Marker.InfoWindowHost infoWindows = new Marker.InfoWindowHost() {
        @Override
        public void showInfoWindow(Marker marker) {
            if (markers.contains(marker)) {
                infoWindowMarker = marker;
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (infoWindowMarker == marker) {
                infoWindowMarker = null;
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker;
        }
    };

    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = MIN_ZOOM;
    private LatLngBounds cameraTargetBounds;
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedCallback mapLoadedCallback;

    /** The map of the given (plain) map view; apps get it through getMapAsync. */
    GoogleMap(View mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(infoWindows, options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** The stand-in does not animate: the camera is at its end position when this returns. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(cameraTarget, cameraZoom);
    }

    /** Keeps the camera target inside the bounds from now on (null lifts the limit). */
    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        cameraTargetBounds = bounds;
        cameraTarget = limitTarget(cameraTarget);
    }

    /** As in the SDK, enabling needs a location permission, else SecurityException. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !hasLocationPermission()) {
            throw new SecurityException(
                    "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * The stand-in map counts as loaded once its view has been laid out with a size; the callback
     * then runs once, posted to the main looper.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (callback == null) {
            return;
        }
        if (hasSize()) {
            postMapLoaded();
        } else {
            mapView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (hasSize()) {
                        v.removeOnLayoutChangeListener(this);
                        postMapLoaded();
                    }
                }
            });
        }
    }

    /** Stand-in only (not in the Maps SDK), for tests: the markers shown, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Stand-in only (not in the Maps SDK), for tests: a tap on a shown marker. The app's
     * OnMarkerClickListener runs; unless it returns true, the SDK's default follows: the camera
     * centres on the marker, and its info window opens if it has a title (any other one closes).
     */
    public void clickMarker(Marker marker) {
        requireShown(marker);
        OnMarkerClickListener listener = markerClickListener;
        if (listener != null && listener.onMarkerClick(marker)) {
            return;
        }
        cameraTarget = limitTarget(marker.getPosition());
        infoWindowMarker = marker.getTitle() != null ? marker : null;
    }

    /**
     * Stand-in only (not in the Maps SDK), for tests: a tap on the open info window of a marker
     * (open it with {@link #clickMarker} first). The app's OnInfoWindowClickListener runs.
     */
    public void clickInfoWindow(Marker marker) {
        requireShown(marker);
        if (infoWindowMarker != marker) {
            throw new IllegalStateException("The info window of " + marker + " is not open");
        }
        OnInfoWindowClickListener listener = infoWindowClickListener;
        if (listener != null) {
            listener.onInfoWindowClick(marker);
        }
    }

    /**
     * Stand-in only (not in the Maps SDK), for tests: a tap on the map away from any marker. An
     * open info window closes and the app's OnMapClickListener runs.
     */
    public void clickMap(LatLng latLng) {
        infoWindowMarker = null;
        OnMapClickListener listener = mapClickListener;
        if (listener != null) {
            listener.onMapClick(latLng);
        }
    }

    private void requireShown(Marker marker) {
        if (!markers.contains(marker)) {
            throw new IllegalArgumentException(marker + " is not on this map");
        }
    }

    private void postMapLoaded() {
        mainHandler.post(() -> {
            OnMapLoadedCallback callback = mapLoadedCallback;
            mapLoadedCallback = null;
            if (callback != null) {
                callback.onMapLoaded();
            }
        });
    }

    private boolean hasSize() {
        return mapView.getWidth() > 0 && mapView.getHeight() > 0;
    }

    private boolean hasLocationPermission() {
        Context context = mapView.getContext();
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void applyCamera(CameraUpdate update) {
        if (update.bounds == null) {
            cameraTarget = limitTarget(update.target);
            cameraZoom = limitZoom(update.zoom);
            return;
        }
        if (!hasSize()) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size"
                    + " can't be 0. Most likely, layout has not yet occured for the map view.");
        }
        float density = mapView.getResources().getDisplayMetrics().density;
        double widthDp = Math.max(1, mapView.getWidth() - 2 * update.padding) / density;
        double heightDp = Math.max(1, mapView.getHeight() - 2 * update.padding) / density;
        cameraTarget = limitTarget(update.bounds.getCenter());
        cameraZoom = limitZoom(zoomToFit(update.bounds, widthDp, heightDp));
    }

    /** The largest Web-Mercator zoom at which the bounds fit into the given size. */
    private static float zoomToFit(LatLngBounds bounds, double widthDp, double heightDp) {
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360;
        }
        double latSpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        double zoomX = lngSpan == 0 ? MAX_ZOOM : log2(widthDp * 360 / (TILE_SIZE_DP * lngSpan));
        double zoomY = latSpan == 0 ? MAX_ZOOM : log2(heightDp * 2 * Math.PI / (TILE_SIZE_DP * latSpan));
        return (float) Math.min(zoomX, zoomY);
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    private static float limitZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private LatLng limitTarget(LatLng target) {
        LatLngBounds bounds = cameraTargetBounds;
        if (bounds == null || bounds.contains(target)) {
            return target;
        }
        double lat = Math.max(bounds.southwest.latitude, Math.min(bounds.northeast.latitude, target.latitude));
        double lng = target.longitude;
        if (!bounds.contains(new LatLng(lat, lng))) {
            double toWest = angle(lng, bounds.southwest.longitude);
            double toEast = angle(lng, bounds.northeast.longitude);
            lng = toWest <= toEast ? bounds.southwest.longitude : bounds.northeast.longitude;
        }
        return new LatLng(lat, lng);
    }

    private static double angle(double a, double b) {
        double d = Math.abs(a - b) % 360;
        return d > 180 ? 360 - d : d;
    }
}
