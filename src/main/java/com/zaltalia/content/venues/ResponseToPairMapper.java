/*
 * Tags each ApiResult with the operation that produced it, so callers waiting on the shared result
 * stream can pick out their own response. FavoriteSyncer creates one instance per executed
 * operation.
 */
package com.zaltalia.content.venues;

import android.support.v4.util.Pair;

import com.zaltalia.data.api.ApiResult;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ResponseToPairMapper<T, R> implements Function {

  final FavoriteSyncer.FavoriteOperation operation;

  @Override
  public Object apply(Object o) {
    return toPair((ApiResult) o);
  }

  public final Pair<FavoriteSyncer.FavoriteOperation, ApiResult<Object>> toPair(ApiResult<Object> response) {
    Intrinsics.checkParameterIsNotNull(response, "response");
    return new Pair(operation, response);
  }

  ResponseToPairMapper(FavoriteSyncer.FavoriteOperation operation) {
    this.operation = operation;
  }

}
