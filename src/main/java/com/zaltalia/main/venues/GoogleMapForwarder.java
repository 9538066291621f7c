package com.zaltalia.main.venues;

import com.google.android.gms.maps.c_2;

import d.b.b0.n;

import h.a.a_2;

public final class GoogleMapForwarder implements n {
  private final a_2 subject;

  /**
   * Keeps the subject to pass along on each call.
   */
  public GoogleMapForwarder(a_2 subject) {
    this.subject = subject;
  }

  @Override
  public final Object a(Object value) throws Exception {
    a_2 target = subject;
    VenuesMapFragment.forwardMap(target, (c_2) value);
    return target;
  }
}
