/*
 * Dependency-injection member injector for WebActivity: it holds one Provider per injected field,
 * and injectMembers pulls a value from each and writes it into the activity's fields.
 */
package com.zaltalia.login;

import android.support.v4.app.Fragment;

import com.zaltalia.data.TokenStore;
import com.zaltalia.di.BaseUrlProvider2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a WebActivity from their providers.
 */
public final class WebActivityMembersInjector implements MembersInjector<WebActivity> {
  /**
   * One provider per injected field of WebActivity, named as the field it fills.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<TokenStore> sessionStore;
  private final Provider<BaseUrlProvider2> signupUrlHelper;

  public WebActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TokenStore> sessionStore,
      Provider<BaseUrlProvider2> signupUrlHelper) {
    this.fragmentInjector = fragmentInjector;
    this.sessionStore = sessionStore;
    this.signupUrlHelper = signupUrlHelper;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<WebActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<TokenStore> sessionStore,
      Provider<BaseUrlProvider2> signupUrlHelper) {
    return new WebActivityMembersInjector(fragmentInjector, sessionStore, signupUrlHelper);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // A null target is refused with an exception before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider once, in the field order shown.
    instance.fragmentInjector = fragmentInjector.get();
    instance.sessionStore = sessionStore.get();
    instance.signupUrlHelper = signupUrlHelper.get();
  }
}
