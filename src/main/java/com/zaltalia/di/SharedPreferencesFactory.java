/*
 * Dagger factory for SharedPreferences, delegating to AppModule2.provideSharedPreferences with the
 * Application from its provider.
 */
package com.zaltalia.di;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final AppModule2 module;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(AppModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // AppModule2 opens the file named "prefs" in private mode, so the result depends only on the
    // application passed in; a null return is rejected.
    SharedPreferences provided = module.provideSharedPreferences(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<SharedPreferences> create(AppModule2 module,
      Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(module, applicationProvider);
  }
}
