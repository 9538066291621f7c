/*
 * Contract for venue favorites. It covers a subject that signals favorite changes, add and remove
 * calls that take a force flag, a favorites load with a freshness flag, and a synchronous check of
 * whether a venue id is a favorite. The nested class holds static helpers that fill in the default
 * for force when a caller omits it.
 */
package com.zaltalia.content.venues;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.domain.venues.model.VenueBasic;

import io.reactivex.Single;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

public interface VenueFavoritesRepository {

  Subject<Boolean> favoriteChanges();

  Single<ApiResult<Object>> addToFavorite(VenueBasic venue, boolean force);

  Single<ApiResult<ArrayList<VenueBasic>>> loadFavorites(boolean checkFresh);

  boolean isFavorite(int venueId);

  Single<ApiResult<Object>> removeFromFavorite(VenueBasic venue, boolean force);

  final class VenueFavoritesDefaultsKt {

    public static Single addToFavoriteWithDefaults(
        VenueFavoritesRepository repository,
        VenueBasic venue,
        boolean force,
        int mask,
        java.lang.Object marker
    ) {
      // A non-null marker always throws, so these helpers only support direct calls, never super
      // calls.
      if (marker != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: addToFavorite"
        );
      } else {
        // Bit 2 of the mask marks force as omitted and sets it to false. For example, mask 2 calls
        // addToFavorite(venue, false) whatever force was passed, while mask 0 keeps the given
        // value.
        if ((mask & 2) != 0) {
          force = false;
        }

        return repository.addToFavorite(venue, force);
      }
    }

    public static Single removeFromFavoriteWithDefaults(
        VenueFavoritesRepository repository,
        VenueBasic venue,
        boolean force,
        int mask,
        java.lang.Object marker
    ) {
      if (marker != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: removeFromFavorite"
        );
      } else {
        if ((mask & 2) != 0) {
          force = false;
        }

        return repository.removeFromFavorite(venue, force);
      }
    }

  }
}
