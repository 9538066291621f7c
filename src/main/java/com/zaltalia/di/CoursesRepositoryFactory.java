/*
 * Dagger factory that exposes a CourseRepository as the CoursesDataSource interface by routing it
 * through RepositoryModule.provideCoursesRepository.
 */
package com.zaltalia.di;

import com.zaltalia.data.CourseRepository;

import javax.inject.Provider;

public final class CoursesRepositoryFactory implements dagger.internal.Factory<com.zaltalia.content.courses.CoursesDataSource> {
  private final RepositoryModule module;

  private final Provider<CourseRepository> coursesStoreProvider;

  public CoursesRepositoryFactory(RepositoryModule module,
      Provider<CourseRepository> coursesStoreProvider) {
    this.module = module;
    this.coursesStoreProvider = coursesStoreProvider;
  }

  @Override
  public com.zaltalia.content.courses.CoursesDataSource get() {
    // The module returns the repository it is given, so the injected CoursesDataSource is whatever
    // CourseRepository the provider yields. If that provider scopes its object, all consumers
    // share it.
    com.zaltalia.content.courses.CoursesDataSource provided = module.provideCoursesRepository(coursesStoreProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<com.zaltalia.content.courses.CoursesDataSource> create(
      RepositoryModule module, Provider<CourseRepository> coursesStoreProvider) {
    return new CoursesRepositoryFactory(module, coursesStoreProvider);
  }
}
