/*
 * Dagger-Android injector for the AddToCalendarDialog, created by an abstract Builder seeded with
 * that dialog.
 */
package com.zaltalia.di;

import com.zaltalia.courseDetail.AddToCalendarDialog;

import dagger.android.AndroidInjector;

public interface CourseDetailSubcomponent extends AndroidInjector<AddToCalendarDialog> {
    abstract class Builder extends AndroidInjector.Builder<AddToCalendarDialog> {
    }
}
