package com.zaltalia.location;

import d.b.b0.c_2;

// Combines two values by keeping the first one.
public final class LocationPassThrough implements c_2 {

  public static final LocationPassThrough instance = new LocationPassThrough();

  private LocationPassThrough() {
  }

  @Override
  public final Object a(Object o1, Object o2) throws Exception {
    // Keeps the first value; the second only gates when it is emitted.
    return o1;
  }
}
