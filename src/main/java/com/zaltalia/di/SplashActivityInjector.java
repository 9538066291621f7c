/*
 * AndroidInjector contract for SplashActivity with a nested, empty abstract builder typed to
 * SplashActivity.
 */
package com.zaltalia.di;

import com.zaltalia.onboarding.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivityInjector extends AndroidInjector<SplashActivity> {

    abstract class SplashActivityInjectorBuilder extends AndroidInjector.Builder<SplashActivity> {
    }
}
