/*
 * Dagger-Android injector for CourseActivity; its abstract Builder receives the activity before
 * building.
 */
package com.zaltalia.di;

import com.zaltalia.courseDetail.CourseActivity;

import dagger.android.AndroidInjector;

public interface CourseSubcomponent extends AndroidInjector<CourseActivity> {
    abstract class Builder extends AndroidInjector.Builder<CourseActivity> {
    }
}
