/*
 * Venue tab that lists the response's free trainings, drawn by FreeTrainingsPresenter.
 */
package com.zaltalia.venueDetail.courses;

import com.zaltalia.models.Course;
import com.zaltalia.models.CoursesResponse;

import java.util.List;

public class FreeTrainingsFragment extends BaseCoursesFragment {

    @Override
    protected List<Course> getCourses(CoursesResponse response) {
        return response.freeTrainings();
    }

    @Override
    protected CoursesPresenter createPresenter() {
        return new FreeTrainingsPresenter();
    }
}
