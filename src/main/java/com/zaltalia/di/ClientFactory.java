package com.zaltalia.di;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces the result of provideNetworkInterceptor, given the Context current at each get().
 */
public final class ClientFactory implements c.d.c_2<f.u> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public f.u get() {
    f.u provided = module.provideNetworkInterceptor(contextProvider.get());
    // A null from the module is rejected here instead of reaching consumers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static c.d.c_2<f.u> create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ClientFactory(module, contextProvider);
  }
}
