/*
 * Dagger factory for SettingsDataSource. get() fetches five dependencies from their providers:
 * SettingApi, ApiResultConverter, PreferenceStorage, CountryStore and PreferenceStore. It hands
 * them in that order to provideSettingsRepository. Every call does this afresh, and checkNotNull
 * turns a null module result into a NullPointerException.
 */
package com.zaltalia.di;

import com.zaltalia.data.ApiResultConverter;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.api.SettingApi;
import com.zaltalia.data.storage.PreferenceStorage;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.onboardingsettings.SettingsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<SettingsDataSource> {
  private final RepositoryModule module;

  private final Provider<SettingApi> apiProvider;

  /**
   * Field names do not match their types: storageProvider yields the ApiResultConverter,
   * sessionProvider the CountryStore, and configProvider the PreferenceStore. The constructor and
   * create take them in the same order as the module call.
   */
  private final Provider<ApiResultConverter> storageProvider;

  private final Provider<PreferenceStorage> persistableStorageProvider;

  private final Provider<CountryStore> sessionProvider;

  private final Provider<PreferenceStore> configProvider;

  public SettingsStoreFactory(RepositoryModule module, Provider<SettingApi> apiProvider,
      Provider<ApiResultConverter> storageProvider,
      Provider<PreferenceStorage> persistableStorageProvider,
      Provider<CountryStore> sessionProvider, Provider<PreferenceStore> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.persistableStorageProvider = persistableStorageProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SettingsDataSource get() {
    SettingsDataSource result = module.provideSettingsRepository(apiProvider.get(), storageProvider.get(), persistableStorageProvider.get(), sessionProvider.get(), configProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SettingsDataSource> create(RepositoryModule module,
      Provider<SettingApi> apiProvider, Provider<ApiResultConverter> storageProvider,
      Provider<PreferenceStorage> persistableStorageProvider,
      Provider<CountryStore> sessionProvider, Provider<PreferenceStore> configProvider) {
    return new SettingsStoreFactory(module, apiProvider, storageProvider, persistableStorageProvider, sessionProvider, configProvider);
  }
}
