/*
 * Dagger factory that, on every get(), takes an ApiServiceFactory from retrofitProvider and passes
 * it to provideTokenApi, returning the TokenApi built. This factory caches nothing. A null from
 * the module makes checkNotNull throw a NullPointerException.
 */
package com.zaltalia.di;

import com.zaltalia.data.api.TokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenApiFactory implements Factory<TokenApi> {
  private final ApiServiceModule module;

  private final Provider<ApiServiceFactory> retrofitProvider;

  public TokenApiFactory(ApiServiceModule module, Provider<ApiServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenApi get() {
    TokenApi result = module.provideTokenApi(retrofitProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<TokenApi> create(ApiServiceModule module,
      Provider<ApiServiceFactory> retrofitProvider) {
    return new TokenApiFactory(module, retrofitProvider);
  }
}
