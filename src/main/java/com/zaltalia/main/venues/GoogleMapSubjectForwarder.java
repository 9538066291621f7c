/*
 * Casts each incoming value to GoogleMap and passes it with the stored Quintet to
 * VenuesMapFragment.forwardMapToSubject. It returns that Quintet, so every emission maps to the
 * same tuple.
 */
package com.zaltalia.main.venues;

import com.google.android.gms.maps.GoogleMap;

import io.reactivex.functions.Function;

import org.javatuples.Quintet;

public final class GoogleMapSubjectForwarder implements Function {
  private final Quintet subject;

  public GoogleMapSubjectForwarder(Quintet subject) {
    this.subject = subject;
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Quintet target = subject;
    VenuesMapFragment.forwardMapToSubject(target, (GoogleMap) value);
    return target;
  }
}
