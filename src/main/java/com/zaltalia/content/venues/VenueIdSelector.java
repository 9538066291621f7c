package com.zaltalia.content.venues;

import d.b.b0.Function;

import e.h.a.Intrinsics;

/**
 * Key function for groupBy, so each venueId gets its own debounce stream.
 */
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
