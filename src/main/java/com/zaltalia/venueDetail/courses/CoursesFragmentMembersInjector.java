/*
 * Fills the childFragmentInjector field of a CoursesFragment2 from a provider. Both create and the
 * constructor only store the provider, and each injectMembers call asks it for an injector.
 */
package com.zaltalia.venueDetail.courses;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CoursesFragmentMembersInjector implements MembersInjector<CoursesFragment2> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public CoursesFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<CoursesFragment2> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new CoursesFragmentMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CoursesFragment2 instance) {
    // A null target is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances share one injector depends on the
    // provider.
    instance.childFragmentInjector = fragmentInjectorProvider.get();
  }
}
