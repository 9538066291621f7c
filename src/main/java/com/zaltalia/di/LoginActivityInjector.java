/*
 * AndroidInjector for LoginActivity with a nested abstract builder that adds nothing beyond
 * AndroidInjector.Builder.
 */
package com.zaltalia.di;

import com.zaltalia.login.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivityInjector extends AndroidInjector<LoginActivity> {

    abstract class LoginActivityInjectorBuilder extends AndroidInjector.Builder<LoginActivity> {
    }
}
