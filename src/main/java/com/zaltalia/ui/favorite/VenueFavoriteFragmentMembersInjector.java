/*
 * Fills a VenueFavoriteFragment's injected fields from three providers: the child fragment
 * injector, the presenter and the favorite-state service. create builds the injector from those
 * providers. Each injectMembers call then pulls a value from every provider and writes it straight
 * into the fragment's fields.
 */
package com.zaltalia.ui.favorite;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.content.venues.VenueFavoriteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenueFavoriteFragmentMembersInjector implements MembersInjector
        <VenueFavoriteFragment> {

    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
    private final Provider<VenuePresenter> presenterProvider;
    private final Provider<VenueFavoriteService> stateCheckerProvider;

    public VenueFavoriteFragmentMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<VenuePresenter> presenterProvider,
            Provider<VenueFavoriteService> stateCheckerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.stateCheckerProvider = stateCheckerProvider;
    }

    /**
     * Static factory taking the same arguments as the constructor and returning the injector typed
     * as a MembersInjector.
     */
    public static MembersInjector<VenueFavoriteFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
            Provider<VenuePresenter> presenterProvider,
            Provider<VenueFavoriteService> stateCheckerProvider) {
        return new VenueFavoriteFragmentMembersInjector(androidInjectorProvider,
                                                        presenterProvider,
                                                        stateCheckerProvider);
    }

    @Override
    public void injectMembers(VenueFavoriteFragment instance) {
        // A null fragment fails at once with a NullPointerException rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assigning directly needs these fragment fields to be visible from this package, so
            // they cannot be private.
            instance.childFragmentInjector = androidInjectorProvider.get();
            instance.presenter = presenterProvider.get();
            instance.favoriteStateChecker = stateCheckerProvider.get();
        }
    }
}
