/*
 * Dagger factory that exposes a VenueFavoriteRepository from its provider as the
 * VenueFavoritesRepository interface. get() calls the module method with the source, then returns
 * that same source, and throws NullPointerException if it is null.
 */
package com.zaltalia.di;

import com.zaltalia.content.venues.VenueFavoriteRepository;
import com.zaltalia.content.venues.VenueFavoritesRepository;

import javax.inject.Provider;

public final class VenueFavoritesRepositoryFactory implements dagger.internal.Factory<VenueFavoritesRepository> {
  private final RepositoryModule module;

  private final Provider<VenueFavoriteRepository> sourceProvider;

  public VenueFavoritesRepositoryFactory(RepositoryModule module,
      Provider<VenueFavoriteRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static dagger.internal.Factory<VenueFavoritesRepository> create(RepositoryModule module,
      Provider<VenueFavoriteRepository> sourceProvider) {
    return new VenueFavoritesRepositoryFactory(module, sourceProvider);
  }

  @Override
  public VenueFavoritesRepository get() {
    VenueFavoriteRepository source = sourceProvider.get();
    module.provideVenuesFavoriteRepository(source);
    if (source == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return source;
  }
}
