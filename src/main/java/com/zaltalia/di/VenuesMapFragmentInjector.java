/*
 * AndroidInjector contract for VenuesMapFragment with a nested abstract builder adding nothing to
 * AndroidInjector.Builder.
 */
package com.zaltalia.di;

import com.zaltalia.main.venues.VenuesMapFragment;

import dagger.android.AndroidInjector;

public interface VenuesMapFragmentInjector extends AndroidInjector<VenuesMapFragment> {

    public abstract class VenuesMapFragmentInjectorBuilder extends AndroidInjector.Builder<VenuesMapFragment> {
    }
}
