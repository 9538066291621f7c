/*
 * Dagger members injector that sets the childFragmentInjector field of a CheckInListFragment. Each
 * injectMembers call takes a fresh value from the provider given at construction.
 */
package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CheckInListFragment_MembersInjector implements MembersInjector<CheckInListFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public CheckInListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<CheckInListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new CheckInListFragment_MembersInjector(fragmentInjectorProvider);
    }

    public void injectMembers(CheckInListFragment instance) {
        // A null target fails at once with a NullPointerException, before the provider is asked
        // for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.childFragmentInjector = fragmentInjectorProvider.get();
    }
}
