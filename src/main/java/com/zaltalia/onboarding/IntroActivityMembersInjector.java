/*
 * Dagger members injector that fills IntroActivity's injected fields, plus the fragmentInjector
 * field it inherits, from four providers. The static create and the constructor only store the
 * providers. injectMembers rejects a null target with a NullPointerException. It then calls each
 * provider's get() once per injection, in the order fragment injector, auth, preferences, intro
 * repository. The fields are public, so assigning them directly works from this class.
 */
package com.zaltalia.onboarding;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.intro.IntroRepository;
import com.zaltalia.data.TokenStore;
import com.zaltalia.filter2.PreferenceStore;

import javax.inject.Provider;

public final class IntroActivityMembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<TokenStore> authManagerProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<IntroRepository> introUseCaseProvider;

  public IntroActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<TokenStore> authManagerProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<IntroRepository> introUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.introUseCaseProvider = introUseCaseProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<TokenStore> authManagerProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<IntroRepository> introUseCaseProvider) {
    return new IntroActivityMembersInjector(
        androidInjectorProvider, authManagerProvider, preferenceStoreProvider, introUseCaseProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // Checked before any provider runs, so a null target leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentInjector = androidInjectorProvider.get();
    instance.authManager = authManagerProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.introUseCase = introUseCaseProvider.get();
  }
}
