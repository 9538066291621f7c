/*
 * Produces a new ReferFriendPresenter on each get() call. It constructs the presenter with a
 * UserStore taken from the provider, then runs the stored members injector on it before returning
 * it.
 */
package com.zaltalia.main.referfriend;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zaltalia.data.UserStore;

import javax.inject.Provider;

public final class ReferFriendPresenterFactory implements Factory<ReferFriendPresenter> {
  private final MembersInjector<ReferFriendPresenter> membersInjector;

  private final Provider<UserStore> userStoreProvider;

  public ReferFriendPresenterFactory(
      MembersInjector<ReferFriendPresenter> membersInjector,
      Provider<UserStore> userStoreProvider) {
    this.membersInjector = membersInjector;
    this.userStoreProvider = userStoreProvider;
  }

  public static Factory<ReferFriendPresenter> create(
      MembersInjector<ReferFriendPresenter> membersInjector,
      Provider<UserStore> userStoreProvider) {
    return new ReferFriendPresenterFactory(membersInjector, userStoreProvider);
  }

  @Override
  public ReferFriendPresenter get() {
    // The presenter is fully built with its constructor dependency before member injection is
    // applied to that instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ReferFriendPresenter(
            userStoreProvider.get()
        ));
  }
}
