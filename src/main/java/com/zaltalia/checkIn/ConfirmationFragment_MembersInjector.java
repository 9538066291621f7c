/*
 * Dagger members injector for ConfirmationFragment that fills two fields on each injectMembers
 * call. childFragmentInjector comes from the fragment-injector provider and dataManager from the
 * UserStore provider. Each call asks both providers afresh, so whether instances are shared
 * depends on how those providers are scoped.
 */
package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.zaltalia.data.UserStore;

import javax.inject.Provider;

public final class ConfirmationFragment_MembersInjector implements MembersInjector<ConfirmationFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<UserStore> dataProvider;

    public ConfirmationFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserStore> dataProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * Static factory that forwards both providers unchanged to the constructor.
     */
    public static MembersInjector<ConfirmationFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserStore> dataProvider) {
        return new ConfirmationFragment_MembersInjector(fragmentInjectorProvider, dataProvider);
    }

    public void injectMembers(ConfirmationFragment instance) {
        // The null check runs first, so neither provider is asked and neither field is written for
        // a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.childFragmentInjector = fragmentInjectorProvider.get();
        instance.dataManager = dataProvider.get();
    }
}
