/*
 * Injection contract for VenuesListFragment through AndroidInjector, plus an empty abstract
 * builder typed to that fragment.
 */
package com.zaltalia.di;

import com.zaltalia.main.venues.VenuesListFragment;

import dagger.android.AndroidInjector;

public interface VenuesListFragmentInjector extends AndroidInjector<VenuesListFragment> {

    public abstract class VenuesListFragmentInjectorBuilder extends AndroidInjector.Builder<VenuesListFragment> {
    }
}
