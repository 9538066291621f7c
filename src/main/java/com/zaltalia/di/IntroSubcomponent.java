/*
 * Dagger-Android injector for IntroActivity; its abstract Builder is seeded with it.
 */
package com.zaltalia.di;

import com.zaltalia.onboarding.IntroActivity;

import dagger.android.AndroidInjector;

public interface IntroSubcomponent extends AndroidInjector<IntroActivity> {
    abstract class Builder extends AndroidInjector.Builder<IntroActivity> {
    }
}
