/*
 * Converts a favorites-list API result into a view state that carries either the venue list or an
 * error message.
 */
package com.zaltalia.content.venues;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.domain.venues.model.VenueBasic;
import com.zaltalia.ui.favorite.VenueFavoriteViewState;

import io.reactivex.functions.Function;

import java.util.ArrayList;

final class FavoriteListMapper<T,R> implements Function<ApiResult<ArrayList<VenueBasic>>, VenueFavoriteViewState> {
   public static final FavoriteListMapper INSTANCE = new FavoriteListMapper();

   public final VenueFavoriteViewState apply(ApiResult<ArrayList<VenueBasic>> apiResult) {
      VenueFavoriteViewState state;
      // On success the result list passes through unchanged and the message slot stays null.
      if (apiResult.successful()) {
         state = new VenueFavoriteViewState(false, apiResult.result(), null, false, false);
      } else {
         ApiError error;
         // On failure the list is null, and the message is also null when the result carries no
         // ApiError.
         state = new VenueFavoriteViewState(false, null, (error = apiResult.error()) != null ? error.message() : null, false, false);
      }

      return state;
   }
}
