/*
 * Base presenter for the venue course tabs that reuses the CoursesListFragment list. After setup
 * it hides the loader and turns refresh off, because BaseCoursesFragment pushes the courses and
 * loading state into it.
 */
package com.zaltalia.venueDetail.courses;

import android.support.v4.app.Fragment;
import android.view.View;

import com.zaltalia.main.courses.CoursesListFragment;

public abstract class CoursesPresenter extends CoursesListFragment {

    @Override
    public void setupList(final Fragment fragment) {
        super.setupList(fragment);
        loaderVisibility.set(View.GONE);
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

}
