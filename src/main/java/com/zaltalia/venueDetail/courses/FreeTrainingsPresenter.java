/*
 * Presenter for free trainings that shows its own empty-list text and orders entries with
 * CourseSportVenueComparator.
 */
package com.zaltalia.venueDetail.courses;

import android.support.v4.app.Fragment;

import com.zaltalia.R;
import com.zaltalia.main.courses.CourseSportVenueComparator;
import com.zaltalia.models.Course;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FreeTrainingsPresenter extends CoursesPresenter {

    @Override
    public void setupList(final Fragment fragment) {
        super.setupList(fragment);
        // This runs after super.setupList, which also hides the loader, so the trainings text is
        // in place when setup ends.
        emptyMessage.set(fragment.getString(R.string.trainings_empty));
    }

    @Override
    protected List<Course> sortCourses(final List<Course> courseList) {
        // Sorting a copy leaves the caller's list untouched. Collections.sort is stable, so
        // entries the comparator ties keep their incoming order.
        final List<Course> sortedCourseList = new ArrayList<>(courseList);
        Collections.sort(sortedCourseList, new CourseSportVenueComparator());

        return sortedCourseList;
    }

}
