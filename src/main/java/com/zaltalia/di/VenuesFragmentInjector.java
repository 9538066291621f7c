/*
 * AndroidInjector for VenuesFragment, with an abstract AndroidInjector.Builder subclass nested and
 * left without members.
 */
package com.zaltalia.di;

import com.zaltalia.main.venues.VenuesFragment;

import dagger.android.AndroidInjector;

public interface VenuesFragmentInjector extends AndroidInjector<VenuesFragment> {

    public abstract class VenuesFragmentInjectorBuilder extends AndroidInjector.Builder<VenuesFragment> {
    }
}
