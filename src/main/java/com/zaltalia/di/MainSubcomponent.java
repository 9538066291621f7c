/*
 * Dagger-Android injector for LogoutDialog; its abstract Builder is seeded with it.
 */
package com.zaltalia.di;

import com.zaltalia.main.LogoutDialog;

import dagger.android.AndroidInjector;

public interface MainSubcomponent extends AndroidInjector<LogoutDialog> {
    abstract class Builder extends AndroidInjector.Builder<LogoutDialog> {
    }
}
