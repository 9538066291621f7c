/*
 * Injects the one inherited childFragmentInjector field of a CourseListFragment from a single
 * provider, read on each injectMembers call. A null fragment throws before the provider is read.
 */
package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CourseListFragmentInjector implements MembersInjector<CourseListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public CourseListFragmentInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<CourseListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new CourseListFragmentInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CourseListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.childFragmentInjector = fragmentInjectorProvider.get();
  }
}
