/*
 * Exposes the repository's favorite lookup and change subject to callers, delegating both without
 * adding behavior.
 */
package com.zaltalia.content.venues;

import io.reactivex.subjects.Subject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class VenueFavoriteService {
   private final VenueFavoritesRepository venueFavoriteDataSource;

   /**
    * Reads through to the repository, which in VenueFavoriteRepository answers from its cache.
    */
   public final boolean isFavorite(int venueId) {
      return this.venueFavoriteDataSource.isFavorite(venueId);
   }

   public final Subject<Boolean> favoriteStateChanges() {
      return this.venueFavoriteDataSource.favoriteChanges();
   }

   @Inject
   public VenueFavoriteService(VenueFavoritesRepository venueFavoriteDataSource) {
      this.venueFavoriteDataSource = venueFavoriteDataSource;
   }
}
