/*
 * AndroidInjector contract for WebFragment plus a member-less abstract builder nested for the same
 * fragment.
 */
package com.zaltalia.di;

import com.zaltalia.login.WebFragment;

import dagger.android.AndroidInjector;

public interface WebFragmentInjector extends AndroidInjector<WebFragment> {

    public abstract class WebFragmentInjectorBuilder extends AndroidInjector.Builder<WebFragment> {
    }
}
