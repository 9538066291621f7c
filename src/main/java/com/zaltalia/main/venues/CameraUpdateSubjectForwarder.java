package com.zaltalia.main.venues;

import com.google.android.gms.maps.a_2;

import d.b.b0.n;
import d.b.l;

public final class CameraUpdateSubjectForwarder implements n {
  private final l source;

  /**
   * Keeps the observable to pass along on each call.
   */
  public CameraUpdateSubjectForwarder(l source) {
    this.source = source;
  }

  @Override
  public final Object a(Object value) throws Exception {
    l observable = source;
    VenuesMapFragment.forwardSubjectCameraUpdate(observable, (a_2) value);
    return observable;
  }
}
