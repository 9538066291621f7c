/*
 * Injection contract for OnboardingActivity via AndroidInjector, with a member-less abstract
 * builder nested for that activity.
 */
package com.zaltalia.di;

import com.zaltalia.onboarding.OnboardingActivity;

import dagger.android.AndroidInjector;

public interface OnboardingActivityInjector extends AndroidInjector<OnboardingActivity> {

    abstract class OnboardingActivityInjectorBuilder extends AndroidInjector.Builder<OnboardingActivity> {
    }
}
