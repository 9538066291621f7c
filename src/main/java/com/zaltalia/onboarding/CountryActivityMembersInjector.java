/*
 * Dagger members injector that fills CountryActivity's injected fields, plus the fragmentInjector
 * field it inherits, from four providers. The static create and the constructor only store the
 * providers. injectMembers rejects a null target with a NullPointerException. It then calls each
 * provider's get() once per injection, in the order fragment injector, auth, country store,
 * preferences. The fields are assigned directly, so they must stay visible to this package.
 */
package com.zaltalia.onboarding;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.data.CountryStore;
import com.zaltalia.data.TokenStore;
import com.zaltalia.filter2.PreferenceStore;

import javax.inject.Provider;

public final class CountryActivityMembersInjector implements MembersInjector<CountryActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<TokenStore> authManagerProvider;

  private final Provider<CountryStore> accountStoreProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public CountryActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<TokenStore> authManagerProvider,
      Provider<CountryStore> accountStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<CountryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<TokenStore> authManagerProvider,
      Provider<CountryStore> accountStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new CountryActivityMembersInjector(
        androidInjectorProvider, authManagerProvider, accountStoreProvider, preferenceStoreProvider);
  }

  @Override
  public void injectMembers(CountryActivity instance) {
    // Checked before any provider runs, so a null target leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentInjector = androidInjectorProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.accountStore = accountStoreProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
  }
}
