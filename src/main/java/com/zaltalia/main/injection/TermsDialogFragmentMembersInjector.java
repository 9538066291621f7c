/*
 * Dagger-style members injector that sets a TermsDialogFragment's country store and presenter from
 * their providers. Each injectMembers call takes a fresh get() from both providers. It must run
 * before the fragment's onCreate, which attaches to the presenter.
 */
package com.zaltalia.main.injection;

import com.zaltalia.data.CountryStore;

import javax.inject.Provider;

public final class TermsDialogFragmentMembersInjector implements dagger.MembersInjector<TermsDialogFragment> {
    private final Provider<CountryStore> countryStoreProvider;

    private final Provider<TermsDialogPresenter> presenterProvider;

    public TermsDialogFragmentMembersInjector(
            Provider<CountryStore> countryStoreProvider,
            Provider<TermsDialogPresenter> presenterProvider) {
        this.countryStoreProvider = countryStoreProvider;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<TermsDialogFragment> create(
            Provider<CountryStore> countryStoreProvider,
            Provider<TermsDialogPresenter> presenterProvider) {
        return new TermsDialogFragmentMembersInjector(countryStoreProvider, presenterProvider);
    }

    @Override
    public void injectMembers(TermsDialogFragment instance) {
        // A null instance is rejected before any provider is resolved.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.countryStore = countryStoreProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
