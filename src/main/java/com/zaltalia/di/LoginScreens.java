package com.zaltalia.di;

/**
 * Injectors of log in, sign up, the web screen and the check-in tutorial.
 */
final class LoginScreens {

    private LoginScreens() {
    }

    static void register(AppComponentImpl graph) {
    }
}
