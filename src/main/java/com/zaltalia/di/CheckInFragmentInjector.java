/*
 * AndroidInjector contract for CourseListFragment, with a nested abstract AndroidInjector.Builder
 * specialised to the same fragment.
 */
package com.zaltalia.di;

import com.zaltalia.checkIn.CourseListFragment;

import dagger.android.AndroidInjector;

public interface CheckInFragmentInjector extends AndroidInjector<CourseListFragment> {

    public abstract class CheckInFragmentInjectorBuilder extends AndroidInjector.Builder<CourseListFragment> {
    }
}
