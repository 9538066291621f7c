/*
 * Builds TermsDialogPresenter objects on demand. Each get() call takes a fresh
 * TermsAgreementHandler and OnboardingSettingsRepository from its providers and passes them to the
 * presenter's constructor. It then runs the stored members injector on the new presenter through
 * MembersInjectors.injectMembers before returning it. The static create method only wraps the
 * constructor.
 */
package com.zaltalia.main.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zaltalia.onboardingsettings.OnboardingSettingsRepository;

import javax.inject.Provider;

/**
 * Supplies TermsDialogPresenter instances built from the handler and settings providers and passed
 * through membersInjector.
 */
public final class MembersFactory implements Factory<TermsDialogPresenter> {
  private final MembersInjector<TermsDialogPresenter> membersInjector;

  private final Provider<TermsAgreementHandler> presenterProvider;

  private final Provider<OnboardingSettingsRepository> storeProvider;

  public MembersFactory(
      MembersInjector<TermsDialogPresenter> membersInjector,
      Provider<TermsAgreementHandler> presenterProvider,
      Provider<OnboardingSettingsRepository> storeProvider) {

    this.membersInjector = membersInjector;
    this.presenterProvider = presenterProvider;
    this.storeProvider = storeProvider;
  }

  public static Factory<TermsDialogPresenter> create(
      MembersInjector<TermsDialogPresenter> membersInjector,
      Provider<TermsAgreementHandler> presenterProvider,
      Provider<OnboardingSettingsRepository> storeProvider) {

    return new MembersFactory(membersInjector, presenterProvider, storeProvider);
  }

  @Override
  public TermsDialogPresenter get() {
    // Constructor injection comes first and field injection second, so injected fields are set on
    // an object whose constructor arguments are already in place.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TermsDialogPresenter(presenterProvider.get(), storeProvider.get()));
  }
}
