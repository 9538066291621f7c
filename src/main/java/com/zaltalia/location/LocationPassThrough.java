package com.zaltalia.location;

import io.reactivex.functions.BiFunction;

// Combines two values by keeping the first one.
public final class LocationPassThrough implements BiFunction {

  public static final LocationPassThrough instance = new LocationPassThrough();

  private LocationPassThrough() {
  }

  @Override
  public final Object apply(Object o1, Object o2) throws Exception {
    // Keeps the first value; the second only gates when it is emitted.
    return o1;
  }
}
