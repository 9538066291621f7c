/*
 * Dagger factory that constructs an OnboardingSettingsRepository from a CountryStore, a TokenStore
 * and a SettingsDataSource, in that argument order, then runs the members injector on the new
 * object. create only stores the providers. Every get() asks each provider once and returns a new
 * repository.
 */
package com.zaltalia.onboardingsettings;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zaltalia.data.CountryStore;
import com.zaltalia.data.TokenStore;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<OnboardingSettingsRepository> {

  private final dagger.MembersInjector<OnboardingSettingsRepository> membersInjector;

  private final Provider<CountryStore> countryStore;

  private final Provider<TokenStore> sessionStore;

  private final Provider<SettingsDataSource> dataSource;

  public SettingsFactory(dagger.MembersInjector<OnboardingSettingsRepository> membersInjector,
      Provider<CountryStore> countryStore,
      Provider<TokenStore> sessionStore,
      Provider<SettingsDataSource> dataSource) {
    this.membersInjector = membersInjector;
    this.countryStore = countryStore;
    this.sessionStore = sessionStore;
    this.dataSource = dataSource;
  }

  @Override
  public OnboardingSettingsRepository get() {
    // Injection runs after the constructor, so injected members are set only once construction has
    // finished.
    return MembersInjectors.injectMembers(membersInjector,
        new OnboardingSettingsRepository(countryStore.get(), sessionStore.get(), dataSource.get()));
  }

  public static Factory<OnboardingSettingsRepository> create(
      dagger.MembersInjector<OnboardingSettingsRepository> membersInjector,
      Provider<CountryStore> countryStore,
      Provider<TokenStore> sessionStore,
      Provider<SettingsDataSource> dataSource) {
    return new SettingsFactory(membersInjector, countryStore, sessionStore, dataSource);
  }
}
