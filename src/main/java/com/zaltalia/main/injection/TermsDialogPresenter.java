/*
 * Presenter for the terms dialog that subscribes to the attached view's action events. It turns
 * each event into an agreement request, a policy link to open, or a cancellation. observeActions
 * needs an attached view, because it subscribes through getView(), and it adds the subscription to
 * the presenter's disposables.
 */
package com.zaltalia.main.injection;

import com.zaltalia.base.BasePresenter;
import com.zaltalia.onboardingsettings.OnboardingSettingsRepository;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class TermsDialogPresenter extends BasePresenter<EventSource> {
    private final OnboardingSettingsRepository settingsRepository;
    private final TermsAgreementHandler termsAgreementHandler;

    public final void observeActions(final String countryCode) {
        // Errors, including an exception thrown inside this handler, reach ErrorLogger and end the
        // subscription.
        io.reactivex.disposables.Disposable disposable = getView().observeEvents().subscribe(new Consumer<TermsDialogAction>() {
            @Override
            public final void accept(TermsDialogAction action) {
                switch (action) {
                    case AGREED:
                        // countryCode is the value captured when observeActions was called and may
                        // be null.
                        termsAgreementHandler.accept(countryCode);
                        break;
                    case PRIVACY_CLICK: {
                        EventSource view = getView();
                        // A null view skips opening the link.
                        if (view != null) {
                            String url = settingsRepository.getPrivacyPolicyUrl();
                            // A missing URL is raised as an error instead of opening nothing.
                            if (url == null) {
                                throw new NullPointerException();
                            }
                            view.showMessage(url);
                        }
                        break;
                    }
                    case TERMS_AND_CONDITION_CLICK: {
                        EventSource view = getView();
                        if (view != null) {
                            String url = settingsRepository.getTermsAndConditionsUrl();
                            if (url == null) {
                                throw new NullPointerException();
                            }
                            view.showMessage(url);
                        }
                        break;
                    }
                    // CANCELED, and any action not listed above, cancels the pending agreement and
                    // tells its listener that it failed.
                    default:
                        termsAgreementHandler.cancel();
                        break;
                }
            }
        }, ErrorLogger.INSTANCE);
        addDisposable(disposable);
    }

    @Inject
    public TermsDialogPresenter(TermsAgreementHandler termsAndConditionsHandler, OnboardingSettingsRepository settingsUseCase) {
        this.termsAgreementHandler = termsAndConditionsHandler;
        this.settingsRepository = settingsUseCase;
    }
}
