/*
 * Dagger-Android injector for CountryActivity; the abstract Builder takes the activity instance to
 * inject.
 */
package com.zaltalia.di;

import com.zaltalia.onboarding.CountryActivity;

import dagger.android.AndroidInjector;

public interface CountrySubcomponent extends AndroidInjector<CountryActivity> {
    abstract class Builder extends AndroidInjector.Builder<CountryActivity> {
    }
}
