/*
 * Fills a VenuesMapFragment's injected fields from six providers captured at construction or
 * through create. Provider names and target field names differ, so each assignment in
 * injectMembers decides which store or location service each field receives. No child fragment
 * injector is set here, unlike the list and venue injectors.
 */
package com.zaltalia.main.venues;

import dagger.MembersInjector;

import com.zaltalia.data.CityStore;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.VenueStore;
import com.zaltalia.location.LocationProvider;
import com.zaltalia.location.PermissionManager;

import javax.inject.Provider;

/**
 * Each provider is read only in injectMembers, once per call.
 */
public final class VenuesMapFragmentMembersInjector implements MembersInjector<VenuesMapFragment> {
  private final Provider<CityStore> dataStore;

  private final Provider<VenueStore> eventSource;

  private final Provider<FilterRepository> filterSource;

  private final Provider<CountryStore> mapDataSource;

  private final Provider<LocationProvider> mapViewModel;

  private final Provider<PermissionManager> mapInteractor;

  public VenuesMapFragmentMembersInjector(
      Provider<CityStore> dataStore,
      Provider<VenueStore> eventSource,
      Provider<FilterRepository> filterSource,
      Provider<CountryStore> mapDataSource,
      Provider<LocationProvider> mapViewModel,
      Provider<PermissionManager> mapInteractor) {
    this.dataStore = dataStore;
    this.eventSource = eventSource;
    this.filterSource = filterSource;
    this.mapDataSource = mapDataSource;
    this.mapViewModel = mapViewModel;
    this.mapInteractor = mapInteractor;
  }

  /**
   * Passes the six providers to the constructor in order. Two providers of the same type swapped
   * would still compile.
   */
  public static MembersInjector<VenuesMapFragment> create(
      Provider<CityStore> dataStore,
      Provider<VenueStore> eventSource,
      Provider<FilterRepository> filterSource,
      Provider<CountryStore> mapDataSource,
      Provider<LocationProvider> mapViewModel,
      Provider<PermissionManager> mapInteractor) {
    return new VenuesMapFragmentMembersInjector(
        dataStore, eventSource, filterSource, mapDataSource, mapViewModel, mapInteractor);
  }

  @Override
  public void injectMembers(VenuesMapFragment instance) {
    // A null target throws before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The eventStreams field gets the CityStore, and userLocationStore below gets the
    // PermissionManager.
    instance.eventStreams = dataStore.get();
    instance.venueEvents = eventSource.get();
    instance.filterStore = filterSource.get();
    instance.countryStore = mapDataSource.get();
    instance.locationStore = mapViewModel.get();
    instance.userLocationStore = mapInteractor.get();
  }
}
