/*
 * Dagger-Android injector for CoursesFragment2; its abstract Builder is seeded with the fragment.
 */
package com.zaltalia.di;

import com.zaltalia.venueDetail.courses.CoursesFragment2;

import dagger.android.AndroidInjector;

public interface VenueDetailSubcomponent extends AndroidInjector<CoursesFragment2> {
    abstract class Builder extends AndroidInjector.Builder<CoursesFragment2> {
    }
}
