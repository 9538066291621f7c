package com.zaltalia.di;

import javax.inject.Provider;

/**
 * Builds its value from provideOkHttpClient, taking a fresh value from uProvider on each call.
 */
public final class ClientFactoryWithProvider implements c.d.c_2<f.x> {
  private final NetworkModule module;

  private final Provider<f.u> uProvider;

  public ClientFactoryWithProvider(NetworkModule module, Provider<f.u> uProvider) {
    this.module = module;
    this.uProvider = uProvider;
  }

  @Override
  public f.x get() {
    f.x provided = module.provideOkHttpClient(uProvider.get());
    // A null from the module fails here at once.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static c.d.c_2<f.x> create(NetworkModule module,
      Provider<f.u> uProvider) {
    return new ClientFactoryWithProvider(module, uProvider);
  }
}
