/*
 * Injector for CourseCheckInDialog; the abstract Builder binds the dialog before building.
 */
package com.zaltalia.di;

import com.zaltalia.checkIn.CourseCheckInDialog;

public interface CourseCheckInDialogSubcomponent extends dagger.android.AndroidInjector<CourseCheckInDialog> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<CourseCheckInDialog> {

  }
}
