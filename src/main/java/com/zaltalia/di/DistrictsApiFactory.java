/*
 * Dagger factory that, on every get(), takes an ApiServiceFactory from the provider and passes it
 * to provideDistrictsApi, returning the result. Nothing is cached here. A null from the module
 * fails checkNotNull with a NullPointerException.
 */
package com.zaltalia.di;

import com.zaltalia.data.api.DistrictsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DistrictsApiFactory implements Factory<DistrictsApi> {
  private final ApiServiceModule module;
  private final Provider<ApiServiceFactory> provider;

  public DistrictsApiFactory(ApiServiceModule module, Provider<ApiServiceFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DistrictsApi get() {
    DistrictsApi result = module.provideDistrictsApi(provider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<DistrictsApi> create(ApiServiceModule module, Provider<ApiServiceFactory> provider) {
    return new DistrictsApiFactory(module, provider);
  }
}
