/*
 * Declares the AndroidInjector for VenueActivity and an empty abstract builder nested for that
 * activity.
 */
package com.zaltalia.di;

import com.zaltalia.venueDetail.VenueActivity;

import dagger.android.AndroidInjector;

public interface VenueActivityInjector extends AndroidInjector<VenueActivity> {

    public abstract class VenueActivityInjectorBuilder extends AndroidInjector.Builder<VenueActivity> {
    }
}
