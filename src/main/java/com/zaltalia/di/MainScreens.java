/*
 * Registers lambda injectors for the main activity, the debug activity and the logout and country
 * dialogs, each assigning fields straight from the graph's providers.
 */
package com.zaltalia.di;

import com.zaltalia.DebugActivity;
import com.zaltalia.main.CountryDialog;
import com.zaltalia.main.LogoutDialog;
import com.zaltalia.main.MainActivity;

/**
 * Injectors of the main screen, its drawer, dialogs and the debug screen. None of them has a
 * generated members injector, so their fields are filled here.
 */
final class MainScreens {

    private MainScreens() {
    }

    static void register(AppComponentImpl graph) {
        // The lambda reads the graph fields and calls get() when an activity is injected, not when
        // register runs, so each injection takes a value from the provider at that moment; unlike
        // LoginActivityMembersInjector there is no null check, so a null instance fails on the
        // first assignment.
        graph.activity(MainActivity.class, instance -> {
            instance.fragmentInjector = graph.fragmentInjector.get();
            instance.tokenStore = graph.tokenStore.get();
            instance.userStore = graph.userStore.get();
            instance.profileRepository = graph.customerDataSource.get();
            instance.settingsRepository = graph.onboardingSettings.get();
            instance.urlProvider = graph.baseUrlProvider2.get();
            instance.tracker = graph.tracker.get();
            instance.locationClient = graph.googleApiClientManager.get();
            instance.permissionManager = graph.permissionManager.get();
        });
        graph.activity(DebugActivity.class, instance -> {
            instance.fragmentInjector = graph.fragmentInjector.get();
            instance.environmentConfig = graph.environmentConfig.get();
        });
        graph.fragment(LogoutDialog.class, instance -> instance.tokenStore = graph.tokenStore.get());
        graph.fragment(CountryDialog.class, instance -> {
            instance.countryStore = graph.countryStore.get();
            instance.tokenStore = graph.tokenStore.get();
        });
    }
}
