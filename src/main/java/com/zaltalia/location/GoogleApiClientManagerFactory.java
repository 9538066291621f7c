/*
 * Dagger factory that returns a new GoogleApiClientManager on every get call; the shared factory
 * instance itself holds no state.
 */
package com.zaltalia.location;

import dagger.internal.Factory;

public final class GoogleApiClientManagerFactory implements Factory<GoogleApiClientManager> {
  private static final GoogleApiClientManagerFactory instance = new GoogleApiClientManagerFactory();

  @Override
  public GoogleApiClientManager get() {
    return new GoogleApiClientManager();
  }

  public static Factory<GoogleApiClientManager> getInstance() {
    return instance;
  }
}
