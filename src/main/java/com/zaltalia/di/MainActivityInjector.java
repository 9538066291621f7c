/*
 * AndroidInjector contract for MainActivity, plus an empty abstract builder typed to the same
 * activity.
 */
package com.zaltalia.di;

import com.zaltalia.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {

    abstract class MainActivityInjectorBuilder extends AndroidInjector.Builder<MainActivity> {
    }
}
