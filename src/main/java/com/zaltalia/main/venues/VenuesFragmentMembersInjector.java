/*
 * Fills a VenuesFragment's injected fields from eight providers when injectMembers is called. The
 * providers are captured at construction, directly or through the static create factory. Each
 * field is then filled by one get call on its provider. Field names on both sides do not always
 * match the types they carry, so the assignments in injectMembers are the authority on which
 * provider feeds which field.
 */
package com.zaltalia.main.venues;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.data.CityStore;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.VenueStore;
import com.zaltalia.events.Tracker;

import javax.inject.Provider;

/**
 * Each provider field is read only inside injectMembers. Whether repeated injections get shared or
 * fresh objects depends on each provider's scope.
 */
public final class VenuesFragmentMembersInjector implements MembersInjector<VenuesFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjector;

  private final Provider<CityStore> dataStore;

  private final Provider<VenueStore> eventSource;

  private final Provider<FilterRepository> filterSource;

  private final Provider<UserStore> profileRepository;

  /**
   * The filter2 FilterRepository is a different type from
   * com.zaltalia.data.FilterRepository. Only the fully qualified name keeps the two
   * providers apart.
   */
  private final Provider<com.zaltalia.filter2.FilterRepository> venueRepository;

  private final Provider<TokenStore> sessionManager;

  private final Provider<Tracker> analyticsTracker;

  public VenuesFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<CityStore> dataStore,
      Provider<VenueStore> eventSource,
      Provider<FilterRepository> filterSource,
      Provider<UserStore> profileRepository,
      Provider<com.zaltalia.filter2.FilterRepository> venueRepository,
      Provider<TokenStore> sessionManager,
      Provider<Tracker> analyticsTracker) {
    this.childInjector = childInjector;
    this.dataStore = dataStore;
    this.eventSource = eventSource;
    this.filterSource = filterSource;
    this.profileRepository = profileRepository;
    this.venueRepository = venueRepository;
    this.sessionManager = sessionManager;
    this.analyticsTracker = analyticsTracker;
  }

  /**
   * Takes the same eight providers as the constructor in the same order and only forwards them to
   * it. Swapping two arguments of the same type compiles silently and misroutes a dependency.
   */
  public static MembersInjector<VenuesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<CityStore> dataStore,
      Provider<VenueStore> eventSource,
      Provider<FilterRepository> filterSource,
      Provider<UserStore> profileRepository,
      Provider<com.zaltalia.filter2.FilterRepository> venueRepository,
      Provider<TokenStore> sessionManager,
      Provider<Tracker> analyticsTracker) {
    return new VenuesFragmentMembersInjector(
        childInjector,
        dataStore,
        eventSource,
        filterSource,
        profileRepository,
        venueRepository,
        sessionManager,
        analyticsTracker);
  }

  @Override
  public void injectMembers(VenuesFragment instance) {
    // A null target fails fast with an explicit message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection, in the order of the statements below.
    instance.childFragmentInjector = childInjector.get();
    instance.cityStore = dataStore.get();
    instance.venueStore = eventSource.get();
    instance.filterStore = filterSource.get();
    instance.userStore = profileRepository.get();
    // The analytics field receives the filter2 FilterRepository, not a Tracker.
    instance.analytics = venueRepository.get();
    instance.loginStore = sessionManager.get();
    // The refreshController field receives the Tracker from the provider named analyticsTracker.
    instance.refreshController = analyticsTracker.get();
  }
}
