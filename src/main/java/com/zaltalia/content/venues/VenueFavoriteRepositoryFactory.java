/*
 * Dagger factory that builds VenueFavoriteRepository from five providers, one per constructor
 * argument, in the constructor's order.
 */
package com.zaltalia.content.venues;

import com.zaltalia.data.ApiResultConverter;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.api.VenueApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueFavoriteRepositoryFactory implements Factory<VenueFavoriteRepository> {
   /**
    * Each provider is held, not resolved, until get runs.
    */
   private final Provider<TokenStore> tokenStoreProvider;
   private final Provider<FavoriteSyncer> bufferedApiProvider;
   private final Provider<VenueApi> venueApiProvider;
   private final Provider<ApiResultConverter> apiResultConverterProvider;
   private final Provider<VenueCache> favoriteCacheProvider;

   /**
    * Every call constructs a new repository and resolves all five providers at that moment, and
    * the argument order must match the repository constructor. Because each new repository
    * subscribes to auth changes in its constructor, every call adds another such subscription.
    */
   @Override
   public VenueFavoriteRepository get() {
      return new VenueFavoriteRepository(this.tokenStoreProvider.get(), this.bufferedApiProvider.get(), this.venueApiProvider.get(), this.apiResultConverterProvider.get(), this.favoriteCacheProvider.get());
   }

   /**
    * A static entry point that only wraps the given providers; nothing is resolved here.
    */
   public static Factory<VenueFavoriteRepository> create(Provider<TokenStore> tokenStoreProvider, Provider<FavoriteSyncer> bufferedApiProvider, Provider<VenueApi> venueApiProvider, Provider<ApiResultConverter> apiResultConverterProvider, Provider<VenueCache> favoriteCacheProvider) {
      return new VenueFavoriteRepositoryFactory(tokenStoreProvider, bufferedApiProvider, venueApiProvider, apiResultConverterProvider, favoriteCacheProvider);
   }

   public VenueFavoriteRepositoryFactory(Provider<TokenStore> tokenStoreProvider, Provider<FavoriteSyncer> bufferedApiProvider, Provider<VenueApi> venueApiProvider, Provider<ApiResultConverter> apiResultConverterProvider, Provider<VenueCache> favoriteCacheProvider) {
      this.tokenStoreProvider = tokenStoreProvider;
      this.bufferedApiProvider = bufferedApiProvider;
      this.venueApiProvider = venueApiProvider;
      this.apiResultConverterProvider = apiResultConverterProvider;
      this.favoriteCacheProvider = favoriteCacheProvider;
   }
}
