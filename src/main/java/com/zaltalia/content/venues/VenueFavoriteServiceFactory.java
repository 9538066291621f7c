/*
 * Dagger factory that creates VenueFavoriteService from a provider of the repository interface.
 */
package com.zaltalia.content.venues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueFavoriteServiceFactory implements Factory<VenueFavoriteService> {
   private final Provider<VenueFavoritesRepository> venueFavoriteDataSourceProvider;

   /**
    * Resolves the provider and builds a new service on each call.
    */
   @Override
   public VenueFavoriteService get() {
      return new VenueFavoriteService(this.venueFavoriteDataSourceProvider.get());
   }

   /**
    * A static creation hook that only stores the provider, which is not resolved until get runs.
    */
   public static Factory<VenueFavoriteService> create(Provider<VenueFavoritesRepository> venueFavoriteDataSourceProvider) {
      return new VenueFavoriteServiceFactory(venueFavoriteDataSourceProvider);
   }

   public VenueFavoriteServiceFactory(Provider<VenueFavoritesRepository> venueFavoriteDataSourceProvider) {
      this.venueFavoriteDataSourceProvider = venueFavoriteDataSourceProvider;
   }
}
