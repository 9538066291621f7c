/*
 * Holds one provider per injected LoginActivity field and, on each injectMembers call, calls get()
 * on every provider and assigns the result to the matching field. The providers are stored as
 * given, so each injection receives whatever its provider returns at that moment, and repeated
 * injections share an instance only if the provider does.
 */
package com.zaltalia.login;

import android.support.v4.app.Fragment;

import com.zaltalia.data.CountryStore;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.events.Tracker;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.location.PermissionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a LoginActivity from their providers.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<UserStore> userStore;
  private final Provider<TokenStore> sessionStore;
  private final Provider<CountryStore> countryStore;
  private final Provider<PreferenceStore> loginHelper;
  private final Provider<PermissionManager> navigator;
  private final Provider<Tracker> analytics;
  private final Provider<BaseUrlProvider2> pushHelper;

  public LoginActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<UserStore> userStore,
      Provider<TokenStore> sessionStore,
      Provider<CountryStore> countryStore,
      Provider<PreferenceStore> loginHelper,
      Provider<PermissionManager> navigator,
      Provider<Tracker> analytics,
      Provider<BaseUrlProvider2> pushHelper) {
    this.fragmentInjector = fragmentInjector;
    this.userStore = userStore;
    this.sessionStore = sessionStore;
    this.countryStore = countryStore;
    this.loginHelper = loginHelper;
    this.navigator = navigator;
    this.analytics = analytics;
    this.pushHelper = pushHelper;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<UserStore> userStore,
      Provider<TokenStore> sessionStore,
      Provider<CountryStore> countryStore,
      Provider<PreferenceStore> loginHelper,
      Provider<PermissionManager> navigator,
      Provider<Tracker> analytics,
      Provider<BaseUrlProvider2> pushHelper) {
    // create only forwards to the constructor and keeps its argument order, so callers such as
    // LoginScreens pass providers in this same order.
    return new LoginActivityMembersInjector(
        fragmentInjector, userStore, sessionStore, countryStore, loginHelper, navigator, analytics, pushHelper);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider's get throws, the fields after it
    // stay unassigned.
    instance.fragmentInjector = fragmentInjector.get();
    instance.userStore = userStore.get();
    instance.sessionStore = sessionStore.get();
    instance.countryStore = countryStore.get();
    instance.loginHelper = loginHelper.get();
    instance.navigator = navigator.get();
    instance.analytics = analytics.get();
    instance.pushHelper = pushHelper.get();
  }
}
