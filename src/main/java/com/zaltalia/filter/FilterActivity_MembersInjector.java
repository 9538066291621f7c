/*
 * Dagger members injector that fills FilterActivity's injected fields from providers. The
 * constructor, or the create factory, stores one provider per field without calling it.
 * injectMembers then calls each provider's get and writes the result straight into the activity.
 * Because of that direct write, those fields must be reachable from this package rather than
 * private. A value is therefore fetched from each provider on every injection, subject to that
 * provider's own scoping.
 */
package com.zaltalia.filter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.data.CityStore;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.DistrictsRepository;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.VenuesStore;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector
    implements MembersInjector<FilterActivity> {
  /**
   * Supplies fragmentInjector, a field the activity inherits rather than declares itself.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CityStore> regionRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<com.zaltalia.filter2.FilterRepository> filterUpdaterProvider;

  private final Provider<VenuesStore> sportRepositoryProvider;

  private final Provider<CountryStore> settingsRepositoryProvider;

  private final Provider<DistrictsRepository> cityAreaRepositoryProvider;

  private final Provider<com.zaltalia.lists.ListSource> cityAreaServiceProvider;

  /**
   * Only stores the providers, so no value is created until injectMembers runs.
   */
  public FilterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CityStore> regionRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<com.zaltalia.filter2.FilterRepository> filterUpdaterProvider,
      Provider<VenuesStore> sportRepositoryProvider,
      Provider<CountryStore> settingsRepositoryProvider,
      Provider<DistrictsRepository> cityAreaRepositoryProvider,
      Provider<com.zaltalia.lists.ListSource> cityAreaServiceProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.filterUpdaterProvider = filterUpdaterProvider;
    this.sportRepositoryProvider = sportRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cityAreaRepositoryProvider = cityAreaRepositoryProvider;
    this.cityAreaServiceProvider = cityAreaServiceProvider;
  }

  /**
   * Static factory that passes its providers to the constructor in the same order.
   */
  public static MembersInjector<FilterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CityStore> regionRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<com.zaltalia.filter2.FilterRepository> filterUpdaterProvider,
      Provider<VenuesStore> sportRepositoryProvider,
      Provider<CountryStore> settingsRepositoryProvider,
      Provider<DistrictsRepository> cityAreaRepositoryProvider,
      Provider<com.zaltalia.lists.ListSource> cityAreaServiceProvider) {
    return new FilterActivity_MembersInjector(fragmentInjectorProvider, regionRepositoryProvider, filterRepositoryProvider, filterUpdaterProvider, sportRepositoryProvider, settingsRepositoryProvider, cityAreaRepositoryProvider, cityAreaServiceProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Injecting into null fails at once with a NullPointerException, before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried here in field order, so a failure in one leaves the earlier fields
    // already set.
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.regionRepository = regionRepositoryProvider.get();
    instance.filterRepository = filterRepositoryProvider.get();
    instance.filterUpdater = filterUpdaterProvider.get();
    instance.sportRepository = sportRepositoryProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.cityAreaRepository = cityAreaRepositoryProvider.get();
    instance.cityAreaService = cityAreaServiceProvider.get();
  }
}
