package com.zaltalia.location;

import io.reactivex.functions.BiFunction;

// Combines two values by keeping the first one.
public final class ConnectionPassThrough implements BiFunction {

  /**
   * Stateless, so one shared instance serves every combineLatest caller.
   */
  public static final ConnectionPassThrough instance = new ConnectionPassThrough();

  private ConnectionPassThrough() {
  }

  @Override
  public final Object apply(Object o1, Object o2) throws Exception {
    // Keeps the first value; the second only acts as a trigger.
    return o1;
  }
}
