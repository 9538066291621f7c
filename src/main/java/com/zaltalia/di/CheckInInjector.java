/*
 * AndroidInjector for CheckInFragment plus its nested abstract builder, which adds nothing to
 * AndroidInjector.Builder.
 */
package com.zaltalia.di;

import com.zaltalia.checkIn.CheckInFragment;

import dagger.android.AndroidInjector;

public interface CheckInInjector extends AndroidInjector<CheckInFragment> {

    abstract class CheckInInjectorBuilder extends AndroidInjector.Builder<CheckInFragment> {
    }
}
