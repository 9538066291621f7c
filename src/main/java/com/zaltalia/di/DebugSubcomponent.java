/*
 * Dagger-Android injector for DebugActivity; the abstract Builder is seeded with it.
 */
package com.zaltalia.di;

import com.zaltalia.DebugActivity;

import dagger.android.AndroidInjector;

public interface DebugSubcomponent extends AndroidInjector<DebugActivity> {
    abstract class Builder extends AndroidInjector.Builder<DebugActivity> {
    }
}
