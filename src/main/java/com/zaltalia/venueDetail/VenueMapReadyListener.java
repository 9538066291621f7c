/*
 * One-shot layout listener. On the first global layout of the activity's map container, it
 * unregisters itself, centres the GoogleMap on a fixed point at zoom 14 and emits the map on the
 * activity's venueSubject. If moving the camera throws IllegalStateException, the emission waits
 * for the map-loaded callback instead.
 */
package com.zaltalia.venueDetail;

import android.os.Build;
import android.view.ViewTreeObserver;

import b.b.a.c.b_2;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import timber.log.Timber;

class VenueMapReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final GoogleMap mapCallback;
  final VenueActivity activity;

  VenueMapReadyListener(VenueActivity activity, GoogleMap mapCallback) {
    this.activity = activity;
    this.mapCallback = mapCallback;
  }

  @Override
  public void onGlobalLayout() {
    Timber.d("onGlobalLayout");
    // The removeOnGlobalLayoutListener name exists only from API 16 (Jelly Bean); older releases
    // need the deprecated spelling.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      //noinspection deprecation
      activity.binding.mapContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    } else {
      activity.binding.mapContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    try {
      mapCallback.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.500_647_3, 13.421_014_3), 14));
      activity.venueSubject.onNext(b_2.c(mapCallback));
    } catch (IllegalStateException e) {
      // the map is not laid out yet, so wait until it has loaded
      mapCallback.setOnMapLoadedCallback(() -> {
        Timber.d("onMapLoaded");
        activity.venueSubject.onNext(b_2.c(mapCallback));
      });
    }
  }
}
