/*
 * Extends the course list so that, whenever the observed course state changes while b() on it is
 * true and its list is non-empty, the list scrolls to a chosen row. The row comes from
 * DateHelper.indexOfConfirmed first and falls back to findCourseIndex, which subclasses can
 * override. After setup the loader is hidden, and pull-to-refresh is turned off.
 */
package com.zaltalia.checkIn;

import android.databinding.Observable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zaltalia.booking.DateHelper;
import com.zaltalia.main.courses.CoursesListFragment;
import com.zaltalia.models.Course;

import timber.log.Timber;

import java.util.List;

public abstract class AbstractCheckInCoursesFragment extends CoursesListFragment {

    @Override
    public void setupList(final Fragment fragment) {
        super.setupList(fragment);

        coursesState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // A negative index from both lookups picks no row, so nothing scrolls. For
                // example, indexOfConfirmed returns -1 and the default findCourseIndex also
                // returns -1, so the list stays where it is.
                if (coursesState.get().b() && !coursesState.get().a().isEmpty()) {
                    int index = DateHelper.indexOfConfirmed(coursesState.get().a());
                    if (index < 0) {
                        index = findCourseIndex(coursesState.get().a());
                    }

                    if (index >= 0) {
                        Timber.d("SCROLL to index %d of %d", index, coursesState.get().a().size() - 1);
                        binding.list.scrollToPosition(index);
                    }
                }
            }
        });

        loaderVisibility.set(View.GONE);
    }

    /**
     * get a proper index to scroll to
     *
     * @return return -1 if nothing found or valid index
     */
    protected int findCourseIndex(List<Course> courses) {
        return -1;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }
}
