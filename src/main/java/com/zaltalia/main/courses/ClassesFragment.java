/*
 * Courses tab for the classes list: it builds a paged PagedCoursesFragment presenter over the
 * coursesStore field and maps each CoursesResponse to its classes() list.
 */
package com.zaltalia.main.courses;

import com.zaltalia.models.Course;
import com.zaltalia.models.CoursesResponse;

import io.reactivex.functions.Function;

import java.util.List;

public class ClassesFragment extends CoursesBaseFragment {

    @Override
    protected CoursesListFragment createPresenter() {
        return new PagedCoursesFragment(coursesStore);
    }

    @Override
    protected Function<CoursesResponse, List<Course>> mapCourses() {
        return (value) -> value.classes();
    }
}
