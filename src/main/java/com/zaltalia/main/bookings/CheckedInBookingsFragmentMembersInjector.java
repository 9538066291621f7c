/*
 * Injects a CheckedInBookingsFragment from five providers: the child fragment injector, the four
 * base-class fields and the subclass's own UserStore field. The providers are stored on
 * construction and read only in injectMembers.
 */
package com.zaltalia.main.bookings;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.events.Tracker;

import javax.inject.Provider;

public final class CheckedInBookingsFragmentMembersInjector implements MembersInjector<CheckedInBookingsFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<BookingsStore> bookingsStoreProvider;
    private final Provider<UserStore> refreshStateProvider;
    private final Provider<TokenStore> loginStateProvider;
    private final Provider<Tracker> refreshDispatcherProvider;

    public CheckedInBookingsFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<BookingsStore> bookingsStoreProvider, Provider<UserStore> refreshStateProvider, Provider<TokenStore> loginStateProvider, Provider<Tracker> refreshDispatcherProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.bookingsStoreProvider = bookingsStoreProvider;
        this.refreshStateProvider = refreshStateProvider;
        this.loginStateProvider = loginStateProvider;
        this.refreshDispatcherProvider = refreshDispatcherProvider;
    }

    public static MembersInjector<CheckedInBookingsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<BookingsStore> bookingsStoreProvider, Provider<UserStore> refreshStateProvider, Provider<TokenStore> loginStateProvider, Provider<Tracker> refreshDispatcherProvider) {
        return new CheckedInBookingsFragmentMembersInjector(childFragmentInjectorProvider, bookingsStoreProvider, refreshStateProvider, loginStateProvider, refreshDispatcherProvider);
    }

    @Override
    public void injectMembers(CheckedInBookingsFragment instance) {
        // A null target fails before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.childFragmentInjector = this.childFragmentInjectorProvider.get();
        instance.bookingsStore = this.bookingsStoreProvider.get();
        instance.refreshState = this.refreshStateProvider.get();
        instance.loginState = this.loginStateProvider.get();
        instance.refreshDispatcher = this.refreshDispatcherProvider.get();
        // refreshStateProvider is read a second time; refreshStateCheckIn gets the same instance
        // as refreshState only if that provider is scoped.
        instance.refreshStateCheckIn = this.refreshStateProvider.get();
    }
}
