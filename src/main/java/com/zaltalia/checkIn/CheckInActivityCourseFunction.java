/*
 * An RxJava Function that ignores its input and returns the Course given at construction, so any
 * upstream value maps to that one course.
 */
package com.zaltalia.checkIn;

import com.zaltalia.models.Course;

import io.reactivex.functions.Function;

// ignore unused value
public final class CheckInActivityCourseFunction implements Function {

    private final Course course;

    public CheckInActivityCourseFunction(Course course) {
        this.course = course;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        return course;
    }

}
