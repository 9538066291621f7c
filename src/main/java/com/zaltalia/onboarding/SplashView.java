/*
 * Screen side of the splash flow; SplashPresenter calls render with each state.
 */
package com.zaltalia.onboarding;

public interface SplashView {

    void render(SplashViewState state);

}
