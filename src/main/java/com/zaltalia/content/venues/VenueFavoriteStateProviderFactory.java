/*
 * Dagger factory that builds VenueFavoriteStateProvider from a provider of the repository
 * interface.
 */
package com.zaltalia.content.venues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueFavoriteStateProviderFactory implements Factory<VenueFavoriteStateProvider> {
   private final Provider<VenueFavoritesRepository> venueFavoriteDataSourceProvider;

   /**
    * Each call resolves the provider and returns a new state provider, with nothing cached between
    * calls.
    */
   @Override
   public VenueFavoriteStateProvider get() {
      return new VenueFavoriteStateProvider(this.venueFavoriteDataSourceProvider.get());
   }

   /**
    * A static creation hook that stores the provider without resolving it.
    */
   public static Factory<VenueFavoriteStateProvider> create(Provider<VenueFavoritesRepository> venueFavoriteDataSourceProvider) {
      return new VenueFavoriteStateProviderFactory(venueFavoriteDataSourceProvider);
   }

   public VenueFavoriteStateProviderFactory(Provider<VenueFavoritesRepository> venueFavoriteDataSourceProvider) {
      this.venueFavoriteDataSourceProvider = venueFavoriteDataSourceProvider;
   }
}
