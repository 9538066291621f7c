/*
 * Dagger-Android injector for LoginActivity; its abstract Builder is seeded with it.
 */
package com.zaltalia.di;

import com.zaltalia.login.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginSubcomponent extends AndroidInjector<LoginActivity> {
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
    }
}
