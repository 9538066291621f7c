/*
 * AndroidInjector contract for UpcomingBookingsFragment, paired with an empty abstract
 * AndroidInjector.Builder subclass for the same type.
 */
package com.zaltalia.di;

import com.zaltalia.main.bookings.UpcomingBookingsFragment;

import dagger.android.AndroidInjector;

public interface BookingsListInjector extends AndroidInjector<UpcomingBookingsFragment> {

    public abstract class BookingsListInjectorBuilder extends AndroidInjector.Builder<UpcomingBookingsFragment> {
    }
}
