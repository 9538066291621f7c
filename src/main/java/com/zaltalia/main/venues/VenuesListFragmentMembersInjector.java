/*
 * Fills a VenuesListFragment's injected fields from nine providers. The providers are captured at
 * construction or through the static create factory. injectMembers asks each provider once and
 * assigns the result to the matching field. The field names here line up with the fragment's field
 * names, so each assignment pairs a provider with the field of the same name.
 */
package com.zaltalia.main.venues;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.content.venues.VenueFavoriteStateProvider;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.VenueStore;
import com.zaltalia.login.AuthManager;

import javax.inject.Provider;

/**
 * Stores providers, not instances, so nothing is resolved until injectMembers runs. Scope decides
 * whether repeated injections share objects.
 */
public final class VenuesListFragmentMembersInjector implements MembersInjector<VenuesListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjector;

  private final Provider<VenueStore> eventSource;

  private final Provider<FilterRepository> filterSource;

  private final Provider<com.zaltalia.filter2.FilterRepository> venueRepository;

  private final Provider<VenueFavoriteStateProvider> venueFavoriteActions;

  private final Provider<VenueFavoriteService> favoriteRepository;

  private final Provider<TokenStore> sessionManager;

  private final Provider<UserStore> profileRepository;

  private final Provider<AuthManager> loginHelper;

  /**
   * The parameter order is the contract for create and for callers. Both FilterRepository
   * providers differ only by package, so mixing them up still fails to compile, while other
   * same-type swaps would not.
   */
  public VenuesListFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<VenueStore> eventSource,
      Provider<FilterRepository> filterSource,
      Provider<com.zaltalia.filter2.FilterRepository> venueRepository,
      Provider<VenueFavoriteStateProvider> venueFavoriteActions,
      Provider<VenueFavoriteService> favoriteRepository,
      Provider<TokenStore> sessionManager,
      Provider<UserStore> profileRepository,
      Provider<AuthManager> loginHelper) {
    this.childInjector = childInjector;
    this.eventSource = eventSource;
    this.filterSource = filterSource;
    this.venueRepository = venueRepository;
    this.venueFavoriteActions = venueFavoriteActions;
    this.favoriteRepository = favoriteRepository;
    this.sessionManager = sessionManager;
    this.profileRepository = profileRepository;
    this.loginHelper = loginHelper;
  }

  /**
   * A plain factory that forwards the nine providers unchanged to the constructor.
   */
  public static MembersInjector<VenuesListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjector,
      Provider<VenueStore> eventSource,
      Provider<FilterRepository> filterSource,
      Provider<com.zaltalia.filter2.FilterRepository> venueRepository,
      Provider<VenueFavoriteStateProvider> venueFavoriteActions,
      Provider<VenueFavoriteService> favoriteRepository,
      Provider<TokenStore> sessionManager,
      Provider<UserStore> profileRepository,
      Provider<AuthManager> loginHelper) {
    return new VenuesListFragmentMembersInjector(
        childInjector,
        eventSource,
        filterSource,
        venueRepository,
        venueFavoriteActions,
        favoriteRepository,
        sessionManager,
        profileRepository,
        loginHelper);
  }

  @Override
  public void injectMembers(VenuesListFragment instance) {
    // A null target fails fast before any provider is touched, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // childFragmentInjector is set on the instance though VenuesListFragment does not declare it.
    instance.childFragmentInjector = childInjector.get();
    // The remaining fields are assigned in declaration order. A provider that throws leaves the
    // later fields unset.
    instance.eventSource = eventSource.get();
    instance.filterSource = filterSource.get();
    instance.venueRepository = venueRepository.get();
    instance.venueFavoriteActions = venueFavoriteActions.get();
    instance.favoriteRepository = favoriteRepository.get();
    instance.sessionManager = sessionManager.get();
    instance.profileRepository = profileRepository.get();
    instance.loginHelper = loginHelper.get();
  }
}
