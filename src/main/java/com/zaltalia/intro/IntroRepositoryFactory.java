/*
 * Dagger factory that creates a new IntroRepository on each get(), passing in the data source its
 * provider returns at that moment.
 */
package com.zaltalia.intro;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroRepositoryFactory implements Factory<IntroRepository> {
  private final Provider<IntroDataSource> provider;

  public IntroRepositoryFactory(Provider<IntroDataSource> provider) {
    this.provider = provider;
  }

  public static Factory<IntroRepository> create(Provider<IntroDataSource> provider) {
    return new IntroRepositoryFactory(provider);
  }

  @Override
  public IntroRepository get() {
    return new IntroRepository(provider.get());
  }
}
