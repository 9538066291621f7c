/*
 * Presenter for a venue's classes that orders them with StartTimeComparator.
 */
package com.zaltalia.venueDetail.courses;

import com.zaltalia.main.courses.StartTimeComparator;
import com.zaltalia.models.Course;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortedCoursesPresenter extends CoursesPresenter {

    @Override
    protected List<Course> sortCourses(final List<Course> courseList) {
        // The list is copied so the input is never reordered. Entries with equal start times keep
        // their input order, because Collections.sort is stable.
        final List<Course> sortedCourseList = new ArrayList<>(courseList);
        Collections.sort(sortedCourseList, new StartTimeComparator());

        return sortedCourseList;
    }

}
