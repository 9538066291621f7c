/*
 * One-shot global-layout listener for the activity's map view. After the first layout pass it
 * moves the given GoogleMap to a fixed coordinate at zoom 14 and pushes a value built from the map
 * into the activity's detailStateSubject. If either step throws IllegalStateException, only the
 * push is retried, from the map's loaded callback, and the camera move is not repeated.
 */
package com.zaltalia.courseDetail;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import timber.log.Timber;

class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CourseActivity activity;
    final GoogleMap mapCallback;

    MapLayoutListener(CourseActivity courseActivity, GoogleMap mapHandle) {
        this.activity = courseActivity;
        this.mapCallback = mapHandle;
    }

    @Override
    public void onGlobalLayout() {
        Timber.d("onGlobalLayout");
        // Removed first so later layout passes do not repeat the work. Below API 16 only the older
        // removeGlobalOnLayoutListener exists.
        if (Build.VERSION.SDK_INT < 16) {
            this.activity.map.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.activity.map.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        try {
            // Zoom 14 is applied together with the target in one camera update.
            this.mapCallback.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.5006473d, 13.4210143d), 14.0f));
            this.activity.detailStateSubject.onNext(b.b.a.c.b_2.c(this.mapCallback));
        } catch (IllegalStateException unused) {
            // The map is not ready yet, so publish it once it has loaded.
            final GoogleMap mapHandle = this.mapCallback;
            // Runs once the map reports it has loaded. It publishes from the same map, so
            // subscribers still get exactly one value from this listener.
            mapHandle.setOnMapLoadedCallback(() -> {
                Timber.d("onMapLoaded");
                activity.detailStateSubject.onNext(b.b.a.c.b_2.c(mapHandle));
            });
        }
    }
}
