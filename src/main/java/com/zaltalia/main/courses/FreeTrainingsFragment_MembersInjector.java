/*
 * Dagger members injector for FreeTrainingsFragment. It stores five Providers, and in
 * injectMembers it rejects a null target, then assigns one value from each Provider to a fragment
 * field.
 */
package com.zaltalia.main.courses;

import android.support.v4.app.Fragment;

import com.zaltalia.data.CoursesRepository;
import com.zaltalia.events.Tracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FreeTrainingsFragment_MembersInjector implements MembersInjector<FreeTrainingsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;

  private final Provider<CoursesRepository> repositoryProvider;

  /**
   * Supplies the data-package FilterRepository, which goes into the fragment's filterStore field.
   */
  private final Provider<com.zaltalia.data.FilterRepository> classRepositoryProvider;

  /**
   * Supplies the filter2 FilterRepository, which goes into the coursesLoader field.
   */
  private final Provider<com.zaltalia.filter2.FilterRepository> settingsProvider;

  /**
   * Supplies the Tracker, which goes into the analyticsTracker field.
   */
  private final Provider<Tracker> networkProvider;

  public FreeTrainingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider,
      Provider<CoursesRepository> repositoryProvider,
      Provider<com.zaltalia.data.FilterRepository> classRepositoryProvider,
      Provider<com.zaltalia.filter2.FilterRepository> settingsProvider,
      Provider<Tracker> networkProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.classRepositoryProvider = classRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<FreeTrainingsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider,
      Provider<CoursesRepository> repositoryProvider,
      Provider<com.zaltalia.data.FilterRepository> classRepositoryProvider,
      Provider<com.zaltalia.filter2.FilterRepository> settingsProvider,
      Provider<Tracker> networkProvider) {
    return new FreeTrainingsFragment_MembersInjector(fragmentProvider, repositoryProvider, classRepositoryProvider, settingsProvider, networkProvider);
  }

  @Override
  public void injectMembers(FreeTrainingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call reads each Provider again, so whether instances are shared depends on how the
    // bindings are scoped. childFragmentInjector, like coursesStore, is not declared in
    // FreeTrainingsFragment itself, so both are inherited fields.
    instance.childFragmentInjector = fragmentProvider.get();
    instance.coursesStore = repositoryProvider.get();
    instance.filterStore = classRepositoryProvider.get();
    instance.coursesLoader = settingsProvider.get();
    instance.analyticsTracker = networkProvider.get();
  }
}
