/*
 * Dagger Factory held as one shared instance whose get() builds a new DeepLinkHandler on every
 * call.
 */
package com.zaltalia.deeplink;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<DeepLinkHandler> {
  private static final SingletonFactory instance = new SingletonFactory();

  public static Factory<DeepLinkHandler> getFactory() {
    return instance;
  }

  @Override
  public DeepLinkHandler get() {
    return new DeepLinkHandler();
  }
};
