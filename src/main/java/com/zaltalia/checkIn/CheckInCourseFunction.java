package com.zaltalia.checkIn;

import com.zaltalia.models.Course;

import d.b.b0.n;

// ignore unused value
public final class CheckInCourseFunction implements n {

    private final Course course;

    public CheckInCourseFunction(Course course) {
        this.course = course;
    }

    @Override
    public final Object a(Object value) throws Exception {
        CheckInFragment.access$1400(course, value);
        return course;
    }
}
