package com.zaltalia.di;

import com.zaltalia.data.AuthInterceptor;

import javax.inject.Provider;

/**
 * Builds the token-carrying client by passing a clientProvider value and the AuthInterceptor to
 * provideOkHttpClientWithToken.
 */
public final class StoreFactory implements c.d.c_2<f.x> {
  private final NetworkModule module;

  private final Provider<f.u> clientProvider;

  private final Provider<AuthInterceptor> storeProvider;

  public StoreFactory(NetworkModule module, Provider<f.u> clientProvider,
      Provider<AuthInterceptor> storeProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public f.x get() {
    // Both providers are asked on every get(), so each call uses whatever instances they return at
    // that moment.
    f.x provided = module.provideOkHttpClientWithToken(clientProvider.get(), storeProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static c.d.c_2<f.x> create(NetworkModule module,
      Provider<f.u> clientProvider, Provider<AuthInterceptor> storeProvider) {
    return new StoreFactory(module, clientProvider, storeProvider);
  }
}
