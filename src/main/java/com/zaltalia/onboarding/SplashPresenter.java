/*
 * Presenter that forwards splash states from OnboardingSettingsRepository to the attached
 * SplashView.
 */
package com.zaltalia.onboarding;

import com.zaltalia.base.BasePresenter;
import com.zaltalia.onboardingsettings.OnboardingSettingsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public final class SplashPresenter extends BasePresenter<SplashView> {

    private final OnboardingSettingsRepository settingsUseCase;

    @Inject
    public SplashPresenter(OnboardingSettingsRepository settingsUseCase) {
        this.settingsUseCase = settingsUseCase;
    }

    public final void observeState() {
        // Each call starts a new subscription, and results are moved to the Android main thread
        // before rendering.
        Disposable disposable = settingsUseCase.getSplashState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SplashViewState>() {
                    @Override
                    public void accept(SplashViewState state) {
                        // A state that arrives while no view is attached is dropped, not replayed.
                        SplashView view = getView();
                        if (view != null) {
                            view.render(state);
                        }
                    }
                });
        // The subscription is handed to addDisposable rather than kept here.
        addDisposable(disposable);
    }

}
