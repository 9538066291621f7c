/*
 * Dagger factory for an OkHttpClient built by NetworkModule.provideOkHttpClientWithToken from a
 * general Interceptor and an AuthInterceptor.
 */
package com.zaltalia.di;

import com.zaltalia.data.AuthInterceptor;

import javax.inject.Provider;

public final class StoreFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  private final Provider<okhttp3.Interceptor> clientProvider;

  private final Provider<AuthInterceptor> storeProvider;

  public StoreFactory(NetworkModule module, Provider<okhttp3.Interceptor> clientProvider,
      Provider<AuthInterceptor> storeProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Both interceptors are fetched on each call and passed in that order.
    // ClientFactoryWithProvider, the other OkHttpClient factory here, passes only the general
    // interceptor.
    okhttp3.OkHttpClient provided = module.provideOkHttpClientWithToken(clientProvider.get(), storeProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<okhttp3.OkHttpClient> create(NetworkModule module,
      Provider<okhttp3.Interceptor> clientProvider, Provider<AuthInterceptor> storeProvider) {
    return new StoreFactory(module, clientProvider, storeProvider);
  }
}
