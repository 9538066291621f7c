/*
 * Dagger factory that builds a new CoursesRepository on every get() call. It takes a data source
 * from the provider, passes it to the constructor, and then runs the members injector on the
 * finished instance.
 */
package com.zaltalia.content.courses;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursesRepositoryFactory implements dagger.internal.Factory<CoursesRepository> {
  private final dagger.MembersInjector<CoursesRepository> membersInjector;

  private final Provider<CoursesDataSource> dataSourceProvider;

  public CoursesRepositoryFactory(dagger.MembersInjector<CoursesRepository> membersInjector,
      Provider<CoursesDataSource> dataSourceProvider) {
    this.membersInjector = membersInjector;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static dagger.internal.Factory<CoursesRepository> create(
      dagger.MembersInjector<CoursesRepository> membersInjector,
      Provider<CoursesDataSource> dataSourceProvider) {
    return new CoursesRepositoryFactory(membersInjector, dataSourceProvider);
  }

  @Override
  public CoursesRepository get() {
    CoursesRepository instance = new CoursesRepository(dataSourceProvider.get());
    // Members injection runs only after the constructor returns, so injected fields are not yet
    // set while the constructor body executes.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }
}
