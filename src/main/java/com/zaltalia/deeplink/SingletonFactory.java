package com.zaltalia.deeplink;

import c.d.c_2;

/**
 * Only this one factory exists; every handler comes from its get().
 */
public final class SingletonFactory implements c_2<DeepLinkHandler> {
  private static final SingletonFactory instance = new SingletonFactory();

  public static c_2<DeepLinkHandler> getFactory() {
    return instance;
  }

  @Override
  public DeepLinkHandler get() {
    // Each call builds a fresh handler; only the factory itself is shared.
    return new DeepLinkHandler();
  }
};
