package com.zaltalia.di;

/**
 * Injectors of the filter and its dialogs.
 */
final class FilterScreens {

    private FilterScreens() {
    }

    static void register(AppComponentImpl graph) {
    }
}
