/*
 * Keeps the signed-in user's favorite venues in a local cache, mirrors add and remove requests
 * into it, and announces changes on a shared subject. Add and remove change the cache as soon as
 * the returned Single is subscribed, then settle it from the server's answer, and nothing happens
 * until someone subscribes. Auth state changes received from construction onward drive the rest:
 * logging out empties the cache, and any other state reloads it from the API.
 */
package com.zaltalia.content.venues;

import com.zaltalia.data.ApiResultConverter;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.ImmutableApiResult;
import com.zaltalia.data.api.VenueApi;
import com.zaltalia.domain.venues.model.VenueBasic;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava2.Result;

@Singleton
public final class VenueFavoriteRepository implements VenueFavoritesRepository {
   /**
    * Emits the shouldUpdate flag, or false after logout or reload; as a PublishSubject it replays
    * nothing to late subscribers.
    */
   private final PublishSubject<Boolean> favoriteStateSubject;
   private final FavoriteSyncer bufferedApi;
   private final VenueApi venueApi;
   private final ApiResultConverter apiResultConverter;
   /**
    * Holds the current favorites and is read by isFavorite and by the add, remove and load paths.
    */
   private final VenueCache favoriteCache;

   public static final ApiResultConverter access$getApiResultConverter$p(VenueFavoriteRepository $this) {
      return $this.apiResultConverter;
   }

   public static final VenueCache access$getFavoriteCache$p(VenueFavoriteRepository $this) {
      return $this.favoriteCache;
   }

   public static final PublishSubject access$getFavoriteStateSubject$p(VenueFavoriteRepository $this) {
      return $this.favoriteStateSubject;
   }

   public static final void access$onLoggedIn(VenueFavoriteRepository $this) {
      $this.refreshFavorites();
   }

   public static final void access$onLoggedOut(VenueFavoriteRepository $this) {
      $this.handleLogout();
   }

   /**
    * Runs for LOGGED_OUT and emits false after the cache is cleared, so listeners that then call
    * isFavorite see it empty.
    */
   private final void handleLogout() {
      this.favoriteCache.clear();
      this.favoriteStateSubject.onNext(false);
   }

   // The cache is updated optimistically on subscribe and rolled back if the request fails.
   @Override
   public Single<ApiResult<Object>> addToFavorite(final VenueBasic venue, final boolean shouldUpdate) {
      // On each subscription the cache gains the venue first, and then the success or error
      // callback decides whether it stays.
      Single<ApiResult<Object>> request = this.bufferedApi.addToFavorite2(venue.getId()).doOnSubscribe(new Consumer<Disposable>() {
         public final void accept(Disposable it) {
            access$getFavoriteCache$p(VenueFavoriteRepository.this).addVenue(venue);
            access$getFavoriteStateSubject$p(VenueFavoriteRepository.this).onNext(shouldUpdate);
         }
      }).doOnSuccess(new Consumer<ApiResult<Object>>() {
         public final void accept(ApiResult<Object> it) {
            // A response that is not successful undoes the optimistic add and notifies again.
            if (!it.successful()) {
               access$getFavoriteCache$p(VenueFavoriteRepository.this).removeVenue(venue);
               access$getFavoriteStateSubject$p(VenueFavoriteRepository.this).onNext(shouldUpdate);
            } else if (!access$getFavoriteCache$p(VenueFavoriteRepository.this).containsVenueId(venue.getId())) {
               access$getFavoriteCache$p(VenueFavoriteRepository.this).addVenue(venue);
               access$getFavoriteStateSubject$p(VenueFavoriteRepository.this).onNext(shouldUpdate);
            }

         }
      }).doOnError(new Consumer<Throwable>() {
         public final void accept(Throwable it) {
            // A NoSuchElementException leaves the optimistic add in place, and any other error
            // rolls it back.
            if (!(it instanceof NoSuchElementException)) {
               access$getFavoriteCache$p(VenueFavoriteRepository.this).removeVenue(venue);
               access$getFavoriteStateSubject$p(VenueFavoriteRepository.this).onNext(shouldUpdate);
            }

         }
      });
      return request;
   }

