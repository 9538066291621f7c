/*
 * Registers the members injectors for the venues tab with its list and map, the venue detail
 * activity with its two course fragments, and the favourites fragment. Several providers recur
 * across them: the favourite state provider, the favourite service and authManager go to both the
 * list fragment and the venue activity, so both screens read from the same providers.
 */
package com.zaltalia.di;

import com.zaltalia.main.venues.VenuesFragment;
import com.zaltalia.main.venues.VenuesFragmentMembersInjector;
import com.zaltalia.main.venues.VenuesListFragment;
import com.zaltalia.main.venues.VenuesListFragmentMembersInjector;
import com.zaltalia.main.venues.VenuesMapFragment;
import com.zaltalia.main.venues.VenuesMapFragmentMembersInjector;
import com.zaltalia.ui.favorite.FavoritePresenterFactory;
import com.zaltalia.ui.favorite.VenueFavoriteFragment;
import com.zaltalia.ui.favorite.VenueFavoriteFragmentMembersInjector;
import com.zaltalia.venueDetail.VenueActivity;
import com.zaltalia.venueDetail.VenueActivityMembersInjector;
import com.zaltalia.venueDetail.VenuePresenterFactory;
import com.zaltalia.venueDetail.courses.CoursesFragment2;
import com.zaltalia.venueDetail.courses.CoursesFragmentMembersInjector;
import com.zaltalia.venueDetail.courses.FreeTrainingsFragment;
import com.zaltalia.venueDetail.courses.FreeTrainingsFragmentMembersInjector;

import dagger.internal.MembersInjectors;

/**
 * Injectors of the venues tab, the venue detail and the favourites.
 */
final class VenueScreens {

    private VenueScreens() {
    }

    static void register(AppComponentImpl graph) {
        graph.fragment(VenuesFragment.class, VenuesFragmentMembersInjector.create(graph.fragmentInjector,
                graph.cityStore, graph.venueStore, graph.filterRepository, graph.userStore, graph.filterHelper,
                graph.tokenStore, graph.tracker));
        graph.fragment(VenuesListFragment.class, VenuesListFragmentMembersInjector.create(graph.fragmentInjector,
                graph.venueStore, graph.filterRepository, graph.filterHelper, graph.venueFavoriteStateProvider,
                graph.venueFavoriteService, graph.tokenStore, graph.userStore, graph.authManager));
        // Unlike its siblings, the map fragment's injector takes no fragmentInjector; its first
        // argument is cityStore.
        graph.fragment(VenuesMapFragment.class, VenuesMapFragmentMembersInjector.create(graph.cityStore,
                graph.venueStore, graph.filterRepository, graph.countryStore, graph.locationProvider,
                graph.permissionManager));
        // VenuePresenterFactory is created here for this activity alone, from a no-op members
        // injector, the localized strings and baseUrlProvider2.
        graph.activity(VenueActivity.class, VenueActivityMembersInjector.create(graph.fragmentInjector,
                graph.userStore, graph.tokenStore, graph.coursesRepository, graph.filterHelper, graph.venueStore,
                graph.courseLoader, graph.permissionManager, graph.venueFavoriteStateProvider,
                graph.venueFavoriteService, graph.authManager, graph.localizedStrings,
                VenuePresenterFactory.create(MembersInjectors.noOp(), graph.localizedStrings, graph.baseUrlProvider2)));
        // CoursesFragment2 and this FreeTrainingsFragment come from venueDetail.courses and are
        // distinct from the classes-tab fragments in CourseScreens, so each registration keys its
        // own class.
        graph.fragment(CoursesFragment2.class, CoursesFragmentMembersInjector.create(graph.fragmentInjector));
        graph.fragment(FreeTrainingsFragment.class, FreeTrainingsFragmentMembersInjector.create(graph.fragmentInjector));
        // The favourite presenter factory and the fragment itself both get the
        // venueFavoriteService provider, so the presenter and the fragment draw from one provider.
        graph.fragment(VenueFavoriteFragment.class, VenueFavoriteFragmentMembersInjector.create(graph.fragmentInjector,
                FavoritePresenterFactory.create(MembersInjectors.noOp(), graph.venueFavoriteStateProvider,
                        graph.venueFavoriteService), graph.venueFavoriteService));
    }
}
