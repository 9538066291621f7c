/*
 * Turns favorite operations on the repository into Singles of VenueFavoriteViewState. Each
 * operation defers the repository call until subscription and maps the result through one of the
 * stateless mapper singletons. The $default statics fill in omitted boolean arguments from a
 * bitmask before delegating.
 */
package com.zaltalia.content.venues;

import com.zaltalia.domain.venues.model.VenueBasic;
import com.zaltalia.models.VenueBasicAbs;
import com.zaltalia.ui.favorite.VenueFavoriteViewState;

import com.zaltalia.data.api.ApiResult;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class VenueFavoriteStateProvider {
   private final VenueFavoritesRepository venueFavoriteDataSource;

   /**
    * Lets the anonymous Callables reach the private repository field.
    */
   public static final VenueFavoritesRepository access$getVenueFavoriteDataSource$p(VenueFavoriteStateProvider $this) {
      return $this.venueFavoriteDataSource;
   }

   // Bit 2 of the mask means shouldUpdate was omitted and defaults to true.
   public static Single removeFavorite$default(VenueFavoriteStateProvider stateProvider, VenueBasic venue, boolean shouldUpdate, int mask, Object marker) {
      if ((mask & 2) != 0) {
         shouldUpdate = true;
      }

      return stateProvider.removeFavorite(venue, shouldUpdate);
   }

   /**
    * Uses the same rule as removeFavorite$default: mask 2 with false still adds with true, while
    * mask 0 keeps the value passed in.
    */
   public static Single addFavorite$default(VenueFavoriteStateProvider stateProvider, VenueBasic venue, boolean shouldUpdate, int mask, Object marker) {
      if ((mask & 2) != 0) {
         shouldUpdate = true;
      }

      return stateProvider.addFavorite(venue, shouldUpdate);
   }

   public final Single<VenueFavoriteViewState> removeFavorite(final VenueBasic venue, final boolean shouldUpdate) {
      // With defer, every subscription calls the repository again, so each one repeats the
      // optimistic cache change and the request; without it the call would run when this method
      // runs.
      Single states = Single.defer(new Callable<Single<ApiResult<Object>>>() {
         public final Single<ApiResult<Object>> call() {
            return access$getVenueFavoriteDataSource$p(VenueFavoriteStateProvider.this).removeFromFavorite(venue, shouldUpdate);
         }
      }).map(RemoveFavoriteMapper.INSTANCE);
      return states;
   }

   public final Single<VenueFavoriteViewState> addFavorite(final VenueBasic venue, final boolean shouldUpdate) {
      // Deferred in the same way as removeFavorite, and the mapped state does not depend on
      // whether the add succeeded.
      Single states = Single.defer(new Callable<Single<ApiResult<Object>>>() {
         public final Single<ApiResult<Object>> call() {
            return access$getVenueFavoriteDataSource$p(VenueFavoriteStateProvider.this).addToFavorite(venue, shouldUpdate);
         }
      }).map(AddFavoriteMapper.INSTANCE);
      return states;
   }

   public final Single<VenueFavoriteViewState> removeFavorite(final VenueBasicAbs venue) {
      Single states = Single.defer(new Callable<Single<ApiResult<Object>>>() {
         public final Single<ApiResult<Object>> call() {
            // The VenueBasicAbs is converted to a domain VenueBasic inside the deferred call, so
            // each subscription builds a new object.
            VenueBasic venueBasic = new VenueBasic(venue);
            // Pairing false with mask 2 is the pattern the $default methods here use to mark
            // shouldUpdate as omitted.
            return VenueFavoritesRepository.VenueFavoritesDefaultsKt.removeFromFavoriteWithDefaults(access$getVenueFavoriteDataSource$p(VenueFavoriteStateProvider.this), venueBasic, false, 2, null);
         }
      }).map(RemoveFavoriteAbsMapper.INSTANCE);
      return states;
   }

   public final Single<VenueFavoriteViewState> addFavorite(final VenueBasicAbs venue) {
      Single states = Single.defer(new Callable<Single<ApiResult<Object>>>() {
         public final Single<ApiResult<Object>> call() {
            VenueBasic venueBasic = new VenueBasic(venue);
            // Uses the same conversion and default handling as the VenueBasicAbs removeFavorite
            // overload.
            return VenueFavoritesRepository.VenueFavoritesDefaultsKt.addToFavoriteWithDefaults(access$getVenueFavoriteDataSource$p(VenueFavoriteStateProvider.this), venueBasic, false, 2, null);
         }
      }).map(AddFavoriteAbsMapper.INSTANCE);
      return states;
   }

   // Bit 1 of the mask means forceLoadFromApi was omitted and defaults to true.
   public static Single fetchFavoriteVenues$default(VenueFavoriteStateProvider stateProvider, boolean forceLoadFromApi, int mask, Object marker) {
      if ((mask & 1) != 0) {
         forceLoadFromApi = true;
      }

      return stateProvider.fetchFavoriteVenues(forceLoadFromApi);
   }

   public final Single<VenueFavoriteViewState> fetchFavoriteVenues(final boolean forceLoadFromApi) {
      // Deferred so that the cache check in loadFavorites happens at subscription rather than when
      // this method is called; unsuccessful results become a view state carrying the error
      // message.
      Single states = Single.defer(new Callable<Single<ApiResult<ArrayList<VenueBasic>>>>() {
         public final Single<ApiResult<ArrayList<VenueBasic>>> call() {
            return access$getVenueFavoriteDataSource$p(VenueFavoriteStateProvider.this).loadFavorites(forceLoadFromApi);
         }
      }).map(FavoriteListMapper.INSTANCE);
      return states;
   }

   @Inject
   public VenueFavoriteStateProvider(VenueFavoritesRepository venueFavoriteDataSource) {
      this.venueFavoriteDataSource = venueFavoriteDataSource;
   }
}
