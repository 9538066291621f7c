/*
 * Sends a terms-agreement acceptance for a country and reports the outcome to one registered
 * Listener. The listener is one-shot: success, failure or cancel each notify it at most once and
 * then clear it, so it must be set again before the next attempt. The handler notifies whichever
 * listener is set when the result arrives, not the one set when accept was called.
 */
package com.zaltalia.main.injection;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.customer.CustomerRepository;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TermsAgreementHandler {
    private final CustomerRepository customerRepository;
    private Listener listener;

    public interface Listener {
        void onAccepted();

        void onFailed();
    }

    /**
     * No scheduler is applied, so the request and both callbacks run on whatever thread
     * acceptAgreement uses.
     */
    public final void accept(String countryCode) {
        this.customerRepository.acceptAgreement(countryCode).subscribe(new Consumer<ApiResult<Object>>() {
            @Override
            public final void accept(ApiResult<Object> it) {
                Listener current = listener;
                if (current != null) {
                    current.onAccepted();
                }
                listener = null;
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                Listener current = listener;
                if (current != null) {
                    current.onFailed();
                }
                listener = null;
            }
        });
    }

    /**
     * Cancelling counts as a failure for the listener, so callers handle both cases the same way.
     */
    public final void cancel() {
        Listener current = this.listener;
        if (current != null) {
            current.onFailed();
        }
        this.listener = null;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Inject
    public TermsAgreementHandler(CustomerRepository userUseCase) {
        this.customerRepository = userUseCase;
    }
}
