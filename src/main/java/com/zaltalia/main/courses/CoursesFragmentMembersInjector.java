/*
 * Dagger-style members injector that fills the injectable fields of a ClassesFragment from five
 * providers. create builds it from the providers, and each injectMembers call pulls a fresh get()
 * from every provider and assigns it. Whether instances end up shared therefore depends on the
 * providers' own scoping.
 */
package com.zaltalia.main.courses;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.events.Tracker;

import javax.inject.Provider;

public final class CoursesFragmentMembersInjector implements MembersInjector<ClassesFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;

    private final Provider<CoursesRepository> coursesStoreProvider;

    private final Provider<FilterRepository> filterStoreProvider;

    private final Provider<com.zaltalia.filter2.FilterRepository> loaderProvider;

    private final Provider<Tracker> analyticsTrackerProvider;

    /**
     * Keeps the providers only; nothing is resolved until injectMembers runs.
     */
    public CoursesFragmentMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider,
            Provider<CoursesRepository> coursesStoreProvider,
            Provider<FilterRepository> filterStoreProvider,
            Provider<com.zaltalia.filter2.FilterRepository> loaderProvider,
            Provider<Tracker> analyticsTrackerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.coursesStoreProvider = coursesStoreProvider;
        this.filterStoreProvider = filterStoreProvider;
        this.loaderProvider = loaderProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static MembersInjector<ClassesFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<CoursesRepository> coursesStoreProvider,
            Provider<FilterRepository> filterStoreProvider,
            Provider<com.zaltalia.filter2.FilterRepository> loaderProvider,
            Provider<Tracker> analyticsTrackerProvider) {
        return new CoursesFragmentMembersInjector(fragmentProvider, coursesStoreProvider, filterStoreProvider, loaderProvider, analyticsTrackerProvider);
    }

    @Override
    public void injectMembers(ClassesFragment instance) {
        // Rejects null before touching any provider, so a null instance resolves no dependencies.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in this order, so a provider that throws leaves every later field
        // unset.
        instance.childFragmentInjector = fragmentProvider.get();
        instance.coursesStore = coursesStoreProvider.get();
        instance.filterStore = filterStoreProvider.get();
        instance.coursesLoader = loaderProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
    }
}
