/*
 * Injects an UpcomingBookingsFragment with the child fragment injector and the four base-class
 * fields, one provider each. create and the constructor only store the providers; injectMembers
 * reads each one once per call and rejects a null target before reading any. The subclass declares
 * no injected fields of its own, so this list mirrors the base class plus childFragmentInjector.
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

public final class UpcomingBookingsFragmentMembersInjector implements MembersInjector<UpcomingBookingsFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<BookingsStore> bookingsStoreProvider;
    private final Provider<UserStore> refreshStateProvider;
    private final Provider<TokenStore> loginStateProvider;
    private final Provider<Tracker> refreshDispatcherProvider;

    /**
     * Stores the providers only.
     */
    public UpcomingBookingsFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<BookingsStore> bookingsStoreProvider, Provider<UserStore> refreshStateProvider, Provider<TokenStore> loginStateProvider, Provider<Tracker> refreshDispatcherProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.bookingsStoreProvider = bookingsStoreProvider;
        this.refreshStateProvider = refreshStateProvider;
        this.loginStateProvider = loginStateProvider;
        this.refreshDispatcherProvider = refreshDispatcherProvider;
    }

    public static MembersInjector<UpcomingBookingsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<BookingsStore> bookingsStoreProvider, Provider<UserStore> refreshStateProvider, Provider<TokenStore> loginStateProvider, Provider<Tracker> refreshDispatcherProvider) {
        return new UpcomingBookingsFragmentMembersInjector(childFragmentInjectorProvider, bookingsStoreProvider, refreshStateProvider, loginStateProvider, refreshDispatcherProvider);
    }

    @Override
    public void injectMembers(UpcomingBookingsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are read in field order; each call may yield a new or a shared instance,
        // depending on its scope.
        instance.childFragmentInjector = this.childFragmentInjectorProvider.get();
        instance.bookingsStore = this.bookingsStoreProvider.get();
        instance.refreshState = this.refreshStateProvider.get();
        instance.loginState = this.loginStateProvider.get();
        instance.refreshDispatcher = this.refreshDispatcherProvider.get();
    }
}
