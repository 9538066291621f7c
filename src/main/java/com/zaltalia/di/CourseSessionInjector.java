/*
 * Declares AndroidInjector for PhoneCallDialogFragment and a nested abstract builder that adds no
 * members of its own.
 */
package com.zaltalia.di;

import com.zaltalia.courseDetail.PhoneCallDialogFragment;

import dagger.android.AndroidInjector;

public interface CourseSessionInjector extends AndroidInjector<PhoneCallDialogFragment> {

    public abstract class CourseSessionInjectorBuilder extends AndroidInjector.Builder<PhoneCallDialogFragment> {
    }
}
