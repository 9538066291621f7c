/*
 * Dagger factory that builds a new CoursePresenter on each get call from its two providers, then
 * runs the members injector on it.
 */
package com.zaltalia.courseDetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.di.BaseUrlProvider2;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final MembersInjector<CoursePresenter> membersInjector;

  private final Provider<LocalizedStrings> resourceProvider;

  private final Provider<BaseUrlProvider2> webUrlProvider;

  public CoursePresenter_Factory(
      MembersInjector<CoursePresenter> membersInjector,
      Provider<LocalizedStrings> resourceProvider,
      Provider<BaseUrlProvider2> webUrlProvider) {
    this.membersInjector = membersInjector;
    this.resourceProvider = resourceProvider;
    this.webUrlProvider = webUrlProvider;
  }

  @Override
  public CoursePresenter get() {
    // Each call asks both providers again, so whether those dependencies are shared depends on the
    // providers.
    CoursePresenter presenter =
        new CoursePresenter(resourceProvider.get(), webUrlProvider.get());
    // Runs after the constructor, so injected members are set on a fully built presenter.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the given providers; nothing is resolved until get runs.
   */
  public static Factory<CoursePresenter> create(
      MembersInjector<CoursePresenter> membersInjector,
      Provider<LocalizedStrings> resourceProvider,
      Provider<BaseUrlProvider2> webUrlProvider) {
    return new CoursePresenter_Factory(membersInjector, resourceProvider, webUrlProvider);
  }
}
