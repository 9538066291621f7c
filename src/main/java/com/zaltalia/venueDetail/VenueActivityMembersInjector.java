/*
 * Fills the dependency fields of a VenueActivity under Dagger's MembersInjector contract. Thirteen
 * javax.inject Providers are captured at construction, through create or the constructor, without
 * being called. Each injectMembers call then asks every provider for a value and writes it
 * straight into one activity field, so those fields cannot be private. Providers are paired with
 * fields by position, not by the type a field name suggests: the LocalizedStrings provider feeds
 * tabProvider and the VenuePresenter provider feeds eventBus.
 */
package com.zaltalia.venueDetail;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.content.venues.VenueFavoriteStateProvider;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.VenueStore;
import com.zaltalia.filter2.FilterRepository;
import com.zaltalia.location.PermissionManager;
import com.zaltalia.login.AuthManager;

import javax.inject.Provider;

public final class VenueActivityMembersInjector implements MembersInjector<VenueActivity> {
  /**
   * Read first in injectMembers; gives the activity the DispatchingAndroidInjector used for
   * support-library Fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Supplies the UserStore that lands in the activity's messageRepository field.
   */
  private final Provider<UserStore> messageRepositoryProvider;

  /**
   * Supplies the TokenStore that lands in the activity's userSession field.
   */
  private final Provider<TokenStore> userSessionProvider;

  private final Provider<CoursesRepository> courseRepositoryProvider;

  private final Provider<FilterRepository> calendarProvider;

  private final Provider<VenueStore> venueRepositoryProvider;

  /**
   * Typed with the content.courses CoursesRepository, a separate class from the imported
   * data.CoursesRepository held by courseRepositoryProvider; the full name keeps the two apart.
   */
  private final Provider<com.zaltalia.content.courses.CoursesRepository> availabilityRepositoryProvider;

  /**
   * Supplies the PermissionManager assigned to the activity's navigator field.
   */
  private final Provider<PermissionManager> navigatorProvider;

  private final Provider<VenueFavoriteStateProvider> favoriteActionsProvider;

  private final Provider<VenueFavoriteService> favoriteStoreProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<LocalizedStrings> tabProvider;

  private final Provider<VenuePresenter> eventBusProvider;

  /**
   * Only keeps the references, so no dependency is created until injectMembers runs; the argument
   * order is the one create forwards.
   */
  public VenueActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserStore> messageRepositoryProvider,
      Provider<TokenStore> userSessionProvider,
      Provider<CoursesRepository> courseRepositoryProvider,
      Provider<FilterRepository> calendarProvider,
      Provider<VenueStore> venueRepositoryProvider,
      Provider<com.zaltalia.content.courses.CoursesRepository> availabilityRepositoryProvider,
      Provider<PermissionManager> navigatorProvider,
      Provider<VenueFavoriteStateProvider> favoriteActionsProvider,
      Provider<VenueFavoriteService> favoriteStoreProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<LocalizedStrings> tabProvider,
      Provider<VenuePresenter> eventBusProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.calendarProvider = calendarProvider;
    this.venueRepositoryProvider = venueRepositoryProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.favoriteActionsProvider = favoriteActionsProvider;
    this.favoriteStoreProvider = favoriteStoreProvider;
    this.authManagerProvider = authManagerProvider;
    this.tabProvider = tabProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory that forwards its arguments positionally to the constructor and exposes only
   * the MembersInjector interface.
   */
  public static MembersInjector<VenueActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserStore> messageRepositoryProvider,
      Provider<TokenStore> userSessionProvider,
      Provider<CoursesRepository> courseRepositoryProvider,
      Provider<FilterRepository> calendarProvider,
      Provider<VenueStore> venueRepositoryProvider,
      Provider<com.zaltalia.content.courses.CoursesRepository> availabilityRepositoryProvider,
      Provider<PermissionManager> navigatorProvider,
      Provider<VenueFavoriteStateProvider> favoriteActionsProvider,
      Provider<VenueFavoriteService> favoriteStoreProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<LocalizedStrings> tabProvider,
      Provider<VenuePresenter> eventBusProvider) {
    return new VenueActivityMembersInjector(fragmentInjectorProvider, messageRepositoryProvider, userSessionProvider, courseRepositoryProvider, calendarProvider, venueRepositoryProvider, availabilityRepositoryProvider, navigatorProvider, favoriteActionsProvider, favoriteStoreProvider, authManagerProvider, tabProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(VenueActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether the activity receives a fresh or a shared instance
    // depends on how each provider is bound, not on this class.
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.messageRepository = messageRepositoryProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.courseRepository = courseRepositoryProvider.get();
    instance.calendarProvider = calendarProvider.get();
    instance.venueRepository = venueRepositoryProvider.get();
    instance.availabilityRepository = availabilityRepositoryProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.favoriteActions = favoriteActionsProvider.get();
    instance.favoriteStore = favoriteStoreProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.tabProvider = tabProvider.get();
    // This is the last assignment; if a provider throws, the fields after it stay unset, because
    // the assignments run in this order.
    instance.eventBus = eventBusProvider.get();
  }
}
