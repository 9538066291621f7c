/*
 * Fills the five injectable fields of a CheckInFragment from matching providers. Each
 * injectMembers call reads every provider once, in a fixed order. The constructor and the static
 * create factory only store the providers, so nothing is resolved before injection. Provider names
 * differ from the fields they feed: presenterProvider supplies checkInApi, courseServiceProvider
 * supplies dataLoader, and userProfileProvider supplies userProfile.
 */
package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.content.courses.CoursesRepository;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.location.LocationProvider;
import com.zaltalia.main.injection.TermsAgreementHandler;

import javax.inject.Provider;

public final class CheckInFragmentInjector implements MembersInjector<CheckInFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<CoursesRepository> presenterProvider;

  private final Provider<LocationProvider> courseServiceProvider;

  private final Provider<LocalizedStrings> userProfileProvider;

  private final Provider<TermsAgreementHandler> termsManagerProvider;

  public CheckInFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CoursesRepository> presenterProvider,
      Provider<LocationProvider> courseServiceProvider,
      Provider<LocalizedStrings> userProfileProvider,
      Provider<TermsAgreementHandler> termsManagerProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.courseServiceProvider = courseServiceProvider;
    this.userProfileProvider = userProfileProvider;
    this.termsManagerProvider = termsManagerProvider;
  }

  public static MembersInjector<CheckInFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<CoursesRepository> presenterProvider,
      Provider<LocationProvider> courseServiceProvider,
      Provider<LocalizedStrings> userProfileProvider,
      Provider<TermsAgreementHandler> termsManagerProvider) {
      return new CheckInFragmentInjector(fragmentInjectorProvider, presenterProvider,
              courseServiceProvider, userProfileProvider, termsManagerProvider);
  }

  @Override
  public void injectMembers(CheckInFragment instance) {
    // A null fragment throws here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // CheckInFragment declares no childFragmentInjector field, so it is inherited. The other four
    // are the fragment's own @Inject fields.
    instance.childFragmentInjector = fragmentInjectorProvider.get();
    instance.checkInApi = presenterProvider.get();
    instance.dataLoader = courseServiceProvider.get();
    instance.userProfile = userProfileProvider.get();
    instance.termsManager = termsManagerProvider.get();
  }
}
