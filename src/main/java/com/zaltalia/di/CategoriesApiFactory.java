/*
 * Dagger factory for CategoriesApi that delegates to ApiServiceModule.provideCategoriesApi with
 * the ApiServiceFactory obtained from its provider.
 */
package com.zaltalia.di;

import com.zaltalia.data.api.CategoriesApi;

import javax.inject.Provider;

public final class CategoriesApiFactory implements dagger.internal.Factory<CategoriesApi> {
  private final ApiServiceModule module;

  private final Provider<ApiServiceFactory> retrofitProvider;

  public CategoriesApiFactory(ApiServiceModule module,
      Provider<ApiServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoriesApi get() {
    // Each get() repeats the provider lookup and the module call; a null result stops injection
    // with a NullPointerException.
    CategoriesApi provided = module.provideCategoriesApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<CategoriesApi> create(ApiServiceModule module,
      Provider<ApiServiceFactory> retrofitProvider) {
    return new CategoriesApiFactory(module, retrofitProvider);
  }
}
