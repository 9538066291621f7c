package com.zaltalia.main.injection;

import c.d.c_2;

import com.zaltalia.customer.CustomerRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new handler; this factory keeps no instance.
 */
public final class TermsAgreementHandlerFactory implements c_2<TermsAgreementHandler> {
    private final Provider<CustomerRepository> customerRepositoryProvider;

    public TermsAgreementHandlerFactory(Provider<CustomerRepository> customerRepositoryProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
    }

    public static c_2<TermsAgreementHandler> create(
            Provider<CustomerRepository> customerRepositoryProvider) {
        return new TermsAgreementHandlerFactory(customerRepositoryProvider);
    }

    @Override
    public TermsAgreementHandler get() {
        return new TermsAgreementHandler(customerRepositoryProvider.get());
    }
}
