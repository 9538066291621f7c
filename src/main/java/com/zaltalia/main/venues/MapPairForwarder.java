package com.zaltalia.main.venues;

import a.b.h.g.j_2;

import com.google.android.gms.maps.c_2;

import d.b.b0.n;

public final class MapPairForwarder implements n {
  private final j_2 pair;

  /**
   * Keeps the pair to pass along on each call.
   */
  public MapPairForwarder(j_2 pair) {
    this.pair = pair;
  }

  @Override
  public final Object a(Object value) throws Exception {
    j_2 target = pair;
    VenuesMapFragment.forwardMapPair(target, (c_2) value);
    return target;
  }
}