   @Override
   public Single<ApiResult<Object>> removeFromFavorite(final VenueBasic venue, final boolean shouldUpdate) {
      // Mirrors addToFavorite: the venue leaves the cache at subscribe and is restored if the
      // request fails.
      Single<ApiResult<Object>> request = this.bufferedApi.removeFromFavorite2(venue.getId()).doOnSubscribe(new Consumer<Disposable>() {
         public final void accept(Disposable it) {
            access$getFavoriteCache$p(VenueFavoriteRepository.this).removeVenue(venue);
            access$getFavoriteStateSubject$p(VenueFavoriteRepository.this).onNext(shouldUpdate);
         }
      }).doOnSuccess(new Consumer<ApiResult<Object>>() {
         public final void accept(ApiResult<Object> it) {
            // An unsuccessful response puts the venue back and notifies again.
            if (!it.successful()) {
               access$getFavoriteCache$p(VenueFavoriteRepository.this).addVenue(venue);
               access$getFavoriteStateSubject$p(VenueFavoriteRepository.this).onNext(shouldUpdate);
            } else if (access$getFavoriteCache$p(VenueFavoriteRepository.this).containsVenueId(venue.getId())) {
               access$getFavoriteCache$p(VenueFavoriteRepository.this).removeVenue(venue);
               access$getFavoriteStateSubject$p(VenueFavoriteRepository.this).onNext(shouldUpdate);
            }

         }
      }).doOnError(new Consumer<Throwable>() {
         public final void accept(Throwable it) {
            // As in addToFavorite, a NoSuchElementException keeps the optimistic removal and other
            // errors restore the venue.
            if (!(it instanceof NoSuchElementException)) {
               access$getFavoriteCache$p(VenueFavoriteRepository.this).addVenue(venue);
               access$getFavoriteStateSubject$p(VenueFavoriteRepository.this).onNext(shouldUpdate);
            }

         }
      });
      return request;
   }

   /**
    * Passing false takes the API path, so the cache is replaced, and false is emitted once the
    * list arrives, whatever its success flag.
    */
   private final void refreshFavorites() {
      this.loadFavorites(false).subscribe(new Consumer<ApiResult<ArrayList<VenueBasic>>>() {
         public final void accept(ApiResult<ArrayList<VenueBasic>> result) {
            access$getFavoriteStateSubject$p(VenueFavoriteRepository.this).onNext(false);
         }
      });
   }

   // When true and the cache holds venues, the cached venues are returned without calling the API.
   @Override
   public Single<ApiResult<ArrayList<VenueBasic>>> loadFavorites(boolean forceLoadFromApi) {
      Collection cachedVenues = this.favoriteCache.getVenues();
      // Example: true with three cached venues returns those three at once as a successful result,
      // while true with an empty cache, or false, goes to the API.
      if (forceLoadFromApi && !cachedVenues.isEmpty()) {
         ImmutableApiResult.Builder builder = ImmutableApiResult.builder();
         builder.setSuccessful(true);
         builder.setResult(cachedVenues);
         builder.setError((ApiError) null);
         Single cached = Single.just(builder.build());
         return cached;
      } else {
         Single fetched = this.venueApi.getFavoriteVenues().map(new Function<Result, ApiResult>() {
            public final ApiResult apply(Result result) {
               return access$getApiResultConverter$p(VenueFavoriteRepository.this).convert(result);
            }
         }).map(new Function<ApiResult, ImmutableApiResult>() {
            public final ImmutableApiResult apply(ApiResult apiResult) {
               ArrayList<VenueBasic> venues = new ArrayList<>();
               // The raw list holds model-layer VenueBasic objects, and each is wrapped in a
               // domain VenueBasic.
               List<com.zaltalia.models.VenueBasic> favorites = (List<com.zaltalia.models.VenueBasic>) apiResult.result();
               if (favorites != null) {
                  for (com.zaltalia.models.VenueBasic favorite : favorites) {
                     venues.add(new VenueBasic(favorite));
                  }
               }

               // The cache receives the converted list whether or not the call succeeded, so an
               // unsuccessful result without a list passes an empty one.
               access$getFavoriteCache$p(VenueFavoriteRepository.this).replaceAll(venues);
               ImmutableApiResult.Builder builder = ImmutableApiResult.builder();
               builder.setSuccessful(apiResult.successful());
               builder.setResult(venues);
               builder.setError(apiResult.error());
               return builder.build();
            }
         });
         return fetched;
      }
   }

   @Override
   public boolean isFavorite(int venueId) {
      // Answers from the cache alone without a request, so it reflects optimistic changes still in
      // flight.
      return this.favoriteCache.containsVenueId(venueId);
   }

   @Override
   public Subject<Boolean> favoriteChanges() {
      // Returns the subject itself rather than a read-only view, so callers can emit into it as
      // well as observe it.
      return this.favoriteStateSubject;
   }

   @Inject
   public VenueFavoriteRepository(TokenStore tokenStore, FavoriteSyncer bufferedApi, VenueApi venueApi, ApiResultConverter apiResultConverter, VenueCache favoriteCache) {
      this.bufferedApi = bufferedApi;
      this.venueApi = venueApi;
      this.apiResultConverter = apiResultConverter;
      this.favoriteCache = favoriteCache;
      // Created before the auth subscription below, since a state delivered during subscribe would
      // otherwise reach the unassigned field.
      PublishSubject<Boolean> subject = PublishSubject.create();
      this.favoriteStateSubject = subject;
      tokenStore.getLoggedAuthStateChanges().subscribe(new Consumer<TokenStore.AuthState>() {
         public final void accept(TokenStore.AuthState it) {
            // Only LOGGED_OUT clears the cache, and every other AuthState value triggers a reload
            // from the API.
            if (it == TokenStore.AuthState.LOGGED_OUT) {
               access$onLoggedOut(VenueFavoriteRepository.this);
            } else {
               access$onLoggedIn(VenueFavoriteRepository.this);
            }

         }
      });
   }
}
