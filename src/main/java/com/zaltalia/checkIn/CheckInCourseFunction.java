/*
 * An RxJava Function whose apply discards the incoming value and returns the Course passed to the
 * constructor, so every emission is replaced with it.
 */
package com.zaltalia.checkIn;

import com.zaltalia.models.Course;

import io.reactivex.functions.Function;

// ignore unused value
public final class CheckInCourseFunction implements Function {

    private final Course course;

    public CheckInCourseFunction(Course course) {
        this.course = course;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        return course;
    }
}
