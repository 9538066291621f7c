package com.zaltalia.main.referfriend;

import android.support.v4.app.Fragment;

import c.MembersInjector;
import c.c.c_2;

import javax.inject.Provider;

/**
 * Fills the activity's fragmentInjector and referFriendPresenter fields from their providers.
 */
public final class ReferFriendActivityInjector implements MembersInjector<ReferFriendActivity> {
  private final Provider<c_2<Fragment>> fragmentInjectorProvider;

  private final Provider<ReferFriendPresenter> presenterProvider;

  public ReferFriendActivityInjector(
      Provider<c_2<Fragment>> fragmentInjectorProvider,
      Provider<ReferFriendPresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferFriendActivity> create(
      Provider<c_2<Fragment>> fragmentInjectorProvider,
      Provider<ReferFriendPresenter> presenterProvider) {
    return new ReferFriendActivityInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReferFriendActivity instance) {
    // A null activity fails at once with NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again and overwrites both fields.
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.referFriendPresenter = presenterProvider.get();
  }
}
