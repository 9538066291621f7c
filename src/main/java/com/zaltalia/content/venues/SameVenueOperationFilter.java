/*
 * Predicate that keeps a result pair only when the pair's operation has the same venue id and
 * request id as the operation this filter was built with.
 */
package com.zaltalia.content.venues;

import android.support.v4.util.Pair;

import com.zaltalia.data.api.ApiResult;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class SameVenueOperationFilter<T> implements Predicate<Pair<FavoriteSyncer.FavoriteOperation, ApiResult<Object>>> {

  final FavoriteSyncer.FavoriteOperation operation;

  @Override
  public final boolean test(Pair<FavoriteSyncer.FavoriteOperation, ApiResult<Object>> pair) {
    Intrinsics.checkParameterIsNotNull(pair, "pair");
    int venueId = operation.getVenueId();
    Object first = pair.first;
    if (pair.first == null) {
      Intrinsics.throwNpe();
    }

    boolean matches;
    check: {
      // Example: the filter holds venue 7 with request id 42. A pair for venue 7 with id 99 fails,
      // and so does a pair for venue 8 with id 42, while venue 7 with id 42 passes. A null
      // operation in the pair throws instead of returning false.
      if (venueId == ((FavoriteSyncer.FavoriteOperation) first).getVenueId()) {
        long requestId = operation.getRequestId();
        first = pair.first;
        if (pair.first == null) {
          Intrinsics.throwNpe();
        }

        if (requestId == ((FavoriteSyncer.FavoriteOperation) first).getRequestId()) {
          matches = true;
          break check;
        }
      }

      matches = false;
    }

    return matches;
  }

  SameVenueOperationFilter(FavoriteSyncer.FavoriteOperation operation) {
    this.operation = operation;
  }

}
