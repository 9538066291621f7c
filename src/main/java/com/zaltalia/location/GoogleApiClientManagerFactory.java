package com.zaltalia.location;

import c.d.c_2;

public final class GoogleApiClientManagerFactory implements c_2<GoogleApiClientManager> {
  private static final GoogleApiClientManagerFactory instance = new GoogleApiClientManagerFactory();

  @Override
  public GoogleApiClientManager get() {
    // Returns a new manager on every call; any reuse of one instance is left to the caller.
    return new GoogleApiClientManager();
  }

  public static c_2<GoogleApiClientManager> getInstance() {
    return instance;
  }
}
