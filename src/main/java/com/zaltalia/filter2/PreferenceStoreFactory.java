/*
 * Dagger factory that builds a PreferenceStore from a SharedPreferences provider; each get() asks
 * the provider once and constructs a new store.
 */
package com.zaltalia.filter2;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class PreferenceStoreFactory implements Factory<PreferenceStore> {

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public PreferenceStoreFactory(javax.inject.Provider<SharedPreferences> preferences) {
    this.preferencesProvider = preferences;
  }

  public static Factory<PreferenceStore> create(
      javax.inject.Provider<SharedPreferences> preferences) {
    return new PreferenceStoreFactory(preferences);
  }

  @Override
  public PreferenceStore get() {
    return new PreferenceStore(preferencesProvider.get());
  }
}
