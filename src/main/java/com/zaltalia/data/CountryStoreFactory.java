/*
 * Dagger Factory that builds a new CountryStore on each get, taking a PreferenceStore from the
 * provider at that moment.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.zaltalia.filter2.PreferenceStore;

import javax.inject.Provider;

public final class CountryStoreFactory implements Factory<CountryStore>{
  private final Provider<PreferenceStore> repositoryProvider;

  public CountryStoreFactory(Provider<PreferenceStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryStore get() {
    // No instance is kept here; every call constructs a new store.
    return new CountryStore(repositoryProvider.get());
  }

  public static Factory<CountryStore> create(Provider<PreferenceStore> repositoryProvider) {
    return new CountryStoreFactory(repositoryProvider);
  }
}
