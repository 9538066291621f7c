package com.zaltalia.onboardingsettings;

import c.d.c_2;
import c.d.f_2;

import com.zaltalia.data.CountryStore;
import com.zaltalia.data.TokenStore;

import javax.inject.Provider;

/**
 * Builds a new OnboardingSettingsRepository on every get from fresh provider values; nothing is
 * cached here.
 */
public final class SettingsFactory implements c_2<OnboardingSettingsRepository> {

  private final c.b_2<OnboardingSettingsRepository> membersInjector;

  private final Provider<CountryStore> countryStore;

  private final Provider<TokenStore> sessionStore;

  private final Provider<SettingsDataSource> dataSource;

  public SettingsFactory(c.b_2<OnboardingSettingsRepository> membersInjector,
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
    // Constructor arguments go in country store, token store, data source order; the new object
    // then goes with membersInjector to f_2.a, whose result is returned.
    return f_2.a(membersInjector,
        new OnboardingSettingsRepository(countryStore.get(), sessionStore.get(), dataSource.get()));
  }

  public static c_2<OnboardingSettingsRepository> create(
      c.b_2<OnboardingSettingsRepository> membersInjector,
      Provider<CountryStore> countryStore,
      Provider<TokenStore> sessionStore,
      Provider<SettingsDataSource> dataSource) {
    return new SettingsFactory(membersInjector, countryStore, sessionStore, dataSource);
  }
}
