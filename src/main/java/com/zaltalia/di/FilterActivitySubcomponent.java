/*
 * Dagger-Android injector for FilterActivity; its abstract Builder takes the activity to inject.
 */
package com.zaltalia.di;

import com.zaltalia.filter.FilterActivity;

import dagger.android.AndroidInjector;

public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
    abstract class Builder extends AndroidInjector.Builder<FilterActivity> {
    }
}
