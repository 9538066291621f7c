package com.zaltalia.venueDetail.courses;

import android.support.v4.app.Fragment;

import c.b_2;
import c.c.c_2;

import javax.inject.Provider;

public final class FreeTrainingsFragmentMembersInjector implements b_2<FreeTrainingsFragment> {
  private final Provider<c_2<Fragment>> fragmentInjectorProvider;

  public FreeTrainingsFragmentMembersInjector(Provider<c_2<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static b_2<FreeTrainingsFragment> create(
      Provider<c_2<Fragment>> fragmentInjectorProvider) {
    return new FreeTrainingsFragmentMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void a(FreeTrainingsFragment instance) {
    // Fails at once with a clear message, instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only childFragmentInjector is set, using whatever the provider returns at injection time.
    instance.childFragmentInjector = fragmentInjectorProvider.get();
  }
}
