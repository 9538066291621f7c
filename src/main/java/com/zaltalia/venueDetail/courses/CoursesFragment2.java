/*
 * Venue course tab that lists the response's classes, which SortedCoursesPresenter orders by start
 * time.
 */
package com.zaltalia.venueDetail.courses;

import com.zaltalia.models.Course;
import com.zaltalia.models.CoursesResponse;

import java.util.List;

public class CoursesFragment2 extends BaseCoursesFragment {

    @Override
    protected List<Course> getCourses(CoursesResponse response) {
        return response.classes();
    }

    @Override
    protected CoursesPresenter createPresenter() {
        return new SortedCoursesPresenter();
    }
}
