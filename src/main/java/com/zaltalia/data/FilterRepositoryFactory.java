/*
 * A Dagger factory that builds a new FilterRepository on each get() from six providers. Every
 * provider is asked for its value at that moment, not when the factory is created.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.zaltalia.location.LocationProvider;

import javax.inject.Provider;

public final class FilterRepositoryFactory implements Factory<FilterRepository> {
  private final Provider<CityStore> sessionStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<com.zaltalia.filter2.FilterRepository> filterHelperProvider;

  private final Provider<FilterCache> filterCacheProvider;

  /**
   * Despite its name, this provider supplies the CountryStore, which the repository uses for the
   * fallback city.
   */
  private final Provider<CountryStore> cityStoreProvider;

  private final Provider<LocationProvider> locationProvider;

  public FilterRepositoryFactory(Provider<CityStore> sessionStoreProvider,
      Provider<UserStore> userStoreProvider,
      Provider<com.zaltalia.filter2.FilterRepository> filterHelperProvider,
      Provider<FilterCache> filterCacheProvider, Provider<CountryStore> cityStoreProvider,
      Provider<LocationProvider> locationProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.filterHelperProvider = filterHelperProvider;
    this.filterCacheProvider = filterCacheProvider;
    this.cityStoreProvider = cityStoreProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public FilterRepository get() {
    return new FilterRepository(
        sessionStoreProvider.get(),
        userStoreProvider.get(),
        filterHelperProvider.get(),
        filterCacheProvider.get(),
        cityStoreProvider.get(),
        locationProvider.get());
  }

  /**
   * Static entry point that just wraps the providers in a new factory instance.
   */
  public static Factory<FilterRepository> create(
      Provider<CityStore> sessionStoreProvider,
      Provider<UserStore> userStoreProvider,
      Provider<com.zaltalia.filter2.FilterRepository> filterHelperProvider,
      Provider<FilterCache> filterCacheProvider,
      Provider<CountryStore> cityStoreProvider,
      Provider<LocationProvider> locationProvider) {
    return new FilterRepositoryFactory(sessionStoreProvider, userStoreProvider, filterHelperProvider, filterCacheProvider, cityStoreProvider, locationProvider);
  }
}
