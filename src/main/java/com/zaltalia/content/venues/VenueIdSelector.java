/*
 * Key selector for FavoriteSyncer's groupBy. It returns an operation's venue id, so all operations
 * for the same venue share one debounced group.
 */
package com.zaltalia.content.venues;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class VenueIdSelector<T, R> implements Function {
  public static final VenueIdSelector INSTANCE = new VenueIdSelector();

  @Override
  public Object apply(Object o) {
    return selectVenueId((FavoriteSyncer.FavoriteOperation) o);
  }

  public final int selectVenueId(
      FavoriteSyncer.FavoriteOperation it
  ) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    return it.getVenueId();
  }
}
