/*
 * Dagger members injector for CoursesFragment. It keeps one Provider per dependency, and in
 * injectMembers it pulls a value from each Provider and assigns it to the matching fragment field.
 */
package com.zaltalia.main.courses;

import android.support.v4.app.Fragment;

import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CoursesFragment_MembersInjector implements MembersInjector<CoursesFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CoursesRepository> coursesRepositoryProvider;

  private final Provider<com.zaltalia.data.FilterRepository> filterRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  /**
   * Supplies the filter2 FilterRepository, which goes into the fragment's filterRepository field.
   * The data-package FilterRepository from filterRepositoryProvider goes into courseRepository
   * instead. The two types share a simple name, so match them by package.
   */
  private final Provider<com.zaltalia.filter2.FilterRepository> filterCalendarRepositoryProvider;

  private final Provider<TokenStore> tokenManagerProvider;

  private final Provider<LocalizedStrings> localizedStringsProvider;

  public CoursesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<com.zaltalia.data.FilterRepository> filterRepositoryProvider,
      Provider<UserStore> userStoreProvider,
      Provider<com.zaltalia.filter2.FilterRepository> filterCalendarRepositoryProvider,
      Provider<TokenStore> tokenManagerProvider,
      Provider<LocalizedStrings> localizedStringsProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.coursesRepositoryProvider = coursesRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.filterCalendarRepositoryProvider = filterCalendarRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  /**
   * Static entry point that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<CoursesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CoursesRepository> coursesRepositoryProvider,
      Provider<com.zaltalia.data.FilterRepository> filterRepositoryProvider,
      Provider<UserStore> userStoreProvider,
      Provider<com.zaltalia.filter2.FilterRepository> filterCalendarRepositoryProvider,
      Provider<TokenStore> tokenManagerProvider,
      Provider<LocalizedStrings> localizedStringsProvider) {
    return new CoursesFragment_MembersInjector(fragmentInjectorProvider, coursesRepositoryProvider, filterRepositoryProvider, userStoreProvider, filterCalendarRepositoryProvider, tokenManagerProvider, localizedStringsProvider);
  }

  @Override
  public void injectMembers(CoursesFragment instance) {
    // A null target fails fast with NullPointerException before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // childFragmentInjector is not declared in CoursesFragment, so it is an inherited field set
    // alongside the others. Every injection calls get() on each Provider again, so whether the
    // fragment receives a shared instance or a new one depends on how each binding is scoped.
    instance.childFragmentInjector = fragmentInjectorProvider.get();
    instance.classRepository = coursesRepositoryProvider.get();
    instance.courseRepository = filterRepositoryProvider.get();
    instance.membershipStore = userStoreProvider.get();
    instance.filterRepository = filterCalendarRepositoryProvider.get();
    instance.loginStateStore = tokenManagerProvider.get();
    instance.tabsConfig = localizedStringsProvider.get();
  }
}
