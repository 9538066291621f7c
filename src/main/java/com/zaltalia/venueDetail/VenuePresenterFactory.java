package com.zaltalia.venueDetail;

import c.b_2;
import c.d.c_2;
import c.d.f_2;

import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.di.BaseUrlProvider2;

import javax.inject.Provider;

/**
 * Creates a new VenuePresenter on every get(), reading both providers each time.
 */
public final class VenuePresenterFactory implements c_2<VenuePresenter> {
    private final b_2<VenuePresenter> membersInjector;
    private final Provider<LocalizedStrings> resourcesProvider;
    private final Provider<BaseUrlProvider2> webUrlProvider;

    public VenuePresenterFactory(b_2<VenuePresenter> membersInjector,
                                 Provider<LocalizedStrings> resourcesProvider, Provider<BaseUrlProvider2> webUrlProvider) {
        this.membersInjector = membersInjector;
        this.resourcesProvider = resourcesProvider;
        this.webUrlProvider = webUrlProvider;
    }

    public static c_2<VenuePresenter> create(b_2<VenuePresenter> membersInjector,
                                                   Provider<LocalizedStrings> resourcesProvider, Provider<BaseUrlProvider2> webUrlProvider) {
        return new VenuePresenterFactory(membersInjector, resourcesProvider, webUrlProvider);
    }

    @Override
    public VenuePresenter get() {
        // The presenter is fully constructed before membersInjector is applied to it.
        VenuePresenter presenter = new VenuePresenter(resourcesProvider.get(), webUrlProvider.get());
        f_2.a(membersInjector, presenter);
        return presenter;
    }

}
