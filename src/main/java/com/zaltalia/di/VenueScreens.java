package com.zaltalia.di;

/**
 * Injectors of the venues tab, the venue detail and the favourites.
 */
final class VenueScreens {

    private VenueScreens() {
    }

    static void register(AppComponentImpl graph) {
    }
}
