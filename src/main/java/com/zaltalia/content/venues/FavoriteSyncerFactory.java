/*
 * Dagger factory that creates a new FavoriteSyncer on every get(), pulling the api, result
 * converter and operation factory from their providers. Each syncer builds and subscribes its own
 * subjects in its constructor, so separate instances neither share debounce groups nor see each
 * other's results.
 */
package com.zaltalia.content.venues;

import com.zaltalia.data.ApiResultConverter;
import com.zaltalia.data.api.VenueApi;

import javax.inject.Provider;

public final class FavoriteSyncerFactory implements dagger.internal.Factory<FavoriteSyncer> {
  private final Provider<VenueApi> venueApiProvider;

  private final Provider<ApiResultConverter> resultConverterProvider;

  private final Provider<VenueOperationFactory> operationCreatorProvider;

  public FavoriteSyncerFactory(
      Provider<VenueApi> venueApiProvider,
      Provider<ApiResultConverter> resultConverterProvider,
      Provider<VenueOperationFactory> operationCreatorProvider) {
    this.venueApiProvider = venueApiProvider;
    this.resultConverterProvider = resultConverterProvider;
    this.operationCreatorProvider = operationCreatorProvider;
  }

  public static dagger.internal.Factory<FavoriteSyncer> create(Provider<VenueApi> venueApiProvider,
      Provider<ApiResultConverter> resultConverterProvider,
      Provider<VenueOperationFactory> operationCreatorProvider) {
    return new FavoriteSyncerFactory(venueApiProvider, resultConverterProvider, operationCreatorProvider);
  }

  @Override
  public FavoriteSyncer get() {
    return new FavoriteSyncer(venueApiProvider.get(), resultConverterProvider.get(), operationCreatorProvider.get());
  }
}
