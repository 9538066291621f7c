package com.zaltalia.main.venues;

import com.google.android.gms.maps.c_2;

import d.b.b0.n;

import h.a.b_2;

public final class GoogleMapSubjectForwarder implements n {
  private final b_2 subject;

  /**
   * Keeps the subject to pass along on each call.
   */
  public GoogleMapSubjectForwarder(b_2 subject) {
    this.subject = subject;
  }

  @Override
  public final Object a(Object value) throws Exception {
    b_2 target = subject;
    VenuesMapFragment.forwardMapToSubject(target, (c_2) value);
    return target;
  }
}
