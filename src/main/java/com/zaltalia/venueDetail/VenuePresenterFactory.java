/*
 * Dagger Factory that builds a new VenuePresenter on each get(). It pulls the LocalizedStrings and
 * BaseUrlProvider2 from their providers for the constructor, then runs the members injector on the
 * result.
 */
package com.zaltalia.venueDetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.di.BaseUrlProvider2;

import javax.inject.Provider;

public final class VenuePresenterFactory implements Factory<VenuePresenter> {
    private final MembersInjector<VenuePresenter> membersInjector;
    private final Provider<LocalizedStrings> resourcesProvider;
    private final Provider<BaseUrlProvider2> webUrlProvider;

    public VenuePresenterFactory(MembersInjector<VenuePresenter> membersInjector,
                                 Provider<LocalizedStrings> resourcesProvider, Provider<BaseUrlProvider2> webUrlProvider) {
        this.membersInjector = membersInjector;
        this.resourcesProvider = resourcesProvider;
        this.webUrlProvider = webUrlProvider;
    }

    /**
     * Static entry point that forwards to the constructor; it stores the providers without calling
     * them.
     */
    public static Factory<VenuePresenter> create(MembersInjector<VenuePresenter> membersInjector,
                                                   Provider<LocalizedStrings> resourcesProvider, Provider<BaseUrlProvider2> webUrlProvider) {
        return new VenuePresenterFactory(membersInjector, resourcesProvider, webUrlProvider);
    }

    @Override
    public VenuePresenter get() {
        VenuePresenter presenter = new VenuePresenter(resourcesProvider.get(), webUrlProvider.get());
        // Members injection runs after construction, so injected fields or methods are not yet set
        // inside the VenuePresenter constructor.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

}
