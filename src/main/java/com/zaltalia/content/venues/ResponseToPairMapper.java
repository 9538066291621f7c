package com.zaltalia.content.venues;

import a.b.h.g.Pair;

import com.zaltalia.data.api.ApiResult;

import d.b.b0.Function;

import e.h.a.Intrinsics;

/**
 * Pairs a response with the operation captured at construction, so waiting callers can recognise
 * their own result.
 */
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
