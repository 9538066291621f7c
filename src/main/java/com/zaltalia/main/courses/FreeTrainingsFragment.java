/*
 * Courses tab for free trainings: it builds a paginated FreeTrainingsAdapterDelegate over the
 * coursesStore field and maps each CoursesResponse to its freeTrainings() list.
 */
package com.zaltalia.main.courses;

import com.zaltalia.models.Course;
import com.zaltalia.models.CoursesResponse;

import io.reactivex.functions.Function;

import java.util.List;

public class FreeTrainingsFragment extends CoursesBaseFragment {


    @Override
    protected CoursesListFragment createPresenter() {
        return new FreeTrainingsAdapterDelegate(coursesStore);
    }

    @Override
    protected Function<CoursesResponse, List<Course>> mapCourses() {
        return (value)-> value.freeTrainings();
    }

}
