/*
 * Supplies a CoursesRepository on demand. Each get call pulls one value from every one of the four
 * providers and passes them to the CoursesRepository constructor in field order, so every call
 * builds a new instance unless a scope wraps this factory.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.zaltalia.filter2.FilterRepository;

public final class CheckInRepositoryFactory implements Factory<CoursesRepository> {
    /**
     * Typed with the fully qualified com.zaltalia.data.FilterRepository because the imported
     * FilterRepository name refers to the com.zaltalia.filter2 type that locationProvider uses.
     */
    private final javax.inject.Provider<com.zaltalia.data.FilterRepository> courseRepositoryProvider;
    private final javax.inject.Provider<CourseRepository> checkInCourseProvider;
    private final javax.inject.Provider<TokenStore> venueRepositoryProvider;
    private final javax.inject.Provider<FilterRepository> locationProvider;

    public CheckInRepositoryFactory(javax.inject.Provider<com.zaltalia.data.FilterRepository> courseRepositoryProvider, javax.inject.Provider<CourseRepository> checkInCourseProvider, javax.inject.Provider<TokenStore> venueRepositoryProvider, javax.inject.Provider<FilterRepository> locationProvider) {
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.checkInCourseProvider = checkInCourseProvider;
        this.venueRepositoryProvider = venueRepositoryProvider;
        this.locationProvider = locationProvider;
    }

    @Override
    public CoursesRepository get() {
        // Provider order here must match the CoursesRepository constructor parameters, and no
        // provider is resolved until get runs.
        return new CoursesRepository(courseRepositoryProvider.get(), checkInCourseProvider.get(), venueRepositoryProvider.get(), locationProvider.get());
    }

    public static Factory<CoursesRepository> create(javax.inject.Provider<com.zaltalia.data.FilterRepository> courseRepositoryProvider, javax.inject.Provider<CourseRepository> checkInCourseProvider, javax.inject.Provider<TokenStore> venueRepositoryProvider, javax.inject.Provider<FilterRepository> locationProvider) {
        return new CheckInRepositoryFactory(courseRepositoryProvider, checkInCourseProvider, venueRepositoryProvider, locationProvider);
    }
}
