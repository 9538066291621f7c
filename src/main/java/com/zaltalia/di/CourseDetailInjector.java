/*
 * Injection contract for BookingDialogFragment via AndroidInjector, with an abstract
 * AndroidInjector.Builder nested for that dialog.
 */
package com.zaltalia.di;

import com.zaltalia.courseDetail.BookingDialogFragment;

import dagger.android.AndroidInjector;

public interface CourseDetailInjector extends AndroidInjector<BookingDialogFragment> {

    public abstract class CourseDetailInjectorBuilder extends AndroidInjector.Builder<BookingDialogFragment> {
    }
}
