/*
 * Casts each incoming value to GoogleMap and passes it with the stored Quartet to
 * VenuesMapFragment.forwardMap. It then returns that same Quartet as the mapped value.
 */
package com.zaltalia.main.venues;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.functions.Function;

import org.javatuples.Quartet;

public final class GoogleMapForwarder implements Function {
  private final Quartet subject;

  public GoogleMapForwarder(Quartet subject) {
    this.subject = subject;
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Quartet target = subject;
    VenuesMapFragment.forwardMap(target, (GoogleMap) value);
    return target;
  }
}
