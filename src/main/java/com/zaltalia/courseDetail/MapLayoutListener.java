package com.zaltalia.courseDetail;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.b_2;
import com.google.android.gms.maps.c_2;
import com.google.android.gms.maps.model.LatLng;

import j.a.a_2;

class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CourseActivity activity;
    final c_2 mapCallback;

    MapLayoutListener(CourseActivity courseActivity, c_2 mapHandle) {
        this.activity = courseActivity;
        this.mapCallback = mapHandle;
    }

    @Override
    public void onGlobalLayout() {
        a_2.a("onGlobalLayout");
        // The listener removes itself first, so the camera move and publish run only once per
        // registration; removeOnGlobalLayoutListener exists only from API 16.
        if (Build.VERSION.SDK_INT < 16) {
            this.activity.map.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.activity.map.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        try {
            this.mapCallback.b(b_2.a(new LatLng(52.5006473d, 13.4210143d), 14.0f));
            this.activity.detailStateSubject.onNext(b.b.a.c.b_2.c(this.mapCallback));
        } catch (IllegalStateException unused) {
            // The map is not ready yet, so publish it once it has loaded.
            final c_2 mapHandle = this.mapCallback;
            mapHandle.a(() -> {
                a_2.a("onMapLoaded");
                activity.detailStateSubject.onNext(b.b.a.c.b_2.c(mapHandle));
            });
        }
    }
}
