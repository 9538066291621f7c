/*
 * Fills the seven injectable fields of a CheckInActivity, each from its own provider. The
 * constructor and the static create factory only store the providers, so nothing is resolved until
 * injectMembers runs. Each call to injectMembers reads every provider once, in a fixed order.
 * Provider names differ from the fields they feed, so the pairing in injectMembers is the only
 * record of which provider supplies which field.
 */
package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.content.courses.CoursesRepository;
import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.events.Tracker;
import com.zaltalia.location.PermissionManager;

import javax.inject.Provider;

public final class CheckInActivityInjector implements MembersInjector<CheckInActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<BookingsStore> sessionProvider;

  private final Provider<UserStore> dataManagerProvider;

  private final Provider<com.zaltalia.data.CoursesRepository> dataSourceProvider;

  private final Provider<CoursesRepository> navigatorProvider;

  private final Provider<PermissionManager> analyticsProvider;

  private final Provider<Tracker> preferencesProvider;

  public CheckInActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BookingsStore> sessionProvider,
      Provider<UserStore> dataManagerProvider,
      Provider<com.zaltalia.data.CoursesRepository> dataSourceProvider,
      Provider<CoursesRepository> navigatorProvider,
      Provider<PermissionManager> analyticsProvider,
      Provider<Tracker> preferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.sessionProvider = sessionProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Does the same as the constructor but returns the injector as Dagger's MembersInjector
   * interface.
   */
  public static MembersInjector<CheckInActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BookingsStore> sessionProvider,
      Provider<UserStore> dataManagerProvider,
      Provider<com.zaltalia.data.CoursesRepository> dataSourceProvider,
      Provider<CoursesRepository> navigatorProvider,
      Provider<PermissionManager> analyticsProvider,
      Provider<Tracker> preferencesProvider) {
    return new CheckInActivityInjector(
        childFragmentInjectorProvider,
        sessionProvider,
        dataManagerProvider,
        dataSourceProvider,
        navigatorProvider,
        analyticsProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(CheckInActivity instance) {
    // A null activity fails here, before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get returns a new or a shared instance depends on the provider's scope, not on
    // this class. The pairings are: sessionProvider to bookingManager, dataManagerProvider to
    // courseStateManager, dataSourceProvider to detailNavigator, navigatorProvider to checkInApi,
    // analyticsProvider to sessionManager, and preferencesProvider to analyticsTracker.
    instance.fragmentInjector = childFragmentInjectorProvider.get();
    instance.bookingManager = sessionProvider.get();
    instance.courseStateManager = dataManagerProvider.get();
    instance.detailNavigator = dataSourceProvider.get();
    instance.checkInApi = navigatorProvider.get();
    instance.sessionManager = analyticsProvider.get();
    instance.analyticsTracker = preferencesProvider.get();
  }
}
