package com.zaltalia.main.venues;

import d.b.b0.n;

import h.a.c_2;

public final class GoogleMapProcessorForwarder implements n {
  private final c_2 processor;

  /**
   * Keeps the processor to pass along on each call.
   */
  public GoogleMapProcessorForwarder(c_2 processor) {
    this.processor = processor;
  }

  @Override
  public final Object a(Object value) throws Exception {
    c_2 target = processor;
    VenuesMapFragment.forwardMapToProcessor(target, (com.google.android.gms.maps.c_2) value);
    return target;
  }
}
