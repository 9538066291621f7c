package com.zaltalia.main.venues;

import com.google.android.gms.maps.model.LatLngBounds;

import d.b.b0.n;
import d.b.l;

public final class LatLngBoundsForwarder implements n {
  private final l source;

  /**
   * Keeps the observable to pass along on each call.
   */
  public LatLngBoundsForwarder(l source) {
    this.source = source;
  }

  @Override
  public final Object a(Object value) throws Exception {
    l observable = source;
    VenuesMapFragment.forwardLatLngBounds(observable, (LatLngBounds) value);
    return observable;
  }
}
