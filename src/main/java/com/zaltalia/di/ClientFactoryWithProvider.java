/*
 * Dagger factory for an OkHttpClient built by NetworkModule.provideOkHttpClient from a single
 * Interceptor.
 */
package com.zaltalia.di;

import javax.inject.Provider;

public final class ClientFactoryWithProvider implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  private final Provider<okhttp3.Interceptor> uProvider;

  public ClientFactoryWithProvider(NetworkModule module, Provider<okhttp3.Interceptor> uProvider) {
    this.module = module;
    this.uProvider = uProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // get() keeps no client of its own: each call fetches the interceptor and asks the module
    // again, and a null client throws.
    okhttp3.OkHttpClient provided = module.provideOkHttpClient(uProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<okhttp3.OkHttpClient> create(NetworkModule module,
      Provider<okhttp3.Interceptor> uProvider) {
    return new ClientFactoryWithProvider(module, uProvider);
  }
}
