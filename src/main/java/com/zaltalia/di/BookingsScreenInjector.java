/*
 * Declares the AndroidInjector for CheckedInBookingsFragment together with a nested, empty,
 * abstract builder typed to that fragment.
 */
package com.zaltalia.di;

import com.zaltalia.main.bookings.CheckedInBookingsFragment;

import dagger.android.AndroidInjector;

public interface BookingsScreenInjector extends AndroidInjector<CheckedInBookingsFragment> {

    public abstract class BookingsScreenInjectorBuilder extends AndroidInjector.Builder<CheckedInBookingsFragment> {
    }
}
