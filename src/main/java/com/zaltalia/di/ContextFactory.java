/*
 * Dagger factory for the app Context, which is the Application object obtained from its provider.
 */
package com.zaltalia.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is passed to AppModule.provideContext and then returned itself as the
    // Context. The null check applies to that Application, so a missing application stops
    // injection.
    Application provided = applicationProvider.get();
    module.provideContext(provided);
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<Context> create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }
}
