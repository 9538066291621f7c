package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;

import c.b_2;
import c.c.c_2;

import javax.inject.Provider;

/**
 * Sets the child fragment injector on CheckInListFragment.
 */
public final class CheckInListFragment_MembersInjector implements b_2<CheckInListFragment> {
    private final Provider<c_2<Fragment>> fragmentInjectorProvider;

    public CheckInListFragment_MembersInjector(Provider<c_2<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static b_2<CheckInListFragment> create(Provider<c_2<Fragment>> fragmentInjectorProvider) {
        return new CheckInListFragment_MembersInjector(fragmentInjectorProvider);
    }

    public void a(CheckInListFragment instance) {
        // A null instance is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried again on every injection.
        instance.childFragmentInjector = fragmentInjectorProvider.get();
    }
}
