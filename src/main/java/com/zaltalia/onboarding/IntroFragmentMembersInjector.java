/*
 * Dagger members injector that gives an IntroFragment its child fragment injector.
 */
package com.zaltalia.onboarding;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IntroFragmentMembersInjector implements MembersInjector<IntroFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public IntroFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.fragmentInjector = fragmentInjector;
  }

  public static MembersInjector<IntroFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    return new IntroFragmentMembersInjector(fragmentInjector);
  }

  @Override
  public void injectMembers(IntroFragment instance) {
    // A null target fails here with NullPointerException rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read anew on each injection.
    instance.childFragmentInjector = fragmentInjector.get();
  }
}
