/*
 * Dagger factory that constructs a new EnvironmentConfig each time get() is called, using a
 * PreferenceStorage from the provider. This factory keeps no instance between calls.
 */
package com.zaltalia.di;

import com.zaltalia.data.storage.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentConfigFactory implements Factory<EnvironmentConfig> {
  private final Provider<PreferenceStorage> storageProvider;

  public EnvironmentConfigFactory(Provider<PreferenceStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public EnvironmentConfig get() {
    return new EnvironmentConfig(storageProvider.get());
  }

  public static Factory<EnvironmentConfig> create(
      Provider<PreferenceStorage> storageProvider) {
    return new EnvironmentConfigFactory(storageProvider);
  }
}
