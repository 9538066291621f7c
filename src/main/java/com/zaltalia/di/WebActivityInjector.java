/*
 * AndroidInjector for WebActivity, with a nested abstract builder that only specialises
 * AndroidInjector.Builder.
 */
package com.zaltalia.di;

import com.zaltalia.login.WebActivity;

import dagger.android.AndroidInjector;

public interface WebActivityInjector extends AndroidInjector<WebActivity> {

    abstract class WebActivityInjectorBuilder extends AndroidInjector.Builder<WebActivity> {
    }
}
