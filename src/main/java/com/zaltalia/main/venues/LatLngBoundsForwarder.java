/*
 * Casts each incoming value to LatLngBounds and passes it with the stored Observable to
 * VenuesMapFragment.forwardLatLngBounds. It returns that Observable; a value of any other type
 * fails the cast with ClassCastException.
 */
package com.zaltalia.main.venues;

import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class LatLngBoundsForwarder implements Function {
  private final Observable source;

  public LatLngBoundsForwarder(Observable source) {
    this.source = source;
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Observable observable = source;
    VenuesMapFragment.forwardLatLngBounds(observable, (LatLngBounds) value);
    return observable;
  }
}
