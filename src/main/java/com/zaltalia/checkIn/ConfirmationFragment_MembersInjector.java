package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;

import c.b_2;
import c.c.c_2;

import com.zaltalia.data.UserStore;

import javax.inject.Provider;

/**
 * Sets the child fragment injector and the UserStore on ConfirmationFragment.
 */
public final class ConfirmationFragment_MembersInjector implements b_2<ConfirmationFragment> {
    private final Provider<c_2<Fragment>> fragmentInjectorProvider;
    private final Provider<UserStore> dataProvider;

    public ConfirmationFragment_MembersInjector(Provider<c_2<Fragment>> fragmentInjectorProvider,
            Provider<UserStore> dataProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.dataProvider = dataProvider;
    }

    public static b_2<ConfirmationFragment> create(
            Provider<c_2<Fragment>> fragmentInjectorProvider,
            Provider<UserStore> dataProvider) {
        return new ConfirmationFragment_MembersInjector(fragmentInjectorProvider, dataProvider);
    }

    public void a(ConfirmationFragment instance) {
        // A null instance is rejected before any assignment, so a failed call leaves no field
        // half-set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is queried once per injection, so every call takes fresh values.
        instance.childFragmentInjector = fragmentInjectorProvider.get();
        instance.dataManager = dataProvider.get();
    }
}
