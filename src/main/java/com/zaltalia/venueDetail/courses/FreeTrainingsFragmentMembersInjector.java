/*
 * Fills the childFragmentInjector field of a FreeTrainingsFragment from a provider. Both create
 * and the constructor only store the provider, and each injectMembers call asks it for an
 * injector.
 */
package com.zaltalia.venueDetail.courses;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FreeTrainingsFragmentMembersInjector implements MembersInjector<FreeTrainingsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public FreeTrainingsFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<FreeTrainingsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new FreeTrainingsFragmentMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(FreeTrainingsFragment instance) {
    // A null target is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances share one injector depends on the
    // provider.
    instance.childFragmentInjector = fragmentInjectorProvider.get();
  }
}
