package com.zaltalia.location;

import c.d.c_2;

public final class PermissionManagerFactory implements c_2<PermissionManager> {
  private static final PermissionManagerFactory instance = new PermissionManagerFactory();

  @Override
  public PermissionManager get() {
    // New instance per call; reuse is left to the caller.
    return new PermissionManager();
  }

  public static c_2<PermissionManager> getInstance() {
    return instance;
  }
}
