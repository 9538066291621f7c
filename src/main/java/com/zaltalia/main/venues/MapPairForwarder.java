/*
 * Casts each incoming value to GoogleMap and passes it with the stored support Pair to
 * VenuesMapFragment.forwardMapPair. It returns that Pair as the mapped result.
 */
package com.zaltalia.main.venues;

import android.support.v4.util.Pair;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.functions.Function;

public final class MapPairForwarder implements Function {
  private final Pair pair;

  public MapPairForwarder(Pair pair) {
    this.pair = pair;
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Pair target = pair;
    VenuesMapFragment.forwardMapPair(target, (GoogleMap) value);
    return target;
  }
}
