/*
 * Casts each incoming value to CameraUpdate and passes it, with the Observable captured at
 * construction, to VenuesMapFragment.forwardCameraUpdate. It then returns the captured Observable
 * unchanged, whatever the call does.
 */
package com.zaltalia.main.venues;

import com.google.android.gms.maps.CameraUpdate;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class CameraUpdateForwarder implements Function {
  private final Observable source;

  public CameraUpdateForwarder(Observable source) {
    this.source = source;
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Observable observable = source;
    VenuesMapFragment.forwardCameraUpdate(observable, (CameraUpdate) value);
    return observable;
  }
}
