/*
 * Injectable singleton with no state that builds the two favorite operation types for
 * FavoriteSyncer, passing the api, request id and venue id straight through. Each call returns a
 * new operation. The class is not final, so a subclass can override either method to supply other
 * operations.
 */
package com.zaltalia.content.venues;

import com.zaltalia.data.api.VenueApi;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VenueOperationFactory {

  @Inject
  public VenueOperationFactory() {
  }

  public FavoriteSyncer.FavoriteOperation.AddFavoriteOperation createAddToFavorite(
      VenueApi venueApi,
      long requestId,
      int venueId
  ) {
    Intrinsics.checkParameterIsNotNull(venueApi, "venueApi");
    return new FavoriteSyncer.FavoriteOperation.AddFavoriteOperation(venueApi, requestId, venueId);
  }

  public FavoriteSyncer.FavoriteOperation.RemoveFavoriteOperation createRemoveFromFavorite(
      VenueApi venueApi,
      long requestId,
      int venueId
  ) {
    Intrinsics.checkParameterIsNotNull(venueApi, "venueApi");
    return new FavoriteSyncer.FavoriteOperation.RemoveFavoriteOperation(venueApi, requestId, venueId);
  }

}
