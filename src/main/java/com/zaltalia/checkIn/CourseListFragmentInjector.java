package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;

import c.MembersInjector;
import c.c.c_2;

import javax.inject.Provider;

/**
 * Injects only childFragmentInjector, taking one get() from the provider per call.
 */
public final class CourseListFragmentInjector implements MembersInjector<CourseListFragment> {
  private final Provider<c_2<Fragment>> fragmentInjectorProvider;

  public CourseListFragmentInjector(Provider<c_2<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<CourseListFragment> create(
      Provider<c_2<Fragment>> fragmentInjectorProvider) {
    return new CourseListFragmentInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CourseListFragment instance) {
    // A null instance is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.childFragmentInjector = fragmentInjectorProvider.get();
  }
}
