/*
 * Registers the filter activity's members injector and no-op injectors for its city-area, district
 * and sport dialogs.
 */
package com.zaltalia.di;

import com.zaltalia.filter.CityAreaFilterDialog;
import com.zaltalia.filter.DistrictDialogFragment;
import com.zaltalia.filter.FilterActivity;
import com.zaltalia.filter.FilterActivity_MembersInjector;
import com.zaltalia.filter.SportDialogFragment;

import dagger.internal.MembersInjectors;

/**
 * Injectors of the filter and its dialogs.
 */
final class FilterScreens {

    private FilterScreens() {
    }

    static void register(AppComponentImpl graph) {
        // The activity's injector gets eight providers read from the graph at registration;
        // filterRepository and filterHelper are the same providers that the classes and venues
        // tabs receive.
        graph.activity(FilterActivity.class, FilterActivity_MembersInjector.create(graph.fragmentInjector,
                graph.cityStore, graph.filterRepository, graph.filterHelper, graph.venuesStore, graph.countryStore,
                graph.districtsRepository, graph.planTypes));
        // the dialogs have no injected fields, but BaseDialogFragment asks for an injector
        graph.fragment(CityAreaFilterDialog.class, MembersInjectors.noOp());
        graph.fragment(DistrictDialogFragment.class, MembersInjectors.noOp());
        graph.fragment(SportDialogFragment.class, MembersInjectors.noOp());
    }
}
