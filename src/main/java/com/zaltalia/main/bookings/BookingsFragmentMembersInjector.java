/*
 * Fills the injected fields of a BookingsFragment from eight providers, one field per provider.
 * create and the constructor only store the providers; nothing is fetched until injectMembers,
 * which calls get() on each provider once per injection and assigns the results in a fixed order.
 * Adding or removing a field in the fragment means changing the constructor, create and
 * injectMembers together.
 */
package com.zaltalia.main.bookings;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.location.PermissionManager;

import javax.inject.Provider;

/**
 * Implements dagger's MembersInjector for the fragment.
 */
public final class BookingsFragmentMembersInjector implements MembersInjector<BookingsFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<BookingsStore> bookingsStoreProvider;
    private final Provider<UserStore> refreshStateProvider;
    private final Provider<TokenStore> loginStateProvider;
    private final Provider<PermissionManager> permissionProvider;
    private final Provider<BookingsPresenter> presenterProvider;
    private final Provider<FriendReferenceHighlightStore> friendReferenceHighlightStoreProvider;
    private final Provider<LocalizedStrings> stringResourcesProvider;

    /**
     * Only stores references; no provider is called here.
     */
    public BookingsFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<BookingsStore> bookingsStoreProvider, Provider<UserStore> refreshStateProvider, Provider<TokenStore> loginStateProvider, Provider<PermissionManager> permissionProvider, Provider<BookingsPresenter> presenterProvider, Provider<FriendReferenceHighlightStore> friendReferenceHighlightStoreProvider, Provider<LocalizedStrings> stringResourcesProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.bookingsStoreProvider = bookingsStoreProvider;
        this.refreshStateProvider = refreshStateProvider;
        this.loginStateProvider = loginStateProvider;
        this.permissionProvider = permissionProvider;
        this.presenterProvider = presenterProvider;
        this.friendReferenceHighlightStoreProvider = friendReferenceHighlightStoreProvider;
        this.stringResourcesProvider = stringResourcesProvider;
    }

    /**
     * Static entry point taking the same arguments in the same order as the constructor.
     */
    public static MembersInjector<BookingsFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<BookingsStore> bookingsStoreProvider, Provider<UserStore> refreshStateProvider, Provider<TokenStore> loginStateProvider, Provider<PermissionManager> permissionProvider, Provider<BookingsPresenter> presenterProvider, Provider<FriendReferenceHighlightStore> friendReferenceHighlightStoreProvider, Provider<LocalizedStrings> stringResourcesProvider) {
        return new BookingsFragmentMembersInjector(childFragmentInjectorProvider, bookingsStoreProvider, refreshStateProvider, loginStateProvider, permissionProvider, presenterProvider, friendReferenceHighlightStoreProvider, stringResourcesProvider);
    }

    @Override
    public void injectMembers(BookingsFragment instance) {
        // A null target is rejected before any provider is called, so no dependencies are created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are read on every call; whether two injections share an instance depends on
        // each provider's scope.
        instance.childFragmentInjector = this.childFragmentInjectorProvider.get();
        // Field names on the left and provider names on the right differ, so this list is the only
        // record of which provider fills which field.
        instance.checkinStore = this.bookingsStoreProvider.get();
        instance.memberStore = this.refreshStateProvider.get();
        instance.membershipStore = this.loginStateProvider.get();
        instance.accountStore = this.permissionProvider.get();
        instance.bookingsStore = this.presenterProvider.get();
        instance.referFriendTooltip = this.friendReferenceHighlightStoreProvider.get();
        instance.memberProfile = this.stringResourcesProvider.get();
    }
}
