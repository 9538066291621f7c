/*
 * Dagger factory that builds a new BaseUrlProvider from the EnvironmentConfig supplied on each
 * get(), without a module method in between.
 */
package com.zaltalia.di;

import javax.inject.Provider;

public final class UrlProviderFactory implements dagger.internal.Factory<BaseUrlProvider> {
  private final Provider<EnvironmentConfig> environmentProvider;

  public UrlProviderFactory(Provider<EnvironmentConfig> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return new BaseUrlProvider(environmentProvider.get());
  }

  public static dagger.internal.Factory<BaseUrlProvider> create(
      Provider<EnvironmentConfig> environmentProvider) {
    return new UrlProviderFactory(environmentProvider);
  }
}
