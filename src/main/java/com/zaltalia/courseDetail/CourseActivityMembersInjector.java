/*
 * Dagger MembersInjector that fills nine fields of a CourseActivity from nine Providers. create
 * and the constructor take the providers in the same order and only store them. injectMembers then
 * calls get on every provider and assigns each result to one activity field. CourseActivity's
 * target fields must therefore be visible to this package and not final.
 */
package com.zaltalia.courseDetail;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.customer.CustomerRepository;
import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.location.PermissionManager;

import javax.inject.Provider;

/**
 * The provider field names do not match the activity fields they fill, so read the mapping by type
 * in injectMembers.
 */
public final class CourseActivityMembersInjector implements MembersInjector<CourseActivity> {
    private final Provider<UserStore> accountRepositoryProvider;
    private final Provider<BookingsStore> bookingRepositoryProvider;
    private final Provider<CoursesRepository> courseLoaderProvider;
    private final Provider<PermissionManager> courseReporterProvider;
    private final Provider<CoursePresenter> courseRepositoryProvider;
    private final Provider<com.zaltalia.content.courses.CoursesRepository> courseRouterProvider;
    private final Provider<CustomerRepository> fragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> sessionManagerProvider;
    private final Provider<TokenStore> termsCheckerProvider;

    /**
     * Every parameter has a distinct generic type, so a swapped argument fails to compile instead
     * of injecting the wrong object.
     */
    public CourseActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> provider, Provider<UserStore> provider2, Provider<TokenStore> provider3, Provider<BookingsStore> provider4, Provider<CoursesRepository> provider5, Provider<com.zaltalia.content.courses.CoursesRepository> provider6, Provider<PermissionManager> provider7, Provider<CoursePresenter> provider8, Provider<CustomerRepository> provider9) {
        this.sessionManagerProvider = provider;
        this.accountRepositoryProvider = provider2;
        this.termsCheckerProvider = provider3;
        this.bookingRepositoryProvider = provider4;
        this.courseLoaderProvider = provider5;
        this.courseRouterProvider = provider6;
        this.courseReporterProvider = provider7;
        this.courseRepositoryProvider = provider8;
        this.fragmentInjectorProvider = provider9;
    }

    public static MembersInjector<CourseActivity> create(Provider<DispatchingAndroidInjector<Fragment>> provider, Provider<UserStore> provider2, Provider<TokenStore> provider3, Provider<BookingsStore> provider4, Provider<CoursesRepository> provider5, Provider<com.zaltalia.content.courses.CoursesRepository> provider6, Provider<PermissionManager> provider7, Provider<CoursePresenter> provider8, Provider<CustomerRepository> provider9) {
        return new CourseActivityMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public void injectMembers(CourseActivity courseActivity) {
        // Rejects null up front with a clear message, before any provider is queried.
        if (courseActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The DispatchingAndroidInjector for Fragments goes to fragmentInjector.
        courseActivity.fragmentInjector = this.sessionManagerProvider.get();
        // The UserStore goes to accountRepository.
        courseActivity.accountRepository = this.accountRepositoryProvider.get();
        // The TokenStore goes to sessionManager.
        courseActivity.sessionManager = this.termsCheckerProvider.get();
        // The BookingsStore goes to bookingRepository.
        courseActivity.bookingRepository = this.bookingRepositoryProvider.get();
        // The data-package CoursesRepository goes to courseReporter.
        courseActivity.courseReporter = this.courseLoaderProvider.get();
        // The content.courses CoursesRepository goes to courseRepository.
        courseActivity.courseRepository = this.courseRouterProvider.get();
        // The PermissionManager goes to courseLoader.
        courseActivity.courseLoader = this.courseReporterProvider.get();
        // The CoursePresenter goes to courseRouter.
        courseActivity.courseRouter = this.courseRepositoryProvider.get();
        // The CustomerRepository goes to termsChecker. Each get call happens on every injection,
        // and whether it returns a shared instance depends on the binding.
        courseActivity.termsChecker = this.fragmentInjectorProvider.get();
    }
}
