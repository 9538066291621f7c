/*
 * Casts each incoming value to GoogleMap and passes it with the stored Triplet to
 * VenuesMapFragment.forwardMapToProcessor. It returns that Triplet, so every emission maps to one
 * shared tuple.
 */
package com.zaltalia.main.venues;

import io.reactivex.functions.Function;

import org.javatuples.Triplet;

public final class GoogleMapProcessorForwarder implements Function {
  private final Triplet processor;

  public GoogleMapProcessorForwarder(Triplet processor) {
    this.processor = processor;
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Triplet target = processor;
    VenuesMapFragment.forwardMapToProcessor(target, (com.google.android.gms.maps.GoogleMap) value);
    return target;
  }
}
