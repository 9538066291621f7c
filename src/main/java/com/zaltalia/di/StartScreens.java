/*
 * Registers members injectors for the splash, country, intro and onboarding activities and the
 * intro fragment, all built from graph providers read when register runs. The tokenStore and
 * preferenceStore providers are shared by the country, intro and onboarding injectors.
 */
package com.zaltalia.di;

import com.zaltalia.onboarding.CountryActivity;
import com.zaltalia.onboarding.CountryActivityMembersInjector;
import com.zaltalia.onboarding.IntroActivity;
import com.zaltalia.onboarding.IntroActivityMembersInjector;
import com.zaltalia.onboarding.IntroFragment;
import com.zaltalia.onboarding.IntroFragmentMembersInjector;
import com.zaltalia.onboarding.OnboardingActivity;
import com.zaltalia.onboarding.OnboardingActivityMembersInjector;
import com.zaltalia.onboarding.SplashActivity;
import com.zaltalia.onboarding.SplashActivityMembersInjector;
import com.zaltalia.onboarding.SplashPresenter_Factory;

import dagger.internal.MembersInjectors;

/**
 * The start screens' injectors: splash, country selection, intro and onboarding.
 */
final class StartScreens {

    private StartScreens() {
    }

    static void register(AppComponentImpl graph) {
        // The splash injector gets a presenter factory created here from a no-op members injector
        // and the onboarding settings, plus the deep link handler; no other screen shares this
        // factory.
        graph.activity(SplashActivity.class, SplashActivityMembersInjector.create(graph.fragmentInjector,
                new SplashPresenter_Factory(MembersInjectors.noOp(), graph.onboardingSettings), graph.deepLinkHandler));
        graph.activity(CountryActivity.class, CountryActivityMembersInjector.create(graph.fragmentInjector,
                graph.tokenStore, graph.countryStore, graph.preferenceStore));
        graph.activity(IntroActivity.class, IntroActivityMembersInjector.create(graph.fragmentInjector,
                graph.tokenStore, graph.preferenceStore, graph.introRepository));
        graph.activity(OnboardingActivity.class, OnboardingActivityMembersInjector.create(graph.fragmentInjector,
                graph.tokenStore, graph.preferenceStore, graph.baseUrlProvider2));
        // The intro fragment needs only the fragment injector.
        graph.fragment(IntroFragment.class, IntroFragmentMembersInjector.create(graph.fragmentInjector));
    }
}
