/*
 * Dagger factory that, on every get(), takes an ApiServiceFactory from retrofitProvider and passes
 * it to provideVenueApi, returning the VenueApi built. This factory holds no result between calls.
 * A null from the module makes checkNotNull throw a NullPointerException.
 */
package com.zaltalia.di;

import com.zaltalia.data.api.VenueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueApiFactory implements Factory<VenueApi> {
  private final ApiServiceModule module;

  private final Provider<ApiServiceFactory> retrofitProvider;

  public VenueApiFactory(ApiServiceModule module, Provider<ApiServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VenueApi get() {
    VenueApi result = module.provideVenueApi(retrofitProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<VenueApi> create(ApiServiceModule module,
      Provider<ApiServiceFactory> retrofitProvider) {
    return new VenueApiFactory(module, retrofitProvider);
  }
}
