/*
 * Dagger factory that takes an ApiServiceFactory from its provider and asks ApiServiceModule for a
 * CourseApi on every get(). A null from the module throws NullPointerException, because the
 * provides method is not marked nullable.
 */
package com.zaltalia.di;

import com.zaltalia.data.api.CourseApi;

import javax.inject.Provider;

public final class CourseApiFactory implements dagger.internal.Factory<CourseApi> {
  private final ApiServiceModule module;

  private final Provider<ApiServiceFactory> retrofitProvider;

  public CourseApiFactory(ApiServiceModule module, Provider<ApiServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<CourseApi> create(ApiServiceModule module,
      Provider<ApiServiceFactory> retrofitProvider) {
    return new CourseApiFactory(module, retrofitProvider);
  }

  @Override
  public CourseApi get() {
    CourseApi result = module.provideCourseApi(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
