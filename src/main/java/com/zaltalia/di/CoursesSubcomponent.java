/*
 * Dagger-Android injector for FreeTrainingsFragment, with an abstract Builder seeded by the
 * fragment instance.
 */
package com.zaltalia.di;

import com.zaltalia.main.courses.FreeTrainingsFragment;

import dagger.android.AndroidInjector;

public interface CoursesSubcomponent extends AndroidInjector<FreeTrainingsFragment> {
    abstract class Builder extends AndroidInjector.Builder<FreeTrainingsFragment> {
    }
}
