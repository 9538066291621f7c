/*
 * Registers the members injectors of the login, web and check-in tutorial activities; all three
 * receive the graph's fragmentInjector, tokenStore and baseUrlProvider2 providers.
 */
package com.zaltalia.di;

import com.zaltalia.login.LoginActivity;
import com.zaltalia.login.LoginActivityMembersInjector;
import com.zaltalia.login.WebActivity;
import com.zaltalia.login.WebActivityMembersInjector;
import com.zaltalia.main.CheckinTutorialActivity;
import com.zaltalia.main.CheckinTutorialActivityMembersInjector;

/**
 * Injectors of log in, sign up, the web screen and the check-in tutorial.
 */
final class LoginScreens {

    private LoginScreens() {
    }

    static void register(AppComponentImpl graph) {
        // Arguments map by position onto LoginActivityMembersInjector's fields: tokenStore to
        // sessionStore, preferenceStore to loginHelper, permissionManager to navigator, tracker to
        // analytics and baseUrlProvider2 to pushHelper.
        graph.activity(LoginActivity.class, LoginActivityMembersInjector.create(graph.fragmentInjector, graph.userStore,
                graph.tokenStore, graph.countryStore, graph.preferenceStore, graph.permissionManager, graph.tracker,
                graph.baseUrlProvider2));
        graph.activity(WebActivity.class, WebActivityMembersInjector.create(graph.fragmentInjector, graph.tokenStore,
                graph.baseUrlProvider2));
        graph.activity(CheckinTutorialActivity.class, CheckinTutorialActivityMembersInjector.create(graph.fragmentInjector,
                graph.baseUrlProvider2, graph.tokenStore));
    }
}
