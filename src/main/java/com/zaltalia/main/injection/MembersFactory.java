package com.zaltalia.main.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zaltalia.onboardingsettings.OnboardingSettingsRepository;

import javax.inject.Provider;

/**
 * Supplies MembersPresenter instances built from the view and repository providers and then passed
 * through membersInjector.
 */
public final class MembersFactory implements Factory<MembersPresenter> {
  private final MembersInjector<MembersPresenter> membersInjector;

  private final Provider<MembersView> presenterProvider;

  private final Provider<OnboardingSettingsRepository> storeProvider;

  public MembersFactory(
      MembersInjector<MembersPresenter> membersInjector,
      Provider<MembersView> presenterProvider,
      Provider<OnboardingSettingsRepository> storeProvider) {

    this.membersInjector = membersInjector;
    this.presenterProvider = presenterProvider;
    this.storeProvider = storeProvider;
  }

  public static Factory<MembersPresenter> create(
      MembersInjector<MembersPresenter> membersInjector,
      Provider<MembersView> presenterProvider,
      Provider<OnboardingSettingsRepository> storeProvider) {

    return new MembersFactory(membersInjector, presenterProvider, storeProvider);
  }

  @Override
  public MembersPresenter get() {
    // Constructor arguments are pulled from the providers first, then membersInjector runs on the
    // new presenter; each get() constructs a new one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MembersPresenter(presenterProvider.get(), storeProvider.get()));
  }
}
