/*
 * Fills the injectable fields of a ReferFriendActivity. injectMembers asks each of the two
 * providers for a value and writes the fragment dispatching injector and the presenter straight
 * into the activity's package-visible fields.
 */
package com.zaltalia.main.referfriend;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReferFriendActivityInjector implements MembersInjector<ReferFriendActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ReferFriendPresenter> presenterProvider;

  public ReferFriendActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ReferFriendPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferFriendActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ReferFriendPresenter> presenterProvider) {
    return new ReferFriendActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReferFriendActivity instance) {
    // Fails fast on a null activity with a descriptive NullPointerException before either provider
    // is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call, so whether a second injection gets the same
    // instances depends on how they are scoped.
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.referFriendPresenter = presenterProvider.get();
  }
}
