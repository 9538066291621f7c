/*
 * Dagger factory that constructs BaseUrlProvider2 directly through its @Inject constructor, with
 * no module involved.
 */
package com.zaltalia.di;

import android.content.Context;

import com.zaltalia.data.CountryStore;

import javax.inject.Provider;

public final class RepositoryFactory implements dagger.internal.Factory<BaseUrlProvider2> {
  private final Provider<Context> contextProvider;

  private final Provider<CountryStore> countryStoreProvider;

  private final Provider<EnvironmentConfig> environmentProvider;

  public RepositoryFactory(Provider<Context> contextProvider,
      Provider<CountryStore> countryStoreProvider,
      Provider<EnvironmentConfig> environmentProvider) {
    this.contextProvider = contextProvider;
    this.countryStoreProvider = countryStoreProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public BaseUrlProvider2 get() {
    // Each get() pulls the context, country store and environment config from their providers and
    // builds a new BaseUrlProvider2. This factory itself does not cache, so the class's @Singleton
    // scope must come from whatever wraps it.
    return new BaseUrlProvider2(contextProvider.get(), countryStoreProvider.get(), environmentProvider.get());
  }

  public static dagger.internal.Factory<BaseUrlProvider2> create(
      Provider<Context> contextProvider,
      Provider<CountryStore> countryStoreProvider,
      Provider<EnvironmentConfig> environmentProvider) {
    return new RepositoryFactory(contextProvider, countryStoreProvider, environmentProvider);
  }
}
