/*
 * Dagger factory for IntroDataSource. Each get() pulls a fresh IntroScreenSource from the provider
 * and passes it to provideIntroRepository. It then returns that same source object, cast to
 * IntroDataSource.
 */
package com.zaltalia.di;

import com.zaltalia.data.IntroScreenSource;
import com.zaltalia.intro.IntroDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleFactory implements Factory<IntroDataSource> {
  private final RepositoryModule module;
  private final Provider<IntroScreenSource> provider;

  public AppModuleFactory(RepositoryModule module, Provider<IntroScreenSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IntroDataSource get() {
    IntroScreenSource source = provider.get();
    module.provideIntroRepository(source);
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    // Throws ClassCastException if the source does not implement IntroDataSource. A null source
    // reaches the module call before checkNotNull throws.
    return (IntroDataSource) source;
  }

  public static Factory<IntroDataSource> create(RepositoryModule module, Provider<IntroScreenSource> provider) {
    return new AppModuleFactory(module, provider);
  }
}
