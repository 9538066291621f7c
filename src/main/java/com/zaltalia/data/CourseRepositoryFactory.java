/*
 * Builds CourseRepository instances for dependency injection from a CourseApi provider and an
 * ApiResultConverter provider.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.zaltalia.data.api.CourseApi;

public final class CourseRepositoryFactory implements Factory<CourseRepository> {
    private final javax.inject.Provider<CourseApi> courseApiProvider;
    private final javax.inject.Provider<ApiResultConverter> apiResultConverterProvider;

    public CourseRepositoryFactory(javax.inject.Provider<CourseApi> courseApiProvider, javax.inject.Provider<ApiResultConverter> apiResultConverterProvider) {
        this.courseApiProvider = courseApiProvider;
        this.apiResultConverterProvider = apiResultConverterProvider;
    }

    @Override
    public CourseRepository get() {
        // Each call resolves both providers and creates a new CourseRepository, so a single shared
        // instance depends on the component caching what this factory returns.
        return new CourseRepository(courseApiProvider.get(), apiResultConverterProvider.get());
    }

    public static Factory<CourseRepository> create(javax.inject.Provider<CourseApi> courseApiProvider, javax.inject.Provider<ApiResultConverter> apiResultConverterProvider) {
        return new CourseRepositoryFactory(courseApiProvider, apiResultConverterProvider);
    }
}
