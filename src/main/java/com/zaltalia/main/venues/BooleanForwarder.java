/*
 * Casts each incoming value to Boolean, passes it with the stored Observable to
 * VenuesMapFragment.forwardBoolean, and returns that same Observable rather than any result of the
 * call.
 */
package com.zaltalia.main.venues;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class BooleanForwarder implements Function {
  private final Observable source;

  public BooleanForwarder(Observable source) {
    this.source = source;
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Observable observable = source;
    VenuesMapFragment.forwardBoolean(observable, (Boolean) value);
    return observable;
  }
}
