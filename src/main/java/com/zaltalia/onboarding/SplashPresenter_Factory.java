/*
 * Dagger factory for SplashPresenter. get builds the presenter with the repository from its
 * provider, then runs the members injector on that instance through
 * MembersInjectors.injectMembers, which returns it. Each call yields a new presenter, and create
 * just wraps the two inputs.
 */
package com.zaltalia.onboarding;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zaltalia.onboardingsettings.OnboardingSettingsRepository;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<OnboardingSettingsRepository> settingsUseCaseProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<OnboardingSettingsRepository> settingsUseCaseProvider) {
    this.membersInjector = membersInjector;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    // Construction comes before member injection, so injected members are still unset inside the
    // constructor.
    return MembersInjectors.injectMembers(membersInjector, new SplashPresenter(settingsUseCaseProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<OnboardingSettingsRepository> settingsUseCaseProvider) {
    return new SplashPresenter_Factory(membersInjector, settingsUseCaseProvider);
  }
}
