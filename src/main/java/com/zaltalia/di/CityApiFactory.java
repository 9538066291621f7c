/*
 * Dagger factory for CityApi, backed by ApiServiceModule.provideCityApi and a provider of
 * ApiServiceFactory.
 */
package com.zaltalia.di;

import com.zaltalia.data.api.CityApi;

import javax.inject.Provider;

public final class CityApiFactory implements dagger.internal.Factory<CityApi> {
  private final ApiServiceModule module;

  private final Provider<ApiServiceFactory> retrofitProvider;

  public CityApiFactory(ApiServiceModule module, Provider<ApiServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityApi get() {
    // Each get() makes a new module call; the null guard keeps a null service from being injected.
    CityApi provided = module.provideCityApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<CityApi> create(ApiServiceModule module,
      Provider<ApiServiceFactory> retrofitProvider) {
    return new CityApiFactory(module, retrofitProvider);
  }
}
