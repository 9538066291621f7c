/*
 * AndroidInjector contract for CancelBookingDialogFragment; the nested abstract builder only fixes
 * AndroidInjector.Builder to that dialog type.
 */
package com.zaltalia.di;

import com.zaltalia.courseDetail.CancelBookingDialogFragment;

import dagger.android.AndroidInjector;

public interface CourseDetailTabInjector extends AndroidInjector<CancelBookingDialogFragment> {

    public abstract class CourseDetailTabInjectorBuilder extends AndroidInjector.Builder<CancelBookingDialogFragment> {
    }
}
