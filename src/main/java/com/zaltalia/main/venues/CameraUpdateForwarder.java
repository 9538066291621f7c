package com.zaltalia.main.venues;

import com.google.android.gms.maps.a_2;

import d.b.b0.n;
import d.b.l;

public final class CameraUpdateForwarder implements n {
  private final l source;

  /**
   * Keeps the observable to pass along on each call.
   */
  public CameraUpdateForwarder(l source) {
    this.source = source;
  }

  @Override
  public final Object a(Object value) throws Exception {
    l observable = source;
    VenuesMapFragment.forwardCameraUpdate(observable, (a_2) value);
    return observable;
  }
}
