package com.zaltalia.di;

/**
 * Injectors of the bookings tab, check-in, refer a friend and the profile photo.
 */
final class BookingScreens {

    private BookingScreens() {
    }

    static void register(AppComponentImpl graph) {
    }
}
