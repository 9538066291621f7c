/*
 * AndroidInjector contract for FreeTrainingsFragment, paired with a nested abstract builder that
 * only fixes the type parameter.
 */
package com.zaltalia.di;

import com.zaltalia.venueDetail.courses.FreeTrainingsFragment;

import dagger.android.AndroidInjector;

public interface VenueDetailScreenInjector extends AndroidInjector<FreeTrainingsFragment> {

    public abstract class VenueDetailScreenInjectorBuilder extends AndroidInjector.Builder<FreeTrainingsFragment> {
    }
}
