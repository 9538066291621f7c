/*
 * Dagger factory that creates a new BookingsPresenter on every get() and then runs its members
 * injector over it.
 */
package com.zaltalia.main.bookings;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookingsPresenterFactory implements Factory<BookingsPresenter> {
    private final MembersInjector<BookingsPresenter> membersInjector;

    public BookingsPresenterFactory(MembersInjector<BookingsPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    public static Factory<BookingsPresenter> create(MembersInjector<BookingsPresenter> membersInjector) {
        return new BookingsPresenterFactory(membersInjector);
    }

    @Override
    public BookingsPresenter get() {
        BookingsPresenter presenter = new BookingsPresenter();
        // The constructor runs first and member injection second, so fields injected here are not
        // yet set inside the constructor.
        MembersInjectors.injectMembers(this.membersInjector, presenter);
        return presenter;
    }
}
