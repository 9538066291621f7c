/*
 * Injection contract for BookingsFragment built on AndroidInjector, with an abstract builder
 * subclass nested for it.
 */
package com.zaltalia.di;

import com.zaltalia.main.bookings.BookingsFragment;

import dagger.android.AndroidInjector;

public interface BookingsFragmentInjector extends AndroidInjector<BookingsFragment> {

    public abstract class BookingsFragmentInjectorBuilder extends AndroidInjector.Builder<BookingsFragment> {
    }
}
