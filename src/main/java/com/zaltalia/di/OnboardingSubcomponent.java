/*
 * Dagger-Android injector for IntroFragment; its abstract Builder receives the fragment before
 * building.
 */
package com.zaltalia.di;

import com.zaltalia.onboarding.IntroFragment;

import dagger.android.AndroidInjector;

public interface OnboardingSubcomponent extends AndroidInjector<IntroFragment> {
    abstract class Builder extends AndroidInjector.Builder<IntroFragment> {
    }
}
