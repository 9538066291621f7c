/*
 * Turns an add-favorite response for a VenueBasic venue into one fixed view state.
 */
package com.zaltalia.content.venues;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.ui.favorite.VenueFavoriteViewState;

import io.reactivex.functions.Function;

final class AddFavoriteMapper<T,R> implements Function<ApiResult<Object>, VenueFavoriteViewState> {
   public static final AddFavoriteMapper INSTANCE = new AddFavoriteMapper();

   /**
    * The input is ignored, so a failed request yields the same state as a successful one.
    */
   public final VenueFavoriteViewState apply(ApiResult<Object> it) {
      return new VenueFavoriteViewState(false, null, null, false, true);
   }
}
