/*
 * Supplies FilterCache instances for dependency injection from a Gson provider and a
 * PreferenceStore provider.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.zaltalia.filter2.PreferenceStore;

public final class FilterCacheFactory implements Factory<FilterCache> {
    /**
     * Resolved only inside get, so no Gson instance is requested when the factory itself is built.
     */
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<PreferenceStore> preferencesProvider;

    public FilterCacheFactory(javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<PreferenceStore> preferencesProvider) {
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public FilterCache get() {
        // Each call builds a new FilterCache from freshly resolved providers, passing Gson first
        // to match the constructor.
        return new FilterCache(gsonProvider.get(), preferencesProvider.get());
    }

    public static Factory<FilterCache> create(javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<PreferenceStore> preferencesProvider) {
        return new FilterCacheFactory(gsonProvider, preferencesProvider);
    }
}
