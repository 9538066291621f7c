/*
 * AndroidInjector contract for VenueFavoriteFragment, with an empty abstract builder nested and
 * typed to that fragment.
 */
package com.zaltalia.di;

import com.zaltalia.ui.favorite.VenueFavoriteFragment;

import dagger.android.AndroidInjector;

public interface FavoriteInjector extends AndroidInjector<VenueFavoriteFragment> {

    public abstract class FavoriteInjectorBuilder extends AndroidInjector.Builder<VenueFavoriteFragment> {
    }
}
