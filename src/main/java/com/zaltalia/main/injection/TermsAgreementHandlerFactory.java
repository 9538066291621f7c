/*
 * Dagger factory that builds a TermsAgreementHandler, resolving the customer repository from its
 * provider on each get().
 */
package com.zaltalia.main.injection;

import dagger.internal.Factory;

import com.zaltalia.customer.CustomerRepository;

import javax.inject.Provider;

public final class TermsAgreementHandlerFactory implements Factory<TermsAgreementHandler> {
    private final Provider<CustomerRepository> customerRepositoryProvider;

    public TermsAgreementHandlerFactory(Provider<CustomerRepository> customerRepositoryProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
    }

    public static Factory<TermsAgreementHandler> create(
            Provider<CustomerRepository> customerRepositoryProvider) {
        return new TermsAgreementHandlerFactory(customerRepositoryProvider);
    }

    @Override
    public TermsAgreementHandler get() {
        // Creates a new handler on every call; the factory itself keeps no instance.
        return new TermsAgreementHandler(customerRepositoryProvider.get());
    }
}
