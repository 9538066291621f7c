/*
 * Maps a result pair from FavoriteSyncer to its ApiResult and drops the operation. A null second
 * element raises a NullPointerException through Intrinsics.throwNpe instead of passing null
 * downstream.
 */
package com.zaltalia.content.venues;

import android.support.v4.util.Pair;

import com.zaltalia.data.api.ApiResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class PairSecondSelector<T, R> implements Function {
  public static final PairSecondSelector INSTANCE = new PairSecondSelector();

  @Override
  public Object apply(Object o) {
    return selectResponse((Pair<FavoriteSyncer.FavoriteOperation, ApiResult<Object>>) o);
  }

  public final ApiResult<Object> selectResponse(
      Pair<FavoriteSyncer.FavoriteOperation, ApiResult<Object>> pair
  ) {
    Intrinsics.checkParameterIsNotNull(pair, "pair");
    ApiResult second = pair.second;
    if (pair.second == null) {
      Intrinsics.throwNpe();
    }

    return second;
  }
}
