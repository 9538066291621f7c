package com.zaltalia.checkIn;

import android.databinding.Observable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zaltalia.booking.DateHelper;
import com.zaltalia.main.courses.CoursesListFragment;
import com.zaltalia.models.Course;

import j.a.a_2;

import java.util.List;

/**
 * Base for check-in course lists. On every state change it scrolls to an index from DateHelper,
 * falling back to findCourseIndex.
 */
public abstract class AbstractCheckInCoursesFragment extends CoursesListFragment {

    @Override
    public void setupList(final Fragment fragment) {
        super.setupList(fragment);

        coursesState.b(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                if (coursesState.b().b() && !coursesState.b().a().isEmpty()) {
                    int index = DateHelper.a(coursesState.b().a());
                    // A negative DateHelper result falls back to the subclass hook. If that is
                    // also negative, the list stays where it is.
                    if (index < 0) {
                        index = findCourseIndex(coursesState.b().a());
                    }

                    if (index >= 0) {
                        // Logs the target index against the last valid position, e.g. "3 of 9" for
                        // a ten-item list.
                        a_2.a("SCROLL to index %d of %d", index, coursesState.b().a().size() - 1);
                        binding.x.scrollToPosition(index);
                    }
                }
            }
        });

        loaderVisibility.b(View.GONE);
    }

    /**
     * get a proper index to scroll to
     *
     * @return return -1 if nothing found or valid index
     */
    protected int findCourseIndex(List<Course> courses) {
        // The default finds nothing, so only DateHelper can trigger a scroll.
        return -1;
    }

    @Override
    protected boolean d() {
        return false;
    }
}
