package com.zaltalia.di;

/**
 * Injectors of the main screen, its drawer, dialogs and the debug screen.
 */
final class MainScreens {

    private MainScreens() {
    }

    static void register(AppComponentImpl graph) {
    }
}
