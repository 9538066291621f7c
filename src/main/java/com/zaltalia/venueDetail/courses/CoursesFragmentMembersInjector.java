package com.zaltalia.venueDetail.courses;

import android.support.v4.app.Fragment;

import c.b_2;
import c.c.c_2;

import javax.inject.Provider;

public final class CoursesFragmentMembersInjector implements b_2<CoursesFragment2> {
  private final Provider<c_2<Fragment>> fragmentInjectorProvider;

  public CoursesFragmentMembersInjector(Provider<c_2<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static b_2<CoursesFragment2> create(
      Provider<c_2<Fragment>> fragmentInjectorProvider) {
    return new CoursesFragmentMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void a(CoursesFragment2 instance) {
    // Fails at once with a clear message, instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only childFragmentInjector is set, using whatever the provider returns at injection time.
    instance.childFragmentInjector = fragmentInjectorProvider.get();
  }
}
