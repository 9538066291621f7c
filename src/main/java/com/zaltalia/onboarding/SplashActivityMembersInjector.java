/*
 * Dagger members injector for SplashActivity, setting its fragment injector, its SplashPresenter
 * and its DeepLinkHandler. The provider named apiErrorProvider supplies the DeepLinkHandler that
 * is written to deepLinkRouter.
 */
package com.zaltalia.onboarding;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.deeplink.DeepLinkHandler;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<DeepLinkHandler> apiErrorProvider;

  public SplashActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<SplashPresenter> presenterProvider,
      Provider<DeepLinkHandler> apiErrorProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
    this.apiErrorProvider = apiErrorProvider;
  }

  /**
   * Static entry point that wraps the three providers in a new injector.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<SplashPresenter> presenterProvider,
      Provider<DeepLinkHandler> apiErrorProvider) {
    return new SplashActivityMembersInjector(fragmentInjector, presenterProvider, apiErrorProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentInjector = fragmentInjector.get();
    // Each injection asks the providers again, so whether the activity gets a fresh presenter
    // depends on how that provider is bound.
    instance.splashPresenter = presenterProvider.get();
    instance.deepLinkRouter = apiErrorProvider.get();
  }
}
