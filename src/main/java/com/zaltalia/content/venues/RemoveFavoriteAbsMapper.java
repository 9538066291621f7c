/*
 * Maps a remove-favorite response for a VenueBasicAbs venue to one fixed view state.
 */
package com.zaltalia.content.venues;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.ui.favorite.VenueFavoriteViewState;

import io.reactivex.functions.Function;

final class RemoveFavoriteAbsMapper<T,R> implements Function<ApiResult<Object>, VenueFavoriteViewState> {
   public static final RemoveFavoriteAbsMapper INSTANCE = new RemoveFavoriteAbsMapper();

   /**
    * The input is never read, so success and failure yield the same state.
    */
   public final VenueFavoriteViewState apply(ApiResult<Object> it) {
      return new VenueFavoriteViewState(false, null, null, false, true);
   }
}
