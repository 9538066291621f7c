package com.zaltalia.location;

import d.b.b0.c_2;

// Combines two values by keeping the first one.
public final class ConnectionPassThrough implements c_2 {

  /**
   * Stateless, so one shared instance serves every combineLatest caller.
   */
  public static final ConnectionPassThrough instance = new ConnectionPassThrough();

  private ConnectionPassThrough() {
  }

  @Override
  public final Object a(Object o1, Object o2) throws Exception {
    // Keeps the first value; the second only acts as a trigger.
    return o1;
  }
}
