/*
 * Injector for CourseDatePickerDialogFragment; its abstract Builder binds the dialog fragment
 * instance before building.
 */
package com.zaltalia.di;

import com.zaltalia.main.courses.CourseDatePickerDialogFragment;

public interface CoursesSubcomponentBuilder extends dagger.android.AndroidInjector<CourseDatePickerDialogFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<CourseDatePickerDialogFragment> {
    }
}
