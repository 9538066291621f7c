package com.zaltalia.main.venues;

import d.b.b0.n;
import d.b.l;

public final class BooleanForwarder implements n {
  private final l source;

  /**
   * Keeps the observable to pass along on each call.
   */
  public BooleanForwarder(l source) {
    this.source = source;
  }

  @Override
  public final Object a(Object value) throws Exception {
    l observable = source;
    VenuesMapFragment.forwardBoolean(observable, (Boolean) value);
    return observable;
  }
}
