/*
 * Dagger factory that builds a new VenueStore on each get call from four providers, passed in the
 * constructor order result converter, venue API, filter repository, filter2 query mapper.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.zaltalia.data.api.VenueApi;

import javax.inject.Provider;

public final class VenueRepository_Factory implements Factory<VenueStore> {
  private final Provider<ApiResultConverter> resultConverterProvider;

  private final Provider<VenueApi> venueApiProvider;

  private final Provider<FilterRepository> filterProvider;

  private final Provider<com.zaltalia.filter2.FilterRepository> queryMapperProvider;

  public VenueRepository_Factory(
      Provider<ApiResultConverter> resultConverterProvider,
      Provider<VenueApi> venueApiProvider,
      Provider<FilterRepository> filterProvider,
      Provider<com.zaltalia.filter2.FilterRepository> queryMapperProvider) {
    this.resultConverterProvider = resultConverterProvider;
    this.venueApiProvider = venueApiProvider;
    this.filterProvider = filterProvider;
    this.queryMapperProvider = queryMapperProvider;
  }

  @Override
  public VenueStore get() {
    // Every call asks each provider again, so whether these dependencies are shared depends on the
    // providers.
    return new VenueStore(
        resultConverterProvider.get(),
        venueApiProvider.get(),
        filterProvider.get(),
        queryMapperProvider.get());
  }

  /**
   * Static entry point that wraps the given providers; nothing is resolved until get runs.
   */
  public static Factory<VenueStore> create(
      Provider<ApiResultConverter> resultConverterProvider,
      Provider<VenueApi> venueApiProvider,
      Provider<FilterRepository> filterProvider,
      Provider<com.zaltalia.filter2.FilterRepository> queryMapperProvider) {
    return new VenueRepository_Factory(resultConverterProvider, venueApiProvider, filterProvider,
        queryMapperProvider);
  }
}
