/*
 * Dagger factory that returns a new PermissionManager on every get call.
 */
package com.zaltalia.location;

import dagger.internal.Factory;

public final class PermissionManagerFactory implements Factory<PermissionManager> {
  private static final PermissionManagerFactory instance = new PermissionManagerFactory();

  @Override
  public PermissionManager get() {
    return new PermissionManager();
  }

  public static Factory<PermissionManager> getInstance() {
    return instance;
  }
}
