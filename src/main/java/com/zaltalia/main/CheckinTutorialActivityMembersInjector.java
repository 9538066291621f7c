/*
 * Dependency-injection member injector for CheckinTutorialActivity: it keeps one Provider per
 * injected field, and injectMembers pulls a value from each and writes it into the activity.
 */
package com.zaltalia.main;

import android.support.v4.app.Fragment;

import com.zaltalia.data.TokenStore;
import com.zaltalia.di.BaseUrlProvider2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a CheckinTutorialActivity from their providers.
 */
public final class CheckinTutorialActivityMembersInjector implements MembersInjector<CheckinTutorialActivity> {
  /**
   * Each provider fills the activity field of the same name.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<BaseUrlProvider2> urlRepository;
  private final Provider<TokenStore> sessionManager;

  public CheckinTutorialActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<BaseUrlProvider2> urlRepository,
      Provider<TokenStore> sessionManager) {
    this.fragmentInjector = fragmentInjector;
    this.urlRepository = urlRepository;
    this.sessionManager = sessionManager;
  }

  /**
   * Static factory that does nothing beyond calling the constructor.
   */
  public static MembersInjector<CheckinTutorialActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<BaseUrlProvider2> urlRepository,
      Provider<TokenStore> sessionManager) {
    return new CheckinTutorialActivityMembersInjector(fragmentInjector, urlRepository, sessionManager);
  }

  @Override
  public void injectMembers(CheckinTutorialActivity instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three providers are each called once per injection, in the order shown.
    instance.fragmentInjector = fragmentInjector.get();
    instance.urlRepository = urlRepository.get();
    instance.sessionManager = sessionManager.get();
  }
}
