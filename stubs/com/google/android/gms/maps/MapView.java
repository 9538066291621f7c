// Stand-in for the Google Maps SDK's MapView: the served play-services-maps is built on AndroidX
// fragments and this app on the support library, so the map runs as a plain stand-in here. The
// view is an empty FrameLayout; its GoogleMap keeps state but draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * As in the SDK, the map exists once {@link #onCreate} has run, and {@link #getMapAsync} hands it
 * to the callback on the main looper from then on.
 */
public class MapView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        deliverMap();
    }

    // The stand-in draws nothing, so it has nothing to resume, pause or release.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        pendingCallbacks.add(callback);
        deliverMap();
    }

    private void deliverMap() {
        final GoogleMap readyMap = map;
        if (readyMap == null) {
            return;
        }
        for (final OnMapReadyCallback callback : pendingCallbacks) {
            mainHandler.post(() -> callback.onMapReady(readyMap));
        }
        pendingCallbacks.clear();
    }
}
