/*
 * Dagger members injector for OnboardingActivity, filling four fields from four providers. The
 * provider names differ from the fields they fill: viewModelFactory gives the TokenStore for
 * authManager, analyticsTracker gives the PreferenceStore for preferenceStore, and
 * settingsProvider gives the BaseUrlProvider2 for baseUrlProvider.
 */
package com.zaltalia.onboarding;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.data.TokenStore;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.filter2.PreferenceStore;

import javax.inject.Provider;

public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<TokenStore> viewModelFactory;

  private final Provider<PreferenceStore> analyticsTracker;

  private final Provider<BaseUrlProvider2> settingsProvider;

  public OnboardingActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TokenStore> viewModelFactory,
      Provider<PreferenceStore> analyticsTracker,
      Provider<BaseUrlProvider2> settingsProvider) {
    this.fragmentInjector = fragmentInjector;
    this.viewModelFactory = viewModelFactory;
    this.analyticsTracker = analyticsTracker;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static entry point that just wraps the four providers in a new injector.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TokenStore> viewModelFactory,
      Provider<PreferenceStore> analyticsTracker,
      Provider<BaseUrlProvider2> settingsProvider) {
    return new OnboardingActivityMembersInjector(
        fragmentInjector, viewModelFactory, analyticsTracker, settingsProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Checked first, so a null activity fails before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is queried on each injection, in the order of these assignments.
    instance.fragmentInjector = fragmentInjector.get();
    instance.authManager = viewModelFactory.get();
    instance.preferenceStore = analyticsTracker.get();
    instance.baseUrlProvider = settingsProvider.get();
  }
}
