/*
 * Dagger factory for the AuthInterceptor, built by NetworkModule.provideTokenHeaderInterceptor
 * from the TokenStore its provider supplies.
 */
package com.zaltalia.di;

import com.zaltalia.data.AuthInterceptor;
import com.zaltalia.data.TokenStore;

import javax.inject.Provider;

public final class CacheStoreFactory implements dagger.internal.Factory<AuthInterceptor> {
  private final NetworkModule module;

  private final Provider<TokenStore> storeProvider;

  public CacheStoreFactory(NetworkModule module, Provider<TokenStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The TokenStore is pulled on each get(), and a null interceptor from the module becomes a
    // NullPointerException rather than being injected.
    AuthInterceptor provided = module.provideTokenHeaderInterceptor(storeProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<AuthInterceptor> create(NetworkModule module,
      Provider<TokenStore> storeProvider) {
    return new CacheStoreFactory(module, storeProvider);
  }
}
