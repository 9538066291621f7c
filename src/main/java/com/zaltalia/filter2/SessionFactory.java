/*
 * Dagger factory for FilterRepository: get() pulls a UserStore and a PreferenceStore from their
 * providers, in that order, and passes both to a new FilterRepository.
 */
package com.zaltalia.filter2;

import com.zaltalia.data.UserStore;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<FilterRepository> {

  private final javax.inject.Provider<UserStore> dataStoreProvider;
  private final javax.inject.Provider<PreferenceStore> preferencesProvider;

  public SessionFactory(javax.inject.Provider<UserStore> dataStore,
                        javax.inject.Provider<PreferenceStore> preferences) {
    this.dataStoreProvider = dataStore;
    this.preferencesProvider = preferences;
  }

  public static Factory<FilterRepository> create(
      javax.inject.Provider<UserStore> dataStore,
      javax.inject.Provider<PreferenceStore> preferences) {
    return new SessionFactory(dataStore, preferences);
  }

  @Override
  public FilterRepository get() {
    // Nothing is cached here; two get() calls give two repositories, each built from whatever the
    // providers return at that moment.
    return new FilterRepository(dataStoreProvider.get(), preferencesProvider.get());
  }
}
